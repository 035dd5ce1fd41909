/*
 * Shows a reward entry panel: an unread-reward badge for male users, a sex-specific banner and a
 * scrolling ticker of reward items loaded from the network. The constructor inflates and wires the
 * views, fills the badge from RewardDao, sets a click on the top area that opens a different
 * activity depending on the user's sex, and finally starts one request with this view as its
 * callback. When the "/plugin/hiGirl/get.gg" response arrives, onSuccess hands its list to the
 * inner adapter and starts LimitScrollerView, which then asks the adapter for rows. The animator
 * methods forward to looperLayout only while it is non-null.
 */
package com.midenix.peanut.date.view;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalmerel.net.HttpException;
import com.dalmerel.net.NetWorkCallBack;
import com.dalmerel.net.image.ImageLoader;
import com.midenix.peanut.R;
import com.midenix.peanut.application.MyApplication;
import com.midenix.peanut.dao.RewardDao;
import com.midenix.peanut.event.CloseRewardPromptEvent;
import com.midenix.peanut.model.response.RewardScollResponse;
import com.midenix.peanut.net.NetworkDataApi;
import com.midenix.peanut.questions.QuestionUtil;
import com.midenix.peanut.util.ToolsUtil;
import com.midenix.peanut.util.UmsAgentManager;
import com.midenix.peanut.view.activityimpl.reward.GetRewardListGirlActivity;
import com.midenix.peanut.view.activityimpl.reward.RewardMainNewActivity;
import com.midenix.peanut.view.widget.LimitScrollerView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as its own network callback, so the request started at the end of the constructor reports
 * its result back to this view.
 */
public class RewardLayout extends RelativeLayout implements NetWorkCallBack {
    private TextView unreadCountText;
    private RelativeLayout topLayout;
    private TextView answerDot;
    private ImageView testIcon;
    /**
     * Public so that owners can drive the ticker directly.
     */
    public LimitScrollerView limitScroll;
    private LooperLayout looperLayout;
    /**
     * Kept for later use by setCount, the click listener and the adapter, which all need it after
     * construction.
     */
    private Context context;
    private ImageView holdUpImage;
    private TextView flagText;
    private RewardItemAdapter adapter;

    public RewardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.date_reward_layout, this);
        testIcon = (ImageView) findViewById(R.id.test_icon);
        // The test icon shows only when the free time is non-zero and the user is a man; every
        // other combination hides it.
        if (MyApplication.getInstance().getFreeTime()!=0&& ToolsUtil.isMan()){
            testIcon.setVisibility(VISIBLE);
        }else {
            testIcon.setVisibility(View.GONE);
        }
        unreadCountText = (TextView) findViewById(R.id.unread_count);
        // Runs after context is assigned and the badge view is found, because setCount queries
        // RewardDao with context and writes to unreadCountText.
        setCount();
        topLayout = (RelativeLayout) findViewById(R.id.date_reward_layout_top);
        answerDot = (TextView) findViewById(R.id.date_answer_dot);
        limitScroll = (LimitScrollerView) findViewById(R.id.limitScroll);
        adapter = new RewardItemAdapter();
        limitScroll.setDataAdapter(adapter);
        flagText = (TextView) findViewById(R.id.date_flag_text2);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) answerDot
                .getLayoutParams();
        answerDot.setLayoutParams(layoutParams);
        holdUpImage = (ImageView) findViewById(R.id.hold_up_img);
        // Only sex value 1 swaps the banner image and prompt text; any other value keeps what the
        // layout defines.
        if (MyApplication.getInstance().getUserView().getSex() == 1) {
            holdUpImage.setImageResource(R.drawable.find_label_rich);
            flagText.setText("土豪订制求撩，海量礼物等你来抢。");
        }
        topLayout.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // The sex is read at click time rather than cached, so the destination follows the
                // current user.
                if (MyApplication.getInstance().getUserView().getSex() == 1) {
                    context.startActivity(new Intent(context, GetRewardListGirlActivity.class));
                } else {
                    UmsAgentManager.clickRewardTease();
                    context.startActivity(new Intent(context, RewardMainNewActivity.class));
                    // After opening the reward screen, posts CloseRewardPromptEvent on the default
                    // EventBus so that its subscribers can dismiss their reward prompt.
                    EventBus.getDefault().post(new CloseRewardPromptEvent());
                }
            }
        });
        // Issued last, after the adapter is attached to limitScroll, so that onSuccess can fill
        // the adapter and start scrolling.
        NetworkDataApi.loadRewardLayoutItem(this);
    }

    /**
     * Changes the badge only for men: it counts rewards whose read state is "0", hides the badge
     * at 0 and caps the text, e.g. 42 shows "42" while 150 shows "...". For other users the badge
     * keeps its current state.
     */
    public void setCount() {
        if (ToolsUtil.isMan()) {
            long count = RewardDao.findAllRewardCountByReadState(context, "0");
            if (count == 0) {
                unreadCountText.setVisibility(GONE);
            } else {
                unreadCountText.setVisibility(VISIBLE);
            }
            Log.e("reward_unread_count",String.valueOf(count));
            if (count > 99) {
                unreadCountText.setText("...");
            } else {
                unreadCountText.setText(String.valueOf(count));
            }
        }
    }

    /**
     * Hides the test icon and refreshes the badge count in the same call.
     */
    public void setTestGone() {
        testIcon.setVisibility(View.GONE);
        setCount();
    }
    /**
     * Unlike the constructor, this ignores the free time and checks only whether the user is a
     * man.
     */
    public void setTestVisible(){
        if (ToolsUtil.isMan()){
            testIcon.setVisibility(View.VISIBLE);
        }else {
            testIcon.setVisibility(View.GONE);
        }
    }

    /**
     * QuestionUtil decides how the count is drawn on the answer dot.
     */
    public void statisticsBubble(int tweet_unread_cnt) {
        QuestionUtil.setTextCount(answerDot, tweet_unread_cnt);
    }


    /**
     * This and the three methods below forward to looperLayout and do nothing while it is null.
     */
    public void startAinmator(List<String> names, List<String> icons) {
        if (looperLayout != null) {
            looperLayout.startAinmator(names, icons);
        }
    }

    public void pauseAnimator() {
        if (looperLayout != null) {
            looperLayout.pauseAnimator();
        }
    }

    public void restartAnimator() {
        if (looperLayout != null) {
            looperLayout.restartAnimator();
        }
    }

    public void stopAnimator() {
        if (looperLayout != null) {
            looperLayout.stopAinmator();
        }
    }


    /**
     * Every callback returns false.
     */
    @Override
    public boolean onStart(String uri) {
        return false;
    }

    @Override
    public boolean onSuccess(String uri, Object obj) {
        // Only this uri is handled; a success for any other uri is ignored. The cast relies on
        // this uri always delivering a RewardScollResponse.
        if (uri.equals("/plugin/hiGirl/get.gg")) {
            RewardScollResponse response = (RewardScollResponse) obj;
            // Replaces the whole list; the adapter reads it only when limitScroll calls getCount
            // or getView.
            adapter.items = response.getList();
            limitScroll.startScroll();
        }
        return false;
    }

    /**
     * A failure leaves the previous items in place, which before the first success means an empty
     * ticker.
     */
    @Override
    public boolean onFailure(String uri, HttpException e) {
        return false;
    }

    @Override
    public boolean onLoading(String uri, long totalSize, long currentSize, boolean isUpdate) {
        return false;
    }

    //奖励层轮询展示adapter
    final class RewardItemAdapter implements LimitScrollerView.LimitScrollAdapter {
        /**
         * Package-visible so that onSuccess can assign it directly; null until the first
         * successful response.
         */
        List<RewardScollResponse.ListBean> items;

        @Override
        public final int getCount() {
            // A null list counts as empty, so the ticker shows nothing before data arrives.
            return items == null ? 0 : items.size();
        }

        @Override
        public final View getView(int position) {
            View view = null;
            // Returns null when no context is available.
            if (context!=null&& LayoutInflater.from(context)!=null) {

            view = LayoutInflater.from(context).inflate(R.layout.reward_layout_item, null, false);
            ImageView iv_icon = (ImageView) view.findViewById(R.id.iv_icon);
            TextView tv_text = (TextView) view.findViewById(R.id.tv_text);
            String nickName = items.get(position).getNickName();
            ImageLoader.loadCircle(iv_icon, items.get(position).getUserIcon());
            // Nickname and description are joined with a space and parsed as HTML, so markup in
            // either part renders styled.
            tv_text.setText(Html.fromHtml(nickName + " " + items.get(position).getDesc()));
        }
            return view;
        }

    }

}
