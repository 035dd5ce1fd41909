/*
 * Plays the video of a dynamic detail entry in a CustomVideoView. The completion and extended
 * callbacks are attached but empty. refreshView loads the first-frame image and the video path,
 * and starts playback on its own only over Wi-Fi. getVideoView and pauseVideo let outside code
 * control the player; both use the binding that initView creates.
 */
package com.midenix.peanut.view.holder;

import android.media.MediaPlayer;
import android.view.View;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.ui.holder.BaseHolder;
import com.quabevo.hymvideoview.CustomVideoView;
import com.midenix.peanut.R;
import com.midenix.peanut.databinding.ItemDynamicDetailVideoBinding;
import com.midenix.peanut.model.response.GetDynamicResponse;
import com.midenix.peanut.net.NetworkUtil;

public class DynamicDetailVideoHolder extends BaseHolder<GetDynamicResponse.ContentBean.VideoBean> {
    private ItemDynamicDetailVideoBinding binding;

    @Override
    protected View initView() {
        binding = (ItemDynamicDetailVideoBinding) inflate(R.layout.item_dynamic_detail_video);
        binding.video.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
            }
        });

        binding.video.setOnExtendVideoViewCallBack(new CustomVideoView.ExtendVideoViewCallBack() {
            @Override
            public void onScaleChange(boolean isFullscreen) {

            }

            @Override
            public void onPause(MediaPlayer mp) {
            }

            @Override
            public void onStart(MediaPlayer mp) {
            }

            @Override
            public void onBufferingStart(MediaPlayer mp) {
            }

            @Override
            public void onBufferingEnd(MediaPlayer mp) {

            }
        });
        return binding.getRoot();
    }



    @Override
    public void refreshView() {
        // The first-frame image is set only when a path exists; the video path is always set.
        if (getData().getFirstFramePath() != null) {
            binding.video.setVideoFirstFrame(getData().getFirstFramePath());
        }
        binding.video.setVideoPath(getData().getUrl());
        // Without Wi-Fi the video is loaded but not started, so the user has to start it.
        NetworkUtil networkUtils = new NetworkUtil(UIUtils.getContext());
        if (networkUtils.isWifiConnected()) {
            binding.video.start(true);
        }
    }

    /**
     * Exposes the view so a caller can manage playback or fullscreen beyond pauseVideo.
     */
    public CustomVideoView getVideoView() {
        return binding.video;
    }

    public void pauseVideo(){
        binding.video.pause();
    }

}
