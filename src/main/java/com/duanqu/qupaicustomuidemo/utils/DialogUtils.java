/*
 * Shows confirmation and progress dialog fragments through a support FragmentManager. The
 * confirmation helpers wrap the caller's listener. The progress helpers keep the most recently
 * shown progress fragment in a static field, so closeProgressFragment can cancel it from anywhere,
 * and one overload schedules that close ten seconds later.
 */
package com.duanqu.qupaicustomuidemo.utils;

import android.app.ProgressDialog;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;

import com.dalmerel.common.utils.UIUtils;

public class DialogUtils {
    /**
     * Only confirm is forwarded. Cancel presses reach the empty onCancel of the wrapper, and the
     * caller's listener never hears about them.
     */
    public static DialogFragment showDialogFragment(String content, final MyDialogListener listener, FragmentManager fragmentManager) {
        MyDialogFragment dialogFragment = new MyDialogFragment(content);
        dialogFragment.setonMyDialogBtnListener(new MyDialogListener() {
            @Override
            public void onConfirm(DialogFragment dlg) {
                listener.onConfirm(dlg);
            }

            @Override
            public void onCancel() {

            }
        });
        dialogFragment.show(fragmentManager);
        return dialogFragment;
    }

    public static DialogFragment showDialogFragment(String content, String cancelText, String confirmText, final MyDialogListener listener, FragmentManager fragmentManager) {
        MyDialogFragment dialogFragment = new MyDialogFragment(content, cancelText, confirmText);
        dialogFragment.setonMyDialogBtnListener(new MyDialogListener() {
            @Override
            public void onConfirm(DialogFragment dlg) {
                listener.onConfirm(dlg);
            }

            @Override
            public void onCancel() {
                listener.onCancel();
            }
        });
        dialogFragment.show(fragmentManager);
        return dialogFragment;
    }

    private static ProgressDialogFragment mDialogFragment;

    public static DialogFragment showProgressFragment(String content, FragmentManager fragmentManager) {
        return showProgressFragment(content, fragmentManager, false);
    }

    public static DialogFragment showProgressFragment(String content, FragmentManager fragmentManager, boolean canSetGone) {
        // Overwrites the static reference, so only the most recent progress fragment can be closed
        // through closeProgressFragment.
        mDialogFragment = new ProgressDialogFragment(content);
        mDialogFragment.show(fragmentManager);
        mDialogFragment.setCancelable(false);
        if (canSetGone) {
            // 10秒后自动关闭
            UIUtils.getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    DialogUtils.closeProgressFragment();
                }
            }, 10000);
        }

        return mDialogFragment;
    }

    public static void closeProgressFragment() {
        // The field is nulled after a close, so calling this twice, or when nothing is showing,
        // does nothing.
        if (mDialogFragment != null && mDialogFragment.Showing()) {
            mDialogFragment.cancel();
            mDialogFragment = null;
        }
    }

    private static ProgressDialog mProgressDialog;
}
