/*
 * Wraps the library's ProgressDialog in a DialogFragment configured through a Bundle. Builder
 * writes the message, max and style into its Bundle, get() attaches that Bundle as the fragment's
 * arguments, and onCreateDialog reads the values back through Builder's static getters. Because
 * the settings live in the arguments, the same dialog can be rebuilt whenever the framework
 * recreates the fragment. setProgress and setMessage act on the live dialog.
 */
package com.duanqu.qupaicustomuidemo.utils;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

import com.duanqu.qupai.widget.android.app.ProgressDialog;

public class CustomProgressDialogFragment extends DialogFragment implements DialogInterface.OnCancelListener {

    /**
     * getDialog() is null until the dialog has been created, and then this returns false without
     * touching anything.
     */
    public boolean setProgress(int value) {
        final ProgressDialog dialog = (ProgressDialog) getDialog();
        if (null == dialog) return false;

        dialog.setProgress(value);
        return true;
    }

    public boolean setMessage(int id) {
        final ProgressDialog dialog = (ProgressDialog) getDialog();
        if (null == dialog) return false;

        dialog.setMessage(getResources().getText(id));
        return true;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        // Missing arguments act as an empty Bundle, so each getter returns its default: style 1,
        // max 0 and message 0.
        if (args == null) args = new Bundle();

        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setProgressStyle(Builder.getProgressStyle(args));
        int max = Builder.getMax(args);
        // A value of 0 means unset, so the dialog keeps its own default max. In the same way,
        // message 0 is skipped because 0 is never a valid resource id.
        if (max > 0) dialog.setMax(max);
        int message = Builder.getMessage(args);
        if (message != 0) dialog.setMessage(getResources().getText(message));
        return dialog;
    }

    public static class Builder {
        public Builder() {
            _Bundle = new Bundle();
        }

        public Builder setMessage(int message) {
            _Bundle.putInt(KEY_MESSAGE, message);
            return this;
        }

        static public int getMessage(Bundle bundle) {
            return bundle.getInt(KEY_MESSAGE, 0);
        }

        /**
         * @param max
         * @return this
         */
        public Builder setMax(int max) {
            _Bundle.putInt(KEY_MAX, max);
            return this;
        }

        static public int getMax(Bundle bundle) {
            return bundle.getInt(KEY_MAX, 0);
        }

        public Builder setProgressStyle(int style) {
            _Bundle.putInt(KEY_PROGRESS_STYLE, style);
            return this;
        }

        static public int getProgressStyle(Bundle bundle) {
            return bundle.getInt(KEY_PROGRESS_STYLE, 1);
        }

        public Builder setAnimatedRotateContent(int content) {
            _Bundle.putInt(KEY_ANIMATED_ROTATE_CONTENT, content);
            return this;
        }

        static public int getAnimatedRotateContent(Bundle bundle) {
            // Returns -1 when no content was set.
            return bundle.getInt(KEY_ANIMATED_ROTATE_CONTENT, -1);
        }

        /**
         * Subclasses can override this to return their own fragment type; get() still attaches the
         * Bundle to whatever it returns.
         */
        public CustomProgressDialogFragment newInstance() {
            return new CustomProgressDialogFragment();
        }

        public CustomProgressDialogFragment get() {
            CustomProgressDialogFragment dialog = newInstance();
            dialog.setArguments(_Bundle);
            return dialog;
        }

        private static final String KEY_MESSAGE = "MESSAGE";
        private static final String KEY_MAX = "MAX";
        private static final String KEY_PROGRESS_STYLE = "PROGRESS_STYLE";
        private static final String KEY_ANIMATED_ROTATE_CONTENT = "ANIMATED_ROTATE_DRAWABLE";

        protected final Bundle _Bundle;
    } // class Builder
}
