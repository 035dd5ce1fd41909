/*
 * Shows the first-time guide over the same-city page and removes itself on taps. Three of the
 * views only dismiss the guide. The main guide image dismisses it and then forwards the click to
 * the listener passed to the constructor, which may be null. All four views share this holder's
 * onClick, which switches on the view id.
 */
package com.midenix.peanut.view.holder;

import android.view.View;
import android.view.ViewGroup;

import com.dalmerel.ui.holder.BaseHolder;
import com.midenix.peanut.R;
import com.midenix.peanut.databinding.HolderCityEnterFisrtGuideBinding;

/**
 * 用户第一次进入同城页面的引导界面
 */
public class CityEnterFirstGuideHolder extends BaseHolder implements View.OnClickListener {
    private HolderCityEnterFisrtGuideBinding binding;
    private View.OnClickListener listener;

    public CityEnterFirstGuideHolder(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected View initView() {
        binding = (HolderCityEnterFisrtGuideBinding) inflate(R.layout.holder_city_enter_fisrt_guide);
        binding.ivCityEnterFirstGuideOne.setOnClickListener(this);
        binding.removeView1.setOnClickListener(this);
        binding.removeView2.setOnClickListener(this);
        binding.ivCityDirect.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void refreshView() {

    }

    /**
     * remove itself from the parent view
     */
    private void removeRootView() {
        ViewGroup parent = (ViewGroup) getRootView().getParent();
        parent.removeView(getRootView());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.remove_view_1:
            case R.id.iv_city_direct:
            case R.id.remove_view_2:
                removeRootView();
                break;
            case R.id.iv_city_enter_first_guide_one:
                // The guide is removed before the listener runs, so the listener sees the page
                // without the overlay.
                removeRootView();
                if (listener != null) {
                    listener.onClick(v);
                }
                break;
        }
    }
}
