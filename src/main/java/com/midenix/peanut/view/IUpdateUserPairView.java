/*
 * Callbacks for a user update's result and for showing a pay dialog.
 */
package com.midenix.peanut.view;

public interface IUpdateUserPairView {
    void updateUserCallback(boolean isSuccess);

    void showPayDialog();
}
