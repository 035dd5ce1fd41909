/*
 * Shows either the waiting-for-a-match screen or the no-chances-left screen, chosen by the
 * "KEY_FLAG" argument when the view is created, and showWait and showEmpty rebuild the same view
 * later. Each setup loads frame animations into fields and starts them; onDestroy stops whichever
 * were started.
 */
package com.midenix.peanut.pair.fragment;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.ui.fragment.BaseFragment;
import com.midenix.peanut.R;
import com.midenix.peanut.util.ToolsUtil;

import java.util.Random;

/**
 * Project:Peanut
 * Description: 继续匹配 和 没有匹配到
 */
public class PairWaitAndEmptyFragment extends BaseFragment {
    private View rootView;
    private FragmentActivity activity;
    private AnimationDrawable loadAnimation, waitAnimation;
    private String flag;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_pair_wait_and_empty, container, false);
        // The argument is required, because a switch on a null String throws a
        // NullPointerException; any value other than the two cases leaves the layout as inflated.
        flag = getArguments().getString("KEY_FLAG");
        activity = getActivity();
        switch (flag) {
            case "KEY_WAIT":
                setupWaitView();
                break;
            case "KEY_EMPTY":
                setupEmptyView();
                break;
        }
        return rootView;
    }

    private void setupEmptyView() {
        // Stops the small waiting animation that a previous setupWaitView may have started.
        if (waitAnimation != null) {
            waitAnimation.stop();
        }
        rootView.findViewById(R.id.tv_title).setVisibility(View.GONE);
        rootView.findViewById(R.id.tv_title2).setVisibility(View.GONE);
        rootView.findViewById(R.id.line).setVisibility(View.GONE);
        ((LinearLayout) rootView.findViewById(R.id.root_view)).setGravity(Gravity.CENTER);
        ImageView imageView = (ImageView) rootView.findViewById(R.id.iv_load_anim);
        LinearLayout.LayoutParams imageParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
        // Zeroes the image margins so that it sits in the center of the view, which has just been
        // set to centered gravity.
        imageParams.setMargins(0, 0, 0, 0);
        imageView.setLayoutParams(imageParams);
        loadAnimation = (AnimationDrawable) ContextCompat.getDrawable(activity, R.drawable.anim_pair_empty);
        imageView.setImageDrawable(loadAnimation);
        loadAnimation.start();

        TextView tvNotify = (TextView) rootView.findViewById(R.id.tv_notify);
        tvNotify.setBackgroundResource(0);
        LinearLayout.LayoutParams tvNotifyParams = (LinearLayout.LayoutParams) tvNotify.getLayoutParams();
        tvNotifyParams.setMargins(0, UIUtils.dip2px(22), 0, 0);
        // The text says the user's speed-match chances for today are used up and to come back
        // tomorrow; the first and last parts are shown in gray.
        tvNotify.setText(Html.fromHtml("<font color='#999999'>您今天使用速配的机会</font>已经用完，<br><font color='#999999'>明天再来还有机会哦！</font>"));
    }

    private void setupWaitView() {
        ((TextView) rootView.findViewById(R.id.tv_title)).setText("线上共有" + String.valueOf(new Random().nextInt(299998) + 700001) + "人在玩速配");
        TextView tvTitle2 = (TextView) rootView.findViewById(R.id.tv_title2);
        waitAnimation = (AnimationDrawable) ContextCompat.getDrawable(activity, R.drawable.anim_pair_wait);
        // The waiting animation is drawn to the right of the second title.
        tvTitle2.setCompoundDrawablesWithIntrinsicBounds(null, null, waitAnimation, null);
        waitAnimation.start();
        // isMan picks both the title text and the loading animation, so the screen says it is
        // matching online users of the other sex.
        if (ToolsUtil.isMan()) {
            tvTitle2.setText(Html.fromHtml("正在为你匹配<font color='#ff6138'>在线女用户中</font>"));
            loadAnimation = (AnimationDrawable) ContextCompat.getDrawable(activity, R.drawable.anim_pair_load);
        } else {
            tvTitle2.setText(Html.fromHtml("正在为你匹配<font color='#ff6138'>在线男用户中</font>"));
            loadAnimation = (AnimationDrawable) ContextCompat.getDrawable(activity, R.drawable.anim_pair_load_male);
        }
        ((ImageView) rootView.findViewById(R.id.iv_load_anim)).setImageDrawable(loadAnimation);
        loadAnimation.start();

        TextView tvNotify = (TextView) rootView.findViewById(R.id.tv_notify);
        // The text is cleared and the message comes from a background image chosen by isMan.
        tvNotify.setText("");
        if (ToolsUtil.isMan()) {
            tvNotify.setBackgroundResource(R.drawable.text01_female);
        } else {
            tvNotify.setBackgroundResource(R.drawable.text01_male);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loadAnimation != null) {
            loadAnimation.stop();
        }
        if (waitAnimation != null) {
            waitAnimation.stop();
        }
        // Clears the activity reference held for ContextCompat lookups.
        activity = null;
    }

    /**
     * Reuses rootView, so this only works after onCreateView has run.
     */
    public void showEmpty() {
        setupEmptyView();
    }

    public void showWait() {
        setupWaitView();
    }
}
