/*
 * Shows the current user's WeChat, video and identity verification badges from a UserView and
 * sends a tap on each badge to its flow. The host may be a support Fragment or a Context: the
 * constructor derives a Context from it for activity launches, and the raw host goes to
 * IntentUtils methods that accept either. initView wires the click listeners once; refreshView
 * updates icons, labels and enabled flags and caches the bound UserView, which those listeners
 * read. A successful WeChat bind updates the app-wide UserView and this row directly, without a
 * refresh.
 */
package com.midenix.peanut.view.holder;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;

import com.dalmerel.net.image.ImageLoader;
import com.dalmerel.ui.holder.BaseHolder;
import com.midenix.peanut.R;
import com.midenix.peanut.application.MyApplication;
import com.midenix.peanut.databinding.HolderSpaceMyMarkBinding;
import com.midenix.peanut.model.bean.UserView;
import com.midenix.peanut.util.IntentUtils;
import com.midenix.peanut.view.IWeChatView;

public class SpaceMyMarkHolder extends BaseHolder<UserView> {
    private HolderSpaceMyMarkBinding binding;
    /**
     * Set by refreshView and read by the click listeners; it stays null until the first refresh,
     * so the video badge listener relies on refreshView having run.
     */
    private UserView userView = null;
    private Object host;
    private Context context;

    /**
     * Any host that is not a Fragment is cast to Context, so another type throws
     * ClassCastException; for a Fragment, getActivity() returns null if it is not yet attached.
     */
    public SpaceMyMarkHolder(Object host) {
        this.host = host;
        if (host instanceof Fragment) {
            context = ((Fragment) host).getActivity();
        } else {
            context = (Context) host;
        }
    }

    @Override
    protected View initView() {
        binding = (HolderSpaceMyMarkBinding) inflate(R.layout.holder_space_my_mark);
        binding.rlVideoMark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens video recording for any state except 0, which refreshView labels as under
                // review; state 1 also disables the row there.
                if (userView.getCertificateVideoState() != 0) {
                    IntentUtils.startRecordVideoActivity(context, "user_video_identification");
                }
            }
        });
        binding.rlWxMark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtils.weChatCertification(host, new IWeChatView() {
                    @Override
                    public void onWechatBindCallback(boolean success) {
                        // Mirrors the WeChat status 1 branch of refreshView and also marks the
                        // global user record as bound; nothing changes when the bind failed or the
                        // global UserView is null.
                        if (success) {
                            if (MyApplication.getInstance().getUserView() != null) {
                                MyApplication.getInstance().getUserView().setWeixinStatus(1);
                                binding.rlWxMark.setEnabled(false);
                                binding.ivMarkWeixin.setImageResource(R.drawable.personal_icon_weixin_color);
                                binding.tvWxMark.setText("微信号已认证");
                                binding.tvMarkWeixin.setVisibility(View.GONE);
                            }
                        }
                    }
                });
            }
        });
        binding.rlIdMark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //身份认证
                IntentUtils.toVeritifyId(host);
            }
        });

        return binding.getRoot();
    }

    @Override
    public void refreshView() {
        userView = getData();
        // A null item leaves every view as the previous bind set it.
        if (userView == null) {
            return;
        }
        binding.tvMarkName.setVisibility(View.GONE);
        // WeChat status 1 disables the row and shows the colored icon; any other value keeps it
        // tappable with the grey icon and the prompt visible.
        if (userView.getWeixinStatus() == 1) { //1：微信认证 ；0：未认证
            binding.rlWxMark.setEnabled(false);
            binding.ivMarkWeixin.setImageResource(R.drawable.personal_icon_weixin_color);
            binding.tvWxMark.setText("微信号已认证");
            binding.tvMarkWeixin.setVisibility(View.GONE);
        } else {
            binding.rlWxMark.setEnabled(true);
            binding.ivMarkWeixin.setImageResource(R.drawable.personal_icon_weixin_grey);
            binding.tvWxMark.setText("微信号未认证");
            binding.tvMarkWeixin.setVisibility(View.VISIBLE);
        }

        binding.vVideoPlay.setVisibility(View.GONE);
        // Video state 1 is verified: the row is disabled, the avatar is loaded as a circle into
        // the video icon, and both the view label and the play overlay open full-screen playback.
        if (userView.getCertificateVideoState() == 1) {
            binding.rlVideoMark.setEnabled(false);
            binding.ivMarkVideo.setImageResource(R.drawable.personal_icon_weixin_color);
            ImageLoader.loadCircle(binding.ivMarkVideo, userView.getUserIcon(), R.drawable.nothing, true);
            binding.tvVideoMark.setText("视频已认证");
            binding.tvVideoOp.setVisibility(View.VISIBLE);
            binding.tvVideoOp.setText("查看");
            binding.tvVideoOp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Playback needs a video path, so with no certificate video or an empty path
                    // the tap is ignored.
                    if (userView.getCertificateVideo() == null || TextUtils.isEmpty(userView.getCertificateVideo().vedioPath)) {
                        return;
                    } else {
                        IntentUtils.playVideoFullScreen(host, userView.getCertificateVideo().firstFramePath,
                                userView.getCertificateVideo().vedioPath);
                    }
                }
            });
            binding.vVideoPlay.setVisibility(View.VISIBLE);
            binding.vVideoPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (userView.getCertificateVideo() == null || TextUtils.isEmpty(userView.getCertificateVideo().vedioPath)) {
                        return;
                    } else {
                        IntentUtils.playVideoFullScreen(host, userView.getCertificateVideo().firstFramePath,
                                userView.getCertificateVideo().vedioPath);
                    }
                }
            });
        } else if (userView.getCertificateVideoState() == 0) {
            // State 0 means under review: the row stays enabled, but its listener ignores taps in
            // this state, and the view label is hidden.
            binding.rlVideoMark.setEnabled(true);
            binding.ivMarkVideo.setImageResource(R.drawable.personal_icon_video_grey);
            binding.tvVideoMark.setText("视频审核中");
            binding.tvVideoOp.setVisibility(View.GONE);
        } else {
            userView.getCertificateVideoState();
            // Any other state counts as unverified, so a tap on the row starts recording.
            binding.rlVideoMark.setEnabled(true);
            binding.ivMarkVideo.setImageResource(R.drawable.personal_icon_video_grey);
            binding.tvVideoMark.setText("视频未认证");
            binding.tvVideoOp.setVisibility(View.VISIBLE);
        }

    }

}
