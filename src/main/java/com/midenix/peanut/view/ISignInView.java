/*
 * Four String getters supply phone, code, password and third-party id; the rest handle toast,
 * countdown, button reset and navigation.
 */
package com.midenix.peanut.view;

public interface ISignInView {
    String getPhone();

    String getCode();

    String getPassword();

    String getThirdpartyid();

    void showToast(String toast);

    void showCountDown();

    void resetGetCodeBtn();

    void moveToIndex();
}
