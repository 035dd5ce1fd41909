/*
 * Shows a dialog with two choice buttons, reports which was tapped to an MDialogListener, then
 * dismisses either way. show and dismiss use the same fallbacks as ContentTwoButtonDialog and the
 * same "dialog" tag. So the fallback in show removes whatever fragment currently holds that tag.
 */
package com.midenix.peanut.view.custome;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.midenix.peanut.R;
import com.midenix.peanut.util.LogUtil;

@SuppressLint("ValidFragment")
public class DialogTwoButton extends DialogFragment implements View.OnClickListener {
    private Button firstButton;
    private Button secondButton;
    private MDialogListener listener;

    public static DialogTwoButton newInstance() {
        return new DialogTwoButton();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle arg = getArguments();
        View view = inflater.inflate(R.layout.two_button_dialog, container, false);
        firstButton = (Button) view.findViewById(R.id.zxh_btn);
        secondButton = (Button) view.findViewById(R.id.dmx_btn);
        firstButton.setOnClickListener(this);
        secondButton.setOnClickListener(this);

        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        return view;
    }

    /**
     * If show throws IllegalStateException, a hand-built transaction replaces any fragment tagged
     * "dialog" with this one and commits allowing state loss.
     */
    public void show(FragmentManager manager) {
        try {
            show(manager, "dialog");
        } catch (IllegalStateException e) {
            e.printStackTrace();
            FragmentTransaction ft = manager.beginTransaction();
            Fragment fragment = getFragmentManager().findFragmentByTag("dialog");
            if (fragment != null) {
                ft.remove(fragment);
            }
            ft.add(this, "dialog");
            ft.commitAllowingStateLoss();
            LogUtil.e("MyDialogFragment", "", e);
        }
    }

    @Override
    public void dismiss() {
        try {
            super.dismissAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
            super.dismiss();
        }
    }

    /**
     * A null argument is ignored, so once a listener is set it cannot be cleared through this
     * method.
     */
    public void setListener(MDialogListener listener) {
        if (listener != null) {
            this.listener = listener;
        }
    }


    @Override
    public void onClick(View v) {
        // Each button notifies the listener, if any, before dismissing. The dismiss happens even
        // with no listener.
        if (v.getId() == R.id.zxh_btn) {
            if (listener != null) {
                listener.onGotoZxh();
            }
            dismiss();
        } else if (v.getId() == R.id.dmx_btn) {
            if (listener != null) {
                listener.onGotoDmx();
            }
            dismiss();
        }
    }

    /**
     * Declares a single confirm callback that takes no arguments.
     */
    public interface OneButtonBtnListener {
        void onConfirm();
    }
}
