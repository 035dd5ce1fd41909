/*
 * Shows a full-height guide card for a user profile, whose tap tells a listener to dismiss the
 * guide at most once. refreshView sizes the top area to the screen height minus 200dp. It attaches
 * the tap handler only when data is present.
 */
package com.midenix.peanut.view.holder;

import android.view.View;
import android.widget.LinearLayout;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.ui.holder.BaseHolder;
import com.midenix.peanut.R;
import com.midenix.peanut.databinding.ItemSpaceInterestGuideBinding;
import com.midenix.peanut.model.bean.UserView;

public class SpaceInterestGuideHolder extends BaseHolder<UserView> {
    ItemSpaceInterestGuideBinding binding;
    InterestSayhiGuideListener listener;

    public SpaceInterestGuideHolder(InterestSayhiGuideListener listener) {
        this.listener = listener;
    }

    @Override
    protected View initView() {
        binding = (ItemSpaceInterestGuideBinding) inflate(R.layout.item_space_interest_guide);
        return binding.getRoot();
    }

    @Override
    public void refreshView() {
        LinearLayout.LayoutParams topLayoutParams = (LinearLayout.LayoutParams) binding.top.getLayoutParams();
        // For example, a 2000px screen at density 3 gives 2000 − 600 = 1400px.
        topLayoutParams.height = UIUtils.getScreenHeight() - UIUtils.dip2px(200);
        binding.top.setLayoutParams(topLayoutParams);
        UserView userView = getData();
        if (userView != null) {
            binding.rlInterestGuide.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.clearInterestGuide();
                        // Nulling the field turns later taps into no-ops until setListener
                        // installs a new listener.
                        listener = null;
                    }
                }
            });
        }
    }

    public void setListener(InterestSayhiGuideListener listener) {
        this.listener = listener;
    }


    public interface InterestSayhiGuideListener {
        public void clearInterestGuide();
    }
}
