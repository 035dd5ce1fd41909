/*
 * Shows a two-button prompt whose content text is set before the view exists and is applied in
 * onViewCreated. Each button hands the dialog to the nested listener's matching callback and
 * leaves dismissal to it; without a listener, the dialog dismisses itself.
 */
package com.midenix.peanut.view.custome;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.midenix.peanut.R;
import com.midenix.peanut.util.StringUtil;

public class InterceptUserIconDialog extends DialogFragment {
    MyDialogListener listener;
    private String content;
    private TextView contentView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The dialog already exists when onCreateView runs, so its window is styled here. The
        // transparent background lets the inflated layout draw its own shape.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        return View.inflate(getActivity(), R.layout.dialog_user_icon_intercept, null);
    }

    public static InterceptUserIconDialog getInstance() {
        return new InterceptUserIconDialog();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        contentView = (TextView) view.findViewById(R.id.tv_content);
        view.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a listener set, the dialog stays open until the listener dismisses it
                // through the reference it is given.
                if (listener != null) {
                    listener.onConfirm(InterceptUserIconDialog.this);
                } else {
                    dismiss();
                }
            }
        });
        view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCancel(InterceptUserIconDialog.this);
                } else {
                    dismiss();
                }
            }
        });
        // content must be set before the view is created. A null or empty value keeps the layout's
        // default text, and later setContent calls do not update the view.
        if (!StringUtil.isEmpty(content)) {
            contentView.setText(content);
        }
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setListener(MyDialogListener listener) {
        this.listener = listener;
    }

    /**
     * This nested interface shadows the package-level MyDialogListener inside this class. Both
     * callbacks receive the dialog so the handler can dismiss it.
     */
    public interface MyDialogListener {
        public void onConfirm(DialogFragment dialog);

        public void onCancel(DialogFragment dialog);
    }
}
