/*
 * Declares int-taking stick and scroll callbacks, an accessor returning the CtrlViewPager, and a
 * no-argument getViewMyPopularity.
 */
package com.midenix.peanut.view;

import com.midenix.peanut.view.widget.CtrlViewPager;

public interface HomeFragment2View {
    public void onStartStick(int action);

    public void onScrollChange(int dy);

    public CtrlViewPager getViewPager();

    public void getViewMyPopularity();
}
