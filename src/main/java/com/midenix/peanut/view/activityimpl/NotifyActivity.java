/*
 * Shows the notification screen by putting a NotifyFragment in place of the whole content view.
 * The fragment is kept as the back-press listener, so it gets the first chance to handle the back
 * key.
 */
package com.midenix.peanut.view.activityimpl;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;

import com.dalmerel.ui.fragment.IBackPressListener;
import com.midenix.peanut.view.fragmentimpl.NotifyFragment;

/**
 * 通知
 *
 */
public class NotifyActivity extends BaseActivity {

    /**
     * Holds the fragment created in onCreate; it stays null until then, and onKeyDown checks for
     * that.
     */
    IBackPressListener backPressListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        NotifyFragment fragment = new NotifyFragment();
        fragment.setArguments(new Bundle());
        transaction.replace(android.R.id.content, fragment);
        transaction.commitAllowingStateLoss();
        backPressListener = fragment;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only a back key that the fragment accepts by returning true is consumed here; any other
        // key, or a back press the fragment declines, goes on to the default handling.
        return keyCode == KeyEvent.KEYCODE_BACK && backPressListener != null && backPressListener.onBackPress() || super.onKeyDown(keyCode, event);
    }

}
