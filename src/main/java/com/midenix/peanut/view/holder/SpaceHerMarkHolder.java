/*
 * Shows another user's verification marks for WeChat and the profile video, and lets the viewer
 * invite that user to verify. refreshView reads the bound UserView and sets icons, labels, colours
 * and clickability from each verification status. For unverified items it checks stored per-user
 * invite flags, so an invitation already sent shows as not clickable. Invite taps go to an
 * OnClickInvites listener supplied by the host. A tap on a verified video opens a full-screen
 * player through the activity given to the constructor.
 */
package com.midenix.peanut.view.holder;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.image.ImageLoader;
import com.dalmerel.ui.holder.BaseHolder;
import com.midenix.peanut.R;
import com.midenix.peanut.application.MyApplication;
import com.midenix.peanut.databinding.HolderSpaceHerMarkBinding;
import com.midenix.peanut.model.bean.UserView;
import com.midenix.peanut.util.IntentUtils;
import com.midenix.peanut.util.SharePreferenceUtil;
import com.midenix.peanut.util.UmsAgentManager;

public class SpaceHerMarkHolder extends BaseHolder<UserView> {

    private Activity activity;
    /**
     * Assigned only in initView, so refreshView depends on initView having run first.
     */
    private HolderSpaceHerMarkBinding binding;
    /**
     * May be null; every click handler checks it at tap time, so taps before setOnClickInvites do
     * nothing.
     */
    OnClickInvites invitesListener;

    public SpaceHerMarkHolder(Activity activity) {
        this.activity = activity;
    }

    @Override
    protected View initView() {
        binding = (HolderSpaceHerMarkBinding) inflate(R.layout.holder_space_her_mark);
        return binding.getRoot();
    }

    @Override
    public void refreshView() {
        final UserView userView = getData();
        if (userView != null) {
            // Android's setOnClickListener makes the view clickable again, so the
            // setClickable(false) calls that follow must come after it to take effect.
            binding.tvMarkWeixin.setOnClickListener(view -> {
                if (invitesListener != null) {
                    invitesListener.onclickInviteWchatCertificate();
                }
            });
            // Only status 1 counts as verified; any other value, including 0, takes the invite
            // branch.
            if (userView.getWeixinStatus() == 1) {
                binding.rlWxMark.setVisibility(View.GONE);
                binding.ivMarkWeixin.setImageResource(R.drawable.personal_icon_weixin_color);
                binding.tvMarkWeixin.setText("已认证");
                binding.tvMarkWeixin.setClickable(false);
            } else {
                binding.rlWxMark.setVisibility(View.VISIBLE);
                binding.ivMarkWeixin.setImageResource(R.drawable.personal_icon_weixin_grey);
                // The flag is keyed by the viewed user's id, so an invite sent earlier still shows
                // as sent after later refreshes.
                if (SharePreferenceUtil.isWeChatInvited(userView.getUserId())) {
                    binding.tvMarkWeixin.setTextColor(UIUtils.getColor(R.color.C3));
                    binding.tvMarkWeixin.setClickable(false);
                    binding.tvMarkWeixin.setText("已邀请");
                } else {
                    binding.tvMarkWeixin.setTextColor(UIUtils.getColor(R.color.C14));
                    binding.tvMarkWeixin.setClickable(true);
                    binding.tvMarkWeixin.setText("邀请认证");
                }
            }
            if (userView.getCertificateVideoState() == 1) {
                binding.tvVideoMark.setText("形象视频已认证");
                // Loads the user's icon as a circle, with the grey video icon as the placeholder.
                ImageLoader.loadCircle(binding.ivMarkVideo, userView.getUserIcon(), R.drawable.personal_icon_video_grey, true);
                binding.vVideoPlay.setVisibility(View.VISIBLE);
                binding.tvVideoOp.setText("");
                // Plays only when the video object and its path are both present, and records the
                // click against the viewed user's id.
                binding.rlVideoMark.setOnClickListener(view -> {
                    if (userView.getCertificateVideo() != null && !TextUtils.isEmpty(userView.getCertificateVideo().vedioPath)) {
                        IntentUtils.playVideoFullScreen(activity, userView.getCertificateVideo().firstFramePath, userView.getCertificateVideo().vedioPath, 1, userView.getMyCertificateVideoState());
                        UmsAgentManager.clickVideoApprove(userView.getUserId());
                    }
                });
                binding.tvVideoOp.setText("查看");
            } else {
                binding.tvVideoMark.setText("形象视频未认证");
                binding.tvVideoOp.setOnClickListener(view -> {
                    if (invitesListener != null) {
                        invitesListener.onclickInviteVideoCertificate();
                    }
                });
                binding.vVideoPlay.setVisibility(View.GONE);
                // Same per-user check as the WeChat invite, but using its own video invite flag.
                if (SharePreferenceUtil.isVideoInvited(userView.getUserId())) {
                    binding.tvVideoOp.setTextColor(UIUtils.getColor(R.color.C3));
                    binding.tvVideoOp.setText("已邀请");
                    binding.tvVideoOp.setClickable(false);
                } else {
                    binding.tvVideoOp.setClickable(true);
                    binding.tvVideoOp.setTextColor(UIUtils.getColor(R.color.C14));
                    binding.tvVideoOp.setText("邀请认证");
                }
            }
            // Invitations are disabled when viewing a user of the same sex
            if (userView.getSex() == MyApplication.getInstance().getUser_2().getSex()) {
                binding.tvMarkWeixin.setClickable(false);
                binding.rlVideoMark.setClickable(false);
                binding.tvVideoOp.setClickable(false);
            }
        }
    }

    /**
     * The handlers read this field when tapped, so setting it before or after refreshView both
     * work.
     */
    public void setOnClickInvites(OnClickInvites listener) {
        this.invitesListener = listener;
    }

    /**
     * Implemented by the host to actually send the invitation for each kind of verification.
     */
    public interface OnClickInvites {
        void onclickInviteVideoCertificate();

        void onclickInviteWchatCertificate();
    }
}
