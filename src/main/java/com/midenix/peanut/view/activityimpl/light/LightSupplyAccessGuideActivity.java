/*
 * Walks the user through a three-page guide on supplements and reviews, then closes. The next
 * button's tag holds the current page number. Each click reads the tag, shows one of the three
 * step containers, updates the title and the "n/3" counter, advances the tag and restarts the
 * countdown view. On pages two and three the button stays hidden until the countdown's end
 * listener shows it again.
 */
package com.midenix.peanut.view.activityimpl.light;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.Window;

import com.midenix.peanut.R;
import com.midenix.peanut.databinding.ActivitySupplyAssessGuideBinding;
import com.midenix.peanut.view.activityimpl.BaseActivity;
import com.midenix.peanut.view.widget.countdown.CountdownView;

public class LightSupplyAccessGuideActivity extends BaseActivity {

    ActivitySupplyAssessGuideBinding binding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before any content view is set, so this call stays
        // ahead of bindView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = (ActivitySupplyAssessGuideBinding) bindView(R.layout.activity_supply_assess_guide);
        // Html.fromHtml collapses runs of spaces, so each space outside a tag becomes &nbsp; to keep
        // the indentation in these strings.
        binding.tvLightStep1One.setText(Html.fromHtml(supplyIntroHtml.replaceAll(" (?![^<>]*>)", "&nbsp;")));
        binding.tvStep3Tip1.setText(Html.fromHtml(rewardNoticeHtml.replaceAll(" (?![^<>]*>)", "&nbsp;")));
        binding.tvStep3Tip2.setText(Html.fromHtml(penaltyNoticeHtml.replaceAll(" (?![^<>]*>)", "&nbsp;")));

        // The screen starts on page one, and tag 1 tells the click handler which transition to run
        // next.
        binding.llStep1Container.setVisibility(View.VISIBLE);
        binding.llStep2Container.setVisibility(View.GONE);
        binding.llStep3Container.setVisibility(View.GONE);
        binding.tvTitle.setText("为什么要做补充/评价？");
        binding.tvStep.setText("1/3");
        binding.btnNext.setTag(1);
        // Page one waits on an 8000 countdown and the later pages on 5000. The one end listener
        // serves every run, because start is called again on the same view.
        binding.tvTime.start(8000);
        binding.tvTime.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(CountdownView cv) {
                binding.btnNext.setVisibility(View.VISIBLE);
            }
        });
        binding.btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag was stored as an Integer and is read back through its string form. Tag 1
                // goes to page two, 2 to page three and 3 closes the screen; any other value does
                // nothing.
                switch (Integer.valueOf(v.getTag().toString())){
                    case 1:
                        binding.llStep1Container.setVisibility(View.GONE);
                        binding.llStep2Container.setVisibility(View.VISIBLE);
                        binding.llStep3Container.setVisibility(View.GONE);
                        binding.btnNext.setTag(2);
                        binding.tvTime.start(5000);
                        binding.btnNext.setVisibility(View.GONE);
                        binding.tvTitle.setText("补充/评价对我有什么好处？");
                        binding.tvStep.setText("2/3");
                        break;
                    case 2:
                        binding.llStep1Container.setVisibility(View.GONE);
                        binding.llStep2Container.setVisibility(View.GONE);
                        binding.llStep3Container.setVisibility(View.VISIBLE);
                        binding.btnNext.setTag(3);
                        binding.tvTime.start(5000);
                        binding.btnNext.setVisibility(View.GONE);
                        // The last page relabels the button, since its next click finishes instead
                        // of advancing.
                        binding.btnNext.setText("加油");
                        binding.tvTitle.setText("我需要做什么？");
                        binding.tvStep.setText("3/3");
                        break;
                    case 3:
                        finish();
                        break;
                }
            }
        });
    }

    /**
     * Field initializers run when the object is constructed, so these strings already hold their
     * text when onCreate formats them.
     */
    String supplyIntroHtml = "<body>" +
            "        补充/评价是即将上线的<font color=\"#ff6138\">群发漂流瓶</font>和<font color=\"#ff6138\">智能筛选</font>功能的基础，这两个功能为大大提高小姐姐们的交友效率，小姐姐们的收益程度与补充/评价的数量与质量有关" +
            "</p>" +
            "</body>";

    String supplyTaskHtml = "我需要做什么？\n" +
            "只要安下心来，多和男生玩真心话，认真评价和补充就好啦~<font color=\"#ff6138\">评价比补充更重要哦~</font>";

    String rewardNoticeHtml = "<body>" +
            "        *我们现在有部分红包奖励的<font color=\"#ff6138\">福利活动</font>，过一段时间会减少甚至取消呢，大家抓紧时间哦~" +
            "</body>";

    String penaltyNoticeHtml = "<body>" +
            "        *我们会对检查大家的补充评价，<font color=\"#ff6138\">不认真写的亲领到的奖励会被扣除哦~</font>如果故意刷奖励的话，哼哼！" +
            "</body>";


}
