/*
 * Shows a guide over the home screen's same-city section, inflated through data binding with no
 * parent. The code that owns it must add the root view to a container. Tapping the city image or
 * the text guide passes that view to HomeActivity.onClick and then removes the guide. Tapping the
 * root background only removes it. Each removal needs the guide to still be attached to a parent
 * ViewGroup.
 */
package com.midenix.peanut.view.holder;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.ui.holder.BaseHolder;
import com.midenix.peanut.R;
import com.midenix.peanut.databinding.HolderCityFragGuideBinding;
import com.midenix.peanut.view.activityimpl.HomeActivity;

/**
 * 同城首页引导
 */

public class CityFragGuideHolder extends BaseHolder {

    HolderCityFragGuideBinding binding;
    HomeActivity homeActivity;
    public CityFragGuideHolder(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }

    @Override
    protected View initView() {
        // With a null parent and attachToRoot false, the root is returned detached, and it gets
        // its layout params only when the caller adds it.
        binding = DataBindingUtil.inflate(LayoutInflater.from(UIUtils.getContext()), R.layout.holder_city_frag_guide, null, false);

        binding.imgCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity handles the click first, and only then is the guide taken off its
                // parent.
                homeActivity.onClick(binding.imgCity);
                ViewGroup viewGroup = (ViewGroup) getRootView().getParent();
                viewGroup.removeView(getRootView());
            }
        });
        binding.imgTextGuide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                homeActivity.onClick(binding.imgTextGuide);
                ViewGroup viewGroup = (ViewGroup) getRootView().getParent();
                viewGroup.removeView(getRootView());
            }
        });
        // Taps on the background outside the two images just dismiss the guide without notifying
        // the activity.
        binding.rlCityGuideRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewGroup viewGroup = (ViewGroup) getRootView().getParent();
                viewGroup.removeView(getRootView());
            }
        });
        return binding.getRoot();
    }

    @Override
    public void refreshView() {

    }
}
