/*
 * Shows a returning user the follower and like counts passed in as string extras, then offers
 * buttons based on the user's sex from MyApplication. Each button closes the screen and either
 * opens the follower list or posts a SecondLoginToPublishEvent for other code to act on. onCreate
 * stores a tag on the publish button that onClick later reads to choose between the two.
 */
package com.midenix.peanut.view.activityimpl;

import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;

import com.midenix.peanut.R;
import com.midenix.peanut.application.MyApplication;
import com.midenix.peanut.databinding.ActivitySecondLoginGuideBinding;
import com.midenix.peanut.event.SecondLoginToPublishEvent;
import com.midenix.peanut.util.IntentUtils;
import com.midenix.peanut.util.ToolsUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 二次登陆界面提示
 */
public class SecondLoginGuideActivity extends BaseActivity implements View.OnClickListener {

    ActivitySecondLoginGuideBinding binding;
    String attentCount;
    String likeCount;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = (ActivitySecondLoginGuideBinding) bindView(R.layout.activity_second_login_guide);
        attentCount = getIntent().getStringExtra("attentCount");
        likeCount = getIntent().getStringExtra("likeCount");
        // Only an exact "0" hides a line; null or any other value leaves it visible.
        if("0".equals(attentCount)){
            binding.tvAttentionCount.setVisibility(View.GONE);
        }
        if("0".equals(likeCount)){
            binding.tvLikeCount.setVisibility(View.GONE);
        }

        binding.tvAttentionCount.setText(Html.fromHtml("有<font color=\"#ff0000\">"+attentCount+"</font>人"+ToolsUtil.followText2()));
        Spanned likesSpanned;
        // The like text drops its leading word when the follower line is hidden, so it reads as a
        // sentence on its own.
        if (binding.tvAttentionCount.getVisibility() == View.GONE) {
            likesSpanned = Html.fromHtml("收到了<font color=\"#ff0000\">"+likeCount+"</font>个喜欢");
        }else {
            likesSpanned = Html.fromHtml("还收到了<font color=\"#ff0000\">"+likeCount+"</font>个喜欢");
        }
        binding.tvLikeCount.setText(likesSpanned);
        binding.btnToLook.setOnClickListener(this);
        binding.imgClose.setOnClickListener(this);
        binding.btnPublishDynamic.setOnClickListener(this);
        // Sex 1 keeps both buttons. Any other value hides btn_to_look and tags the publish button
        // "A" when attentCount is not "0", or "B" otherwise.
        if(MyApplication.getInstance().getUserView().getSex() == 1){
            binding.btnToLook.setText("与粉丝聊天");
            binding.btnPublishDynamic.setText("发动态收礼");
        }else {
            binding.btnToLook.setVisibility(View.GONE);
            if (!"0".equals(attentCount)) {//有粉丝
                binding.btnPublishDynamic.setTag("A");
                binding.btnPublishDynamic.setText("查看新粉丝  互加"+ToolsUtil.followText());
            }else {//没粉丝
                binding.btnPublishDynamic.setTag("B");
                binding.btnPublishDynamic.setText("发布新动态 吸引"+ToolsUtil.followText());
            }
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_close:
                this.finish();
                break;
            case R.id.btn_to_look:
                IntentUtils.startAttendActivity(this);
                this.finish();
                break;
            case R.id.btn_publish_dynamic:
                // finish only schedules the close, so the calls below still run in this click.
                this.finish();
                if(MyApplication.getInstance().getUserView().getSex() == 1){
                    EventBus.getDefault().post(new SecondLoginToPublishEvent());
                }else {
                    // The tag is set only in the non-1 branch of onCreate, and this line is
                    // reached only under that same branch. "A" opens the follower list; "B" posts
                    // the publish event.
                    if("A".equals(v.getTag().toString())){
                        IntentUtils.startAttendActivity(this);
                    }else {
                        EventBus.getDefault().post(new SecondLoginToPublishEvent());
                    }
                }
                break;
        }
    }
}
