/*
 * Shows the gift a profile owner has wished for on their space page and decides what a tap on it
 * does. refreshView branches on two conditions: whether a wish gift is set (a non-zero id), and
 * whether the profile belongs to the logged-in user. The gift's name and image arrive
 * asynchronously from GiftListProvider, whose callback matches the wished id against each gift's
 * guid. On someone else's profile the matched gift is stored in selectedGift. The click listener
 * later opens the send dialog with that gift, or the guessing screen when nothing matched, and a
 * successful send reported through SayHiInterface updates the message privilege.
 */
package com.midenix.peanut.view.holder;

import android.view.View;

import com.dalmerel.net.image.ImageLoader;
import com.dalmerel.ui.holder.BaseHolder;
import com.midenix.peanut.R;
import com.midenix.peanut.application.MyApplication;
import com.midenix.peanut.data.GiftListProvider;
import com.midenix.peanut.databinding.HolderSpaceWishGiftBinding;
import com.midenix.peanut.model.bean.Gift;
import com.midenix.peanut.model.bean.UserView;
import com.midenix.peanut.presenter.LogInPresenter;
import com.midenix.peanut.util.IntentUtils;
import com.midenix.peanut.util.SharePreferenceUtil;
import com.midenix.peanut.util.TimeUtil;
import com.midenix.peanut.view.activityimpl.BaseActivity;
import com.midenix.peanut.view.fragmentimpl.SpaceFragment;
import com.midenix.peanut.view.widget.SendoneHeartGiftDialog;

import java.util.List;

/**
 * 向心仪的人索要的礼物
 */

public class SpaceWishGiftHolder extends BaseHolder<UserView> implements SayHiHolder.SayHiInterface {

    /**
     * The host fragment is the target for started screens and the source of the activity used for
     * dialogs and the bottom bar refresh.
     */
    private SpaceFragment fragment;
    private HolderSpaceWishGiftBinding binding;
    /**
     * This field is set from getData() at the start of each refresh. isSelf and both callbacks
     * read it, so it must be assigned before either of them runs.
     */
    private UserView user;
    private SendoneHeartGiftDialog giftDialog;
    List<Gift> gifts;
   /**
    * One-slot holder for the gift matched on another user's profile. It stays null until the gift
    * list callback finds a matching guid, and it is not cleared between refreshes.
    */
   final Gift[] selectedGift = new Gift[1];

    public SpaceWishGiftHolder(SpaceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected View initView() {
        binding = (HolderSpaceWishGiftBinding) inflate(R.layout.holder_space_wish_gift);

        return binding.getRoot();
    }

    @Override
    public void refreshView() {
        user = getData();
        // Zero means no wish gift: the owner sees the empty state, while a visitor sees a guess
        // prompt with an arrow.
        if (user.getWishGift() == 0) {
            if (isSelf()) {
                binding.tvGiveGift.setVisibility(View.GONE);
                binding.tvWishGift.setVisibility(View.GONE);
                binding.ivWishGift.setVisibility(View.GONE);
                binding.llEmpty.setVisibility(View.VISIBLE);
            } else {
                binding.ivWishGift.setImageResource(R.drawable.otherspace_guess);
                binding.tvGiveGift.setText("你来猜");
                binding.tvWishGift.setVisibility(View.GONE);
                binding.tvGiveGift.setCompoundDrawablesWithIntrinsicBounds(0, 0,R.drawable.arrow_left_more, 0);
            }
        } else {
            if (isSelf()) {
                binding.llEmpty.setVisibility(View.GONE);
                binding.tvGiveGift.setVisibility(View.VISIBLE);
                binding.tvWishGift.setVisibility(View.VISIBLE);
                binding.ivWishGift.setVisibility(View.VISIBLE);
                // The loop stops at the first gift whose guid equals the wished id; with no match,
                // the name and image stay as they were.
                GiftListProvider.getInstance().getGiftList(new GiftListProvider.CallBack() {
                    @Override
                    public void onCallback(List<Gift> gifts) {
                        for (Gift gift : gifts) {
                            if (gift.getGuid() == user.getWishGift()) {
                                binding.tvWishGift.setText(gift.getGiftName());
                                ImageLoader.load(binding.ivWishGift, gift.getGiftImg());
                                break;
                            }
                        }
                    }

                    @Override
                    public void setPid(String pid) {

                    }

                    @Override
                    public int type() {
                        return 1;
                    }

                    @Override
                    public String tag() {
                        return "SpaceWishGiftHolder";
                    }
                });
                // The stored time is read under the logged-in user id plus a fixed suffix. When it
                // falls on today's rough date the button offers to modify the wish; otherwise it
                // offers to request a gift.
                long time = SharePreferenceUtil.getLong(MyApplication.getInstance().getUserView().getUserId() + "USER_WISHGIFT_TIME");
                if (TimeUtil.getRoughDate().equals(TimeUtil.getRoughDate(time))) {
                    binding.tvGiveGift.setText("修改");
                } else {
                    binding.tvGiveGift.setText("索要礼物");
                }

            } else {
                binding.tvGiveGift.setText("满足她");
                binding.tvWishGift.setVisibility(View.GONE);
                binding.tvGiveGift.setCompoundDrawablesWithIntrinsicBounds(0, 0,R.drawable.arrow_left_more, 0);
                GiftListProvider.getInstance().getGiftList(new GiftListProvider.CallBack() {
                    @Override
                    public void onCallback(List<Gift> giftList) {

                        gifts = giftList;
                        // A wished id of 33 is rewritten to 41 on the bound user before matching,
                        // so the lookup below and any later refresh of the same object use 41.
                        if(user.getWishGift() == 33){
                            user.setWishGift(41);
                        }
                        if(gifts!=null){
                            // This loop has no break, so if several gifts share the guid, the last
                            // one becomes the selected gift.
                            for (Gift gift : gifts) {
                                if (gift.getGuid() == user.getWishGift()) {
                                    selectedGift[0] = gift;
                                    ImageLoader.loadCircle(binding.ivWishGift, gift.getGiftImg());
                                }
                            }
                        }
                    }

                    @Override
                    public void setPid(String pid) {

                    }

                    @Override
                    public int type() {
                        return 1;
                    }

                    @Override
                    public String tag() {
                        return TAG;
                    }
                });

            }
        }
        // The listener is replaced on every refresh and calls isSelf at click time, so it follows
        // the currently bound user.
        binding.rlClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isSelf()) {
                    // The owner goes to the wish gift screen, and its result comes back to the
                    // fragment under request code 8214.
                    IntentUtils.startWishGist(fragment, 8214);
                } else {
                    SayHiHolder holder = new SayHiHolder((BaseActivity) fragment.getActivity(), false);
                    holder.beibi = LogInPresenter.getUserDatas().getBaseInfo().getBeibi();
                    holder.setSayHiInterface(SpaceWishGiftHolder.this);
                    // A visitor with no matched gift, including when the list has not loaded yet,
                    // is sent to the guessing screen. Otherwise the send dialog opens with the
                    // matched gift, a SayHiHolder carrying the viewer's beibi value, and send type
                    // 2.
                    if(selectedGift==null||selectedGift[0]==null){
                        if(user!=null){
                            IntentUtils.startGuessWishGift(fragment, user);
                        }
                    }else {
                        int                 currentGiftSendType      = 2;
                        giftDialog = new SendoneHeartGiftDialog((BaseActivity) fragment.getActivity(), selectedGift[0], holder, user, currentGiftSendType);
                        giftDialog.show();
                    }
                }
            }
        });
    }

    /**
     * Compares the bound user's id with the logged-in user's id, so user must already be set by
     * refreshView.
     */
    private boolean isSelf() {
        return user.getUserId().equals(MyApplication.getInstance().getUserView().getUserId());
    }

    @Override
    public void onSayHiEndSuccess() {
        // After a successful send, the bound user is given message privilege 1 and the fragment's
        // bottom bar letter state is refreshed with 1 to match.
        getData().setMsgPrivilege(1);
        fragment.bottomBarHolder.refreshLetter(1);
    }

    @Override
    public void onSayHiEndFailure() {

    }
}
