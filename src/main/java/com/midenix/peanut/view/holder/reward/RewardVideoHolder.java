/*
 * Shows one HiBoyPush video in a CustomVideoView: refreshView gives the view its first-frame path
 * and URL when data is bound. pauseVideo and restartVideo forward activity pause and restart to
 * the view and do nothing while binding is still null before initView; getVideoView returns the
 * view itself.
 */
package com.midenix.peanut.view.holder.reward;

import android.view.View;

import com.dalmerel.ui.holder.BaseHolder;
import com.quabevo.hymvideoview.CustomVideoView;
import com.midenix.peanut.R;
import com.midenix.peanut.databinding.ItemDynamicDetailVideoBinding;
import com.midenix.peanut.model.bean.HiBoyPush;

public class RewardVideoHolder extends BaseHolder<HiBoyPush.VideoBean> {
    private ItemDynamicDetailVideoBinding binding;

    @Override
    protected View initView() {
        binding = (ItemDynamicDetailVideoBinding) inflate(R.layout.item_dynamic_detail_video);
        return binding.getRoot();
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
