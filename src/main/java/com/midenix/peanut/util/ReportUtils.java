package com.midenix.peanut.util;

import android.content.Intent;
import android.support.v4.app.DialogFragment;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.ui.LibraryActivity;
import com.midenix.peanut.application.MyApplication;
import com.midenix.peanut.view.activityimpl.RegisterActivity;
import com.midenix.peanut.view.custome.MyDialogListener;

/**
 * Handles an account the server has shut out (banned, or signed in elsewhere).
 */
public class ReportUtils {

    /**
     * Shows the server's message over the screen in front and signs the account out the way the
     * settings' exit does: IS_EXIT is set, the socket closes and the login entry opens in a new
     * task. With no screen in front it signs out at once. Safe to call from any thread.
     */
    public static void showForbiddenDialog(final String msg) {
        UIUtils.runInMainThread(new Runnable() {
            @Override
            public void run() {
                LibraryActivity activity = LibraryActivity.getForegroundActivity();
                if (activity == null) {
                    exitAccount();
                    return;
                }
                DialogUtils.showOneButtonContentDialog(msg, new MyDialogListener() {
                    @Override
                    public void onConfirm(DialogFragment dialogFragment) {
                        dialogFragment.dismiss();
                        exitAccount();
                    }

                    @Override
                    public void onCancel() {
                        exitAccount();
                    }
                }, activity.getSupportFragmentManager());
            }
        });
    }

    private static void exitAccount() {
        SharePreferenceUtil.saveBoolean("IS_EXIT", true);
        Constants.THIRD_PARTY_ID = "";
        MyApplication.getInstance().quitAcount();
        Intent intent = new Intent(UIUtils.getContext(), RegisterActivity.class);
        intent.putExtra("KEY_FLAG", 8467);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        UIUtils.getContext().startActivity(intent);
    }
}
