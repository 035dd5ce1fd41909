/*
 * Shows a one-button message dialog with an OK button and an optional close icon. Callers set the
 * text, the button label, whether the close icon shows, and the click listener through setters
 * before the view is created. onViewCreated reads those fields once, so later calls do not change
 * a dialog already on screen. OK runs the listener first and then dismisses. The close icon only
 * dismisses.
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
import android.widget.Button;
import android.widget.TextView;

import com.midenix.peanut.R;
import com.midenix.peanut.util.StringUtil;

public class ContentDialog2 extends DialogFragment {

    private View closeButton;
    private Button okButton;
    private boolean closeButtonVisible = true;
    private TextView contentText;
    private String content;
    private String btnText;

    public static ContentDialog2 getInstance() {
        return new ContentDialog2();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The transparent window background lets the inflated layout supply its own shape. The
        // title feature is removed here, before the returned view becomes the dialog content.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        return View.inflate(getActivity(), R.layout.dialog_content, null);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        contentText = (TextView) view.findViewById(R.id.tv_content);
        closeButton = view.findViewById(R.id.iv_close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        okButton = (Button) view.findViewById(R.id.btn_ok);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null)
                    listener.onClick(v);
                dismiss();
            }
        });
        // Null or empty text leaves the wording defined in the layout in place. The same holds for
        // the button label below.
        if (!StringUtil.isEmpty(content))
            contentText.setText(content);

        if (!StringUtil.isEmpty(btnText)) {
            okButton.setText(btnText);
        }

        // Defaults to visible, so the icon shows unless setCloseButtonVisible(false) was called
        // first.
        if (closeButtonVisible)
            closeButton.setVisibility(View.VISIBLE);
        else
            closeButton.setVisibility(View.GONE);
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCloseButtonVisible(boolean visible) {
        this.closeButtonVisible = visible;
    }

    /**
     * Optional and package-visible. When it is null, OK simply dismisses.
     */
    View.OnClickListener listener;

    public void setListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    public void setBtnStr(String btnStr) {
        this.btnText = btnStr;
    }
}
