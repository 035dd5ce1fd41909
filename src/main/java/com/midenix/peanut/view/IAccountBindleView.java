/*
 * getPhone is the only method here that returns a value; the rest are void callbacks.
 */
package com.midenix.peanut.view;

public interface IAccountBindleView {
    void bindleSuccess();
    void showToast(String toast);
    void showCountDown();
    void resetGetCodeBtn();
    String getPhone();
}
