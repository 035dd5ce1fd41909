/*
 * Declares a single no-argument callback, showSuccessDialog, for implementing classes.
 */
package com.midenix.peanut.view;

public interface CashView {
    void showSuccessDialog();
}
