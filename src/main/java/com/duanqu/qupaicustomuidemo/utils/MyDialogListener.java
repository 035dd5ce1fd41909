/*
 * Callbacks for MyDialogFragment's cancel and confirm buttons; confirm receives the dialog itself.
 */
package com.duanqu.qupaicustomuidemo.utils;

import android.support.v4.app.DialogFragment;

public interface MyDialogListener {
    void onCancel();

    void onConfirm(DialogFragment dialog);
}
