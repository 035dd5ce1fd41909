/*
 * Shows a gift-received dialog whose close icon dismisses it and whose received button runs a
 * caller-supplied listener. The listener is attached only during onCreateView, so it must be set
 * before the dialog is shown.
 */
package com.midenix.peanut.view.custome;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.midenix.peanut.R;

public class DialogReceivedGift extends DialogFragment {


    private View.OnClickListener listener;

    public static DialogReceivedGift newInstance() {
        return new DialogReceivedGift();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_received_gift, container, false);
        v.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // With no listener, this class attaches no click handler to the received button, and
        // tapping it does not dismiss the dialog.
        if (listener != null)
            v.findViewById(R.id.received_btn).setOnClickListener(listener);

        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return v;
    }

    /**
     * Tries dismissAllowingStateLoss first, then the plain dismiss. A failure from both is only
     * printed, so closing never throws.
     */
    @Override
    public void dismiss() {
        try {
            super.dismissAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
            try {
                super.dismiss();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    public void setListener(View.OnClickListener listener) {
        this.listener = listener;
    }
}
