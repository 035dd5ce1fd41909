/*
 * Fills a profile header from a UserView and branches on whether the shown user is the current
 * user. For the own profile it shows the edit button and hides the video play button, active time,
 * purpose tag and the more menu. For another user it shows the active time, a status tag, the
 * purpose tag, the video play button and a one-time video tip. Every click handler reaches the
 * SpaceFragment given to setContext, so that call must come before any tap. The wish-gift label is
 * filled later, from a callback passed to GiftListProvider.
 */
package com.midenix.peanut.view.holder;

import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import com.dalmerel.common.utils.StringUtils;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.image.ImageLoader;
import com.dalmerel.ui.holder.BaseHolder;
import com.midenix.peanut.R;
import com.midenix.peanut.data.GiftListProvider;
import com.midenix.peanut.databinding.ItemSpaceHeaderBinding;
import com.midenix.peanut.model.bean.Gift;
import com.midenix.peanut.model.bean.UserView;
import com.midenix.peanut.util.DialogUtils;
import com.midenix.peanut.util.IntentUtils;
import com.midenix.peanut.util.PlayViewHelperForVoiceSign;
import com.midenix.peanut.util.SharePreferenceUtil;
import com.midenix.peanut.util.StringUtil;
import com.midenix.peanut.util.TimeUtil;
import com.midenix.peanut.util.ToolsUtil;
import com.midenix.peanut.util.UmsAgentManager;
import com.midenix.peanut.util.UserUtils;
import com.midenix.peanut.view.fragmentimpl.SpaceFragment;

import java.util.List;

public class SpaceCoverHolder extends BaseHolder<UserView> {

    ItemSpaceHeaderBinding binding;
    SpaceFragment fragment;
    private PopupWindow morePopup;
    /**
     * Holds the last list delivered by GiftListProvider; it stays null until the first callback.
     */
    private List<Gift> giftList;

    @Override
    protected View initView() {
        binding = (ItemSpaceHeaderBinding) inflate(R.layout.item_space_header);

        binding.more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // The popup is built on the first tap and then reused; later taps show it again
                // only when it is not already showing, offset 15 dp from the right and 50 dp from
                // the top.
                if (morePopup == null) {
                    morePopup = DialogUtils.getPopubMore(fragment, fragment.getRelationShipAJP());
                    morePopup.showAtLocation(v, Gravity.RIGHT | Gravity.TOP,
                            UIUtils.dip2px(15), UIUtils.dip2px(50));
                } else if (!morePopup.isShowing()) {
                    morePopup.showAtLocation(v, Gravity.RIGHT | Gravity.TOP,
                            UIUtils.dip2px(15), UIUtils.dip2px(50));
                }
            }
        });

        return binding.getRoot();
    }

    /**
     * Delegates to ToolsUtil.isAorB; the result hides the voice signature and changes the smart
     * reply branch below.
     */
    public boolean isBTypeGirl() {
        return ToolsUtil.isAorB();
    }


    public void setContext(SpaceFragment context) {
        this.fragment = context;
    }

    @Override
    public void refreshView() {
        final UserView userView = getData();

        // The tip is hidden on every refresh, so it reappears only when the branch below turns it
        // on.
        binding.tvLookVideoTip.setVisibility(View.GONE);
        if (!UserUtils.isCurrentUser(getData().getUserId())) {
            if (userView.getCertificateVideo() != null && !TextUtils.isEmpty(userView.getCertificateVideo().vedioPath)) {
                // new Handler() binds to the calling thread's Looper, so the delayed hide runs on
                // that same thread.
                final Handler handler = new Handler();
                // The tip shows at most once: the preference flag is set right after it is shown,
                // and it hides itself after 5000 ms.
                if (!SharePreferenceUtil.getUserIconVideoGuideState()) {
                    binding.tvLookVideoTip.setVisibility(View.VISIBLE);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            binding.tvLookVideoTip.setVisibility(View.GONE);
                        }
                    }, 5000);
                    SharePreferenceUtil.setUserIconVideoGuideState();
                }
            }
        }

        if (UserUtils.isCurrentUser(userView.getUserId())) {
            binding.vVideoPlay.setVisibility(View.GONE);
        } else {
            // Visibility depends only on a non-null certificate video, but the tap handler also
            // needs a non-empty vedioPath, so with an empty path a tap does nothing.
            if (userView.getCertificateVideo() != null) {
                binding.vVideoPlay.setVisibility(View.VISIBLE);
                binding.vVideoPlay.setClickable(true);
            } else {
                binding.vVideoPlay.setVisibility(View.GONE);
                binding.vVideoPlay.setClickable(false);
            }
            binding.vVideoPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (userView.getCertificateVideo() != null && !TextUtils.isEmpty(userView.getCertificateVideo().vedioPath)) {
                        IntentUtils.playVideoFullScreen(fragment.getActivity(), userView.getCertificateVideo().firstFramePath,
                                userView.getCertificateVideo().vedioPath, 1, userView.getMyCertificateVideoState());
                        // The click is recorded only after playback has been started for a
                        // non-empty path.
                        UmsAgentManager.clickVideoApprove(userView.getUserId());
                    }
                }
            });

        }


        if (UserUtils.isCurrentUser(userView.getUserId())) {
            binding.voiceSign.setVisibility(View.GONE);
            binding.headerTagPurpose.setVisibility(View.GONE);

            binding.activeTime.setVisibility(View.GONE);
            binding.more.setVisibility(View.GONE);
            binding.edit.setVisibility(View.VISIBLE);
            binding.edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntentUtils.toEditInfo(fragment);
                }
            });
            // In this branch the voice layout is hidden too. The smart reply button is hidden in
            // both branches, and only this one attaches its listener.
            if (isBTypeGirl()) {
                binding.voiceLayout.setVisibility(View.GONE);
                binding.btnSetSmartReply.setVisibility(View.GONE);
                binding.btnSetSmartReply.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IntentUtils.startSmartReplyActivity(fragment.getActivity());
                    }
                });
            } else {
                binding.btnSetSmartReply.setVisibility(View.GONE);
            }
            binding.sign.setText(userView.getSign());
        } else {
            binding.btnSetSmartReply.setVisibility(View.GONE);
            // TimeUtil.activeTime3 turns the raw active time into the shown text.
            binding.activeTime.setText(TimeUtil.activeTime3(userView.getActiveTime()));

            /**正常标签的显示*/
            if (userView.getWeixinStatus() == 1 && userView.getIdcardStatus() == 1) {
                // headerTag1 is shown with the green icon when weixin status is 1 and idcard
                // status is 0 or 1. Every other combination leaves the tag's current visibility
                // and text untouched.
                binding.headerTag1.setVisibility(View.VISIBLE);
                binding.headerTag1.setText("预留微信号");
                binding.headerTag1.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_draw_green, 0, 0, 0);
            } else if (userView.getWeixinStatus() == 1 && userView.getIdcardStatus() == 0) {
                binding.headerTag1.setVisibility(View.VISIBLE);
                binding.headerTag1.setText("预留微信号");
                binding.headerTag1.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_draw_green, 0, 0, 0);
            } else if (userView.getWeixinStatus() == 0 && userView.getIdcardStatus() == 0) {

            } else if (userView.getWeixinStatus() == 0 && userView.getIdcardStatus() == 1) {

            } else {

            }
            binding.sign.setText(userView.getSign());
            // An empty purpose hides the tag instead of leaving an old value on screen.
            if (StringUtils.isEmpty(userView.getPurpose()))
                binding.headerTagPurpose.setVisibility(View.GONE);
            else {
                binding.headerTagPurpose.setVisibility(View.VISIBLE);
                // The pronoun depends on sex: 0 gives "他" and any other value gives "她". For
                // example, sex 1 with purpose "X" shows "她想找人X".
                binding.headerTagPurpose.setText((userView.getSex() == 0 ? "他" : "她") + "想找人" + userView.getPurpose());
            }
        }

        ImageLoader.load(binding.coverBg, userView.getCoverPic(), 0, R.drawable.personal_back_pic1);

        binding.title.setText(userView.getNickName());
        // Sex 0 selects the boy icon and background; every other value selects the girl ones.
        if (userView.getSex() == 0) {
            binding.birthday.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_boy, 0, 0, 0);
            binding.birthday.setBackgroundResource(R.drawable.shape_sex_boy_bg);
        } else {
            binding.birthday.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_girl, 0, 0, 0);
            binding.birthday.setBackgroundResource(R.drawable.shape_sex_girl_bg);
        }
        binding.birthday.setText(userView.getAge());
        binding.tvConstellation.setText(userView.getConstellation() + "座");
        if (userView.getArea() != null) {
            String province = userView.getArea().getProvinceName();
            String city = userView.getArea().getCityName();
            // The location is written only when at least one part is non-empty, and a null part
            // becomes "". For example, province "A" with a null city gives "A " with a trailing
            // space. When both parts are empty, the old text stays.
            if (!StringUtil.isEmpty(province) || !StringUtil.isEmpty(city)) {
                if (province == null) {
                    province = "";
                }
                if (city == null) {
                    city = "";
                }
                binding.location.setText(province + " " + city);
            }
        }


        ImageLoader.loadCircle(binding.portrait, userView.getUserIcon());
        // The voice signature shows only when StringUtils.isUrl accepts it and isBTypeGirl is
        // false; signTime 12 is labelled "12s". Otherwise the whole voice layout is hidden.
        if (StringUtils.isUrl(userView.getVoiceSign()) && !isBTypeGirl()) {
            binding.voiceSign.setVisibility(View.VISIBLE);
            binding.voiceSignText.setText(userView.getSignTime() + "s");
            // Playback is controlled by the fragment's play util, which is looked up at tap time,
            // with the pause and play drawables swapped on the voice signature view.
            binding.voiceSign.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //播放音频
                    PlayViewHelperForVoiceSign.setPlayView(binding.voiceSign, binding.voiceSign, binding.voiceSignText, userView.getSignTime(), userView.getVoiceSign(),
                            R.drawable.personal_icon_voice_pause, R.drawable.personal_icon_voice_play, fragment.getPlayUtil(), null);
                }
            });
        } else {
            binding.voiceLayout.setVisibility(View.GONE);
        }
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.getActivity().finish();
            }
        });
        binding.portrait.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The portrait opens the icon upload screen for the shown user's id, with -1 as
                // the second argument.
                IntentUtils.toUploadUserIcon(fragment, -1, userView.getUserId());
            }
        });
        /**
         * 期望收到的礼物名称展示
         */

        GiftListProvider.getInstance().getGiftList(new GiftListProvider.CallBack() {

            @Nullable
            @Override
            public String tag() {
                // The request is tagged with this holder's TAG.
                return TAG;
            }

            @Nullable
            @Override
            public int type() {
                return 1;
            }

            @Override
            public void setPid(String pid) {

            }

            @Override
            public void onCallback(List<Gift> list) {
                // The list is kept in giftList. A null list changes nothing, and giftHeartTop is
                // never hidden here, so a label from an earlier refresh stays.
                giftList = list;
                if (giftList != null) {
                    for (Gift gameGift : giftList) {
                        // Gifts are matched by the long value of their guid against getWishGift.
                        // If several gifts match, the last match's name is the one left in the
                        // label.
                        if (gameGift.getGuid().longValue() == userView.getWishGift()) {
                            binding.giftHeartTop.setVisibility(View.VISIBLE);
                            binding.giftHeartTop.setText("想收到" + gameGift.getGiftName() + "礼物");
                        }
                    }
                }
            }
        });
    }

    /**
     * The guard skips the call before initView has created the binding. This sets the birthday
     * text to, for example, age "20" with constellation "X" as "20岁 X", replacing the bare age
     * written by refreshView.
     */
    public void setBirthdayText(String age,String constellation) {
        if (binding != null&&binding.birthday!=null) {
            binding.birthday.setText(age + "岁 " + constellation);
        }
    }

    /**
     * The sign text is replaced only once the binding exists, so calls made before initView are
     * dropped.
     */
    public void setSignText(String sign) {
        if (binding != null&&binding.sign!=null) {
            binding.sign.setText(sign);
        }
    }

}
