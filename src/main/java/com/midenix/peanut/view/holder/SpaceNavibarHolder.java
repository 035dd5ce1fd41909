/*
 * Drives the title bar of a user's space page: a back button that finishes the hosting activity, a
 * more button that opens a popup built from the SpaceFragment, a title showing the nickname, and a
 * white background whose opacity follows scroll progress. setContext must be called with the
 * fragment before either button is tapped. initView must run before refreshView,
 * setBackgroundAlpha or clickFalseOperationButton, since they use binding and background.
 */
package com.midenix.peanut.view.holder;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.ui.holder.BaseHolder;
import com.midenix.peanut.R;
import com.midenix.peanut.application.MyApplication;
import com.midenix.peanut.databinding.ItemSpaceTitlebarBinding;
import com.midenix.peanut.model.bean.UserDatas;
import com.midenix.peanut.model.bean.UserView;
import com.midenix.peanut.presenter.LogInPresenter;
import com.midenix.peanut.util.DialogUtils;
import com.midenix.peanut.util.UserUtils;
import com.midenix.peanut.view.fragmentimpl.SpaceFragment;

public class SpaceNavibarHolder extends BaseHolder<UserView> {

    private UserDatas userDatas;
    private Drawable background;
    ItemSpaceTitlebarBinding binding;
    SpaceFragment spaceFragment;
    private PopupWindow morePopup;

    @Override
    protected View initView() {
        binding = (ItemSpaceTitlebarBinding) inflate(R.layout.item_space_titlebar);
        binding.more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is rebuilt on every tap from the fragment's current relationship data
                // and shown at the top-right, offset by 20dp and 70dp.
                morePopup = DialogUtils.getPopubMore(spaceFragment,spaceFragment.getRelationShipAJP());
                morePopup.showAtLocation(v, Gravity.TOP | Gravity.RIGHT,UIUtils.dip2px(20),UIUtils.dip2px(70));
            }
        });
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                spaceFragment.getActivity().finish();
            }
        });
        background = new ColorDrawable(Color.WHITE);
        return binding.getRoot();
    }

    public void setContext(SpaceFragment spaceFragment) {
        this.spaceFragment = spaceFragment;
    }

    @Override
    public void refreshView() {
        UserView userView = getData();

        // The more button is hidden for the viewer's own space and when both users have the same
        // sex; no code in this class makes it visible again.
        if (UserUtils.isCurrentUser(userView.getUserId())) {
            binding.more.setVisibility(View.GONE);
        }
        binding.title.setText(userView.getNickName());
        userDatas = LogInPresenter.getUserDatas();
        if (userDatas != null && userDatas.getFollowingIds() != null){
            userDatas.getFollowingIds().contains(userView.getUserId());
        }
        // Compares against the app-wide logged-in UserView, which must be non-null when this runs.
        if(userView.getSex() == MyApplication.getInstance().getUserView().getSex())
        {
            clickFalseOperationButton();
        }

    }

    /**
     * progress is expected in the range 0 to 1: 0.5 gives alpha (int)(127.5) = 127; the one
     * ColorDrawable is reused, so its alpha carries over between calls.
     */
    public void setBackgroundAlpha(float progress) {
        background.setAlpha((int) (255 * progress));
        binding.navigation.setBackgroundDrawable(background);
    }

    public void setNickNameText(String nickNameText) {
        // Can be called before initView; the update is skipped while binding is still null.
        if (binding != null && binding.title != null) {
            binding.title.setText(nickNameText);
        }
    }
    public void clickFalseOperationButton() {
        binding.more.setVisibility(View.GONE);
    }
}
