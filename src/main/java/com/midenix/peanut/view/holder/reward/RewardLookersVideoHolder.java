/*
 * Shows one ManOrderView video in a CustomVideoView: refreshView hands the view the first-frame
 * path and the video URL when data is bound. pauseVideo and restartVideo pass activity pause and
 * restart through to the view, and do nothing while binding is still null before initView.
 * getVideoView returns the inner view itself.
 */
package com.midenix.peanut.view.holder.reward;

import android.app.Activity;
import android.view.View;

import com.dalmerel.ui.holder.BaseHolder;
import com.quabevo.hymvideoview.CustomVideoView;
import com.midenix.peanut.R;
import com.midenix.peanut.databinding.ItemRewardLookersVideoBinding;
import com.midenix.peanut.model.bean.reward.ManOrderView;

public class RewardLookersVideoHolder extends BaseHolder<ManOrderView.VideoBean> {
    private ItemRewardLookersVideoBinding binding;
    private Activity activity;

    @Override
    protected View initView() {
        binding = (ItemRewardLookersVideoBinding) inflate(R.layout.item_reward_lookers_video);
        return binding.getRoot();
    }

    public RewardLookersVideoHolder(Activity activity) {

        this.activity = activity;
    }

    @Override
    public void refreshView() {
        if (getData() != null) {
            binding.video.setVideoFirstFrame(getData().getFirstFramePath());
            binding.video.setVideoPath(getData().getUrl());
        }
    }

    public CustomVideoView getVideoView() {
        // Needs initView to have run, since binding is null until then.
        return binding.video;
    }

    public void pauseVideo() {
        if (null != binding)
            binding.video.onActivityOnPause();
    }

    public void restartVideo() {
        if (null != binding)
            binding.video.onActivityOnRestart();
    }
}
