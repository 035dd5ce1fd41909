/*
 * Declares credential getters and navigation callbacks; moveToNext accepts only a Class whose type
 * extends Activity.
 */
package com.midenix.peanut.view;

import android.app.Activity;

public interface ILogInView {
    void startHome();

    void startLogin();

    String getPhone();

    String getPwd();

    void moveToNext(Class<? extends Activity> cls);

    void thirdPartyLogin();

    String getThirdPartyId();

    void showToast(String toast);
}
