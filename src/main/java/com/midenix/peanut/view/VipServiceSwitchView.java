/*
 * Single callback asking the view to refresh its toggle.
 */
package com.midenix.peanut.view;

public interface VipServiceSwitchView {
    void refreshToggle();
}
