/*
 * View hooks to show or hide a dialog and to finish the hosting screen.
 */
package com.midenix.peanut.questions;

public interface ISendPostcardView {

    void showDialog();

    void hideDialog();

    void finishActivity();
}
