/*
 * Callback contract for dialog buttons: each method receives the DialogFragment whose confirm or
 * cancel action was chosen, so the handler can act on it.
 */
package com.midenix.peanut.view.custome;

import android.support.v4.app.DialogFragment;

public interface CommonDialogListener {

    /**
     * 点击确认
     */
    void onConfirm(DialogFragment dialogFragment);

    /**
     * 点击取消
     */
    void onCancel(DialogFragment dialogFragment);

}
