/*
 * Shows the viewed user's wish gift on their space page and lets the viewer send it. refreshView
 * runs only when the wish gift id is non-zero, and asks GiftListProvider for the type-1 gift list
 * asynchronously. The callback stores the gift whose guid matches and loads its picture. Tapping
 * the card opens the guess-wish-gift screen if no gift was matched yet, or else a
 * SendoneHeartGiftDialog wired to a SayHiHolder that reports back through this class. setContext
 * must be called before any tap or say-hi callback, because both use the fragment.
 */
package com.midenix.peanut.view.holder;

import android.support.annotation.Nullable;
import android.view.View;

import com.dalmerel.net.image.ImageLoader;
import com.dalmerel.ui.holder.BaseHolder;
import com.midenix.peanut.R;
import com.midenix.peanut.data.GiftListProvider;
import com.midenix.peanut.databinding.ItemSpaceHeartGiftBinding;
import com.midenix.peanut.model.bean.Gift;
import com.midenix.peanut.model.bean.UserView;
import com.midenix.peanut.presenter.LogInPresenter;
import com.midenix.peanut.util.IntentUtils;
import com.midenix.peanut.view.activityimpl.BaseActivity;
import com.midenix.peanut.view.fragmentimpl.SpaceFragment;
import com.midenix.peanut.view.widget.SendoneHeartGiftDialog;

import java.util.List;

public class SpaceHeartGiftHolder extends BaseHolder<UserView> implements SayHiHolder.SayHiInterface {
    ItemSpaceHeartGiftBinding binding;
    SpaceFragment fragment;
    List<Gift> giftList;
    /**
     * A one-slot holder for the matched gift, written by the asynchronous list callback and read
     * by the click handler.
     */
    final Gift[] selectedGift = new Gift[1];
    private SendoneHeartGiftDialog heartGiftDialog;
    UserView userView = null;

    public void setContext(SpaceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected View initView() {
        binding = inflate(R.layout.item_space_heart_gift);
        binding.giftMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new SayHiHolder is built on every tap, with the current beibi value from the
                // logged-in user's data and this holder as its result listener.
                SayHiHolder sayHiHolder = new SayHiHolder((BaseActivity) fragment.getActivity(), false);
                sayHiHolder.beibi = LogInPresenter.getUserDatas().getBaseInfo().getBeibi();
                sayHiHolder.setSayHiInterface(SpaceHeartGiftHolder.this);
                // selectedGift stays empty until the gift-list callback finds a match, so early
                // taps or unmatched wishes go to the guess screen.
                if (selectedGift == null || selectedGift[0] == null) {
                    if (userView != null) {
                        IntentUtils.startGuessWishGift(fragment, userView);
                    }
                } else {
                    heartGiftDialog = new SendoneHeartGiftDialog((BaseActivity) fragment.getActivity(), selectedGift[0], sayHiHolder, userView, 2);
                    heartGiftDialog.show();
                }
            }
        });
        return binding.getRoot();
    }

    @Override
    public void refreshView() {
        userView = getData();
        // A wish gift id of 0 leaves the views as the layout set them and fetches nothing.
        if (userView.getWishGift() != 0) {
            binding.giftGuess.setVisibility(View.GONE);
            binding.giftPic.setVisibility(View.VISIBLE);
            binding.giftBtn.setVisibility(View.VISIBLE);
            GiftListProvider.getInstance().getGiftList(new GiftListProvider.CallBack() {
                @Nullable
                @Override
                public String tag() {
                    return TAG;
                }

                @Nullable
                @Override
                public int type() {
                    return 1;
                }

                @Override
                public void onCallback(List<Gift> list) {
                    giftList = list;
                    // A wish id of 33 is rewritten to 41 on the shared UserView before matching,
                    // so later reads of getWishGift see 41.
                    if(userView.getWishGift()==33)
                    {
                        userView.setWishGift(41);
                    }

                    if (giftList != null) {
                        for (Gift g : giftList) {
                            // Every gift in the list is checked; if several share the guid, the
                            // last one found stays selected and its image is loaded last.
                            if (g.getGuid() == userView.getWishGift()) {
                                selectedGift[0] = g;
                                ImageLoader.loadCircle(binding.giftPic, g.getGiftImg());
                            }
                        }
                    }
                }

                @Override
                public void setPid(String pid) {

                }
            });

        }
    }

    @Override
    public void onSayHiEndSuccess() {
        // After a successful say-hi the bound user gets message privilege 1, and the fragment's
        // bottom bar letter state is refreshed to match.
        getData().setMsgPrivilege(1);
        fragment.bottomBarHolder.refreshLetter(1);

    }

    @Override
    public void onSayHiEndFailure() {

    }
}
