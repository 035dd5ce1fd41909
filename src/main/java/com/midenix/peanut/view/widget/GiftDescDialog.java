/*
 * A dialog in the NobackDialog style that inflates the gift description layout. Both the ok button
 * and the close view dismiss it.
 */
package com.midenix.peanut.view.widget;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.midenix.peanut.R;
import com.midenix.peanut.view.activityimpl.BaseActivity;

public class GiftDescDialog extends Dialog {


    private Button okButton;
    private BaseActivity activity;


    public GiftDescDialog(BaseActivity act) {
        super(act, R.style.NobackDialog);
        activity = act;


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // The layout is inflated without a parent and set as content, so the dialog window hosts
        // the root view.
        View v = inflater.inflate(R.layout.gift_desc_dialog, null);
        setContentView(v);
        okButton = (Button) v.findViewById(R.id.ok);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        v.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }


    @Override
    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        // Only forwards to Dialog.
        super.setOnDismissListener(listener);
    }

}
