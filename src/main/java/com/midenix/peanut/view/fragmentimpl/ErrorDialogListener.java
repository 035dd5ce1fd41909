/*
 * Handles the buttons of the recorder error dialog: confirm dismisses the dialog it is given, and
 * cancel takes no action.
 */
package com.midenix.peanut.view.fragmentimpl;

import android.support.v4.app.DialogFragment;

import com.midenix.peanut.view.custome.MyDialogListener;

final class ErrorDialogListener implements MyDialogListener {


    final RecorderStateListener owner;

    public ErrorDialogListener(RecorderStateListener owner) {
        this.owner = owner;
    }

    @Override
    public void onConfirm(DialogFragment dialog) {
        dialog.dismiss();
    }

    @Override
    public void onCancel() {
    }
}
