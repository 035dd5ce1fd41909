/*
 * Receives confirm presses with the dialog itself, and cancel presses.
 */
package com.midenix.peanut.view.custome;

import android.support.v4.app.DialogFragment;

public interface MyDialogListener {

    void onConfirm(DialogFragment dialogFragment);

    void onCancel();
}
