/*
 * Declares a single no-argument callback, onForbidClick, for a listener to implement.
 */
package com.midenix.peanut.view.holder.reward;

public interface OnForbidListener {
    void onForbidClick();
}
