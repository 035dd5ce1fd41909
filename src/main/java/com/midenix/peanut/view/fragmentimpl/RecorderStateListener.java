/*
 * Maps Recorder state and error codes onto the InterceptWomenTwo screen: state 0 stops the record
 * layout's playback, states 1 and 2 refresh its timer, and error codes 1 to 3 each raise a dialog.
 * Other codes are ignored.
 */
package com.midenix.peanut.view.fragmentimpl;

import android.content.res.Resources;

import com.dalmerel.common.utils.UIUtils;
import com.midenix.peanut.R;
import com.midenix.peanut.function.soundrecorder.Recorder;
import com.midenix.peanut.util.DialogUtils;

final class RecorderStateListener implements Recorder.OnStateChangedListener {


    final InterceptWomenTwo owner;

    public RecorderStateListener(InterceptWomenTwo owner) {
        this.owner = owner;
    }

    @Override
    public void onStateChanged(int state) {
        switch (state) {
            case 0:
                owner.recordLayout.stopPlay();
                break;
            case 1:
                owner.recordLayout.updateTimerView();
                break;

            case 2:
                owner.recordLayout.updateTimerView();
                break;

            default:
                break;
        }
    }

    @Override
    public void onError(int error) {
        Resources res = UIUtils.getResources();
        String message = null;
        switch (error) {
            case 1:
                message = res.getString(R.string.error_sdcard_access);
                break;
            case 2:
            // Codes 2 and 3 share one fixed message.
            case 3:
                message = "录音设备初始化，请重新录制";
                break;
            default:
                break;
        }
        // message stays null for unlisted codes, so no dialog appears; the dialog uses
        // ErrorDialogListener, which just dismisses it.
        if (message != null) {
            DialogUtils.showDialogFragment(message, new ErrorDialogListener(this), owner.getFragmentManager());
        }
    }
}
