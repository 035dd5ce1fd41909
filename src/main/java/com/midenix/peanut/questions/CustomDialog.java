/*
 * A one-button dialog whose title, content and button text come from a CustomDialogListener, which
 * also receives the button click and the dismissal. setListener has to be called before the dialog
 * is created, because onCreateDialog reads the texts once. The click and dismiss handlers read the
 * listener at the moment they run.
 */
package com.midenix.peanut.questions;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.midenix.peanut.R;
import com.midenix.peanut.util.StringUtil;

public class CustomDialog extends DialogFragment {
    CustomDialogListener listener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.Theme_Transparent);
        LayoutInflater inflater = getActivity().getLayoutInflater();
        final View view = inflater.inflate(R.layout.custom_dialog_layout, null);
        TextView titleText = (TextView) view.findViewById(R.id.llf_receive_title);
        TextView contentText = (TextView) view.findViewById(R.id.llf_receive_content);
        Button btnText = (Button) view.findViewById(R.id.llf_receive_btn);

        // Without a listener, or for an empty title or button text, the texts defined in the
        // layout remain.
        if (listener != null) {
            String title = listener.getTitle();
            if (!StringUtil.isEmpty(title)) {
                titleText.setText(title);
            }

            String content = listener.getContent();
            // Empty content hides the content view entirely rather than leaving a blank line.
            if (StringUtil.isEmpty(content)) {
                contentText.setVisibility(View.GONE);
            } else {
                contentText.setVisibility(View.VISIBLE);
                contentText.setText(content);
            }

            String btn = listener.getBtnText();
            if (!StringUtil.isEmpty(btn)) {
                btnText.setText(btn);
            }
        }

        // The button does not dismiss the dialog by itself; closing is left to the listener.
        btnText.setOnClickListener(v -> {
            if (listener != null) {
                listener.onBtnClick();
            }
        });
        builder.setView(view);
        setStyle(DialogFragment.STYLE_NO_FRAME, 0);
        return builder.create();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Called however the dialog was dismissed, so dialogClose follows every close.
        if (listener != null) {
            listener.dialogClose();
        }
    }

    public void setListener(CustomDialogListener customListener) {
        listener = customListener;
    }

    /**
     * Supplies the dialog's three texts and receives its two events, the button click and the
     * close.
     */
    public interface CustomDialogListener {
        void onBtnClick();

        public String getTitle();

        public String getContent();

        public String getBtnText();

        public void dialogClose();


    }
}
