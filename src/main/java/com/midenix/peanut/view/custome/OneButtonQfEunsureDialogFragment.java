/*
 * Shows a fixed confirmation layout with a text button and a cancel image. Both call
 * MyDialogListener.onConfirm with this fragment and then dismiss the dialog. No text is passed in
 * when the dialog is created. setContent and setRightBtnText change the views only after
 * onCreateView has stored them. onDismiss forwards every close to an optional
 * ExtendDismissListener.
 */
package com.midenix.peanut.view.custome;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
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
import android.widget.ImageView;
import android.widget.TextView;

import com.midenix.peanut.R;
import com.midenix.peanut.util.LogUtil;

@SuppressLint("ValidFragment")
public class OneButtonQfEunsureDialogFragment extends DialogFragment implements View.OnClickListener {

	private TextView contentText;
	private TextView rightButton;
    private ImageView cancelButton;
	private MyDialogListener listener;

	ExtendDismissListener dismissListener;

    public static OneButtonQfEunsureDialogFragment newInstance() {
        return new OneButtonQfEunsureDialogFragment();
    }
	public OneButtonQfEunsureDialogFragment() {
		super();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// STYLE_NO_TITLE with theme 0 removes the title bar and keeps the default dialog theme.
		setStyle(DialogFragment.STYLE_NO_TITLE, 0);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		Bundle args = getArguments();
		View v = inflater.inflate(R.layout.one_botton_qf_ensure_dialog, container, false);

		contentText = (TextView) v.findViewById(R.id.content);
		rightButton = (TextView) v.findViewById(R.id.btn_right);
        // The cancel image is wired to the same click handler as the button.
        cancelButton= (ImageView) v.findViewById(R.id.cancel);
		rightButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
		getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		return v;
	}

	/**
	 * The tag is shared with OneButtonAndContentDialogFragment, so the fallback path removes
	 * whichever of the two holds it and then adds this one with state loss allowed.
	 */
	public void show(FragmentManager mFragmentManager) {
		try {
			show(mFragmentManager, "CommonOneChoiceDialogFragment");
		} catch (IllegalStateException e) {
			e.printStackTrace();
			FragmentTransaction ft = mFragmentManager.beginTransaction();
			Fragment prev = getFragmentManager().findFragmentByTag("CommonOneChoiceDialogFragment");
			if (prev != null) {
				ft.remove(prev);
			}
			ft.add(this, "CommonOneChoiceDialogFragment");
			ft.commitAllowingStateLoss();
			LogUtil.e("MyDialogFragment", "", e);
		}

	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		super.onDismiss(dialog);
        LogUtil.e("d--------------------------------------");
        // Runs after the framework's own dismiss handling, on every close, whether by the button,
        // the cancel image or any other way.
        if (dismissListener!=null){
            dismissListener.onExtendDismiss();
        }
	}

	/**
	 * Tries dismissAllowingStateLoss first, so closing after the host has saved its state does not
	 * throw; the plain dismiss runs only if that call throws.
	 */
	@Override
	public void dismiss() {
		try {
			super.dismissAllowingStateLoss();
		} catch (Exception e) {
			e.printStackTrace();
			super.dismiss();
		}
	}

	public void setContent(String content) {
		if (contentText != null){
			contentText.setText(content);
		}
	}
	public interface ExtendDismissListener {
		void onExtendDismiss();
	}
	public void setOnExtendDismissListener(ExtendDismissListener dismissListener) {
			// Accepts null, which clears the listener.
			this.dismissListener = dismissListener;
	}


	public void setRightBtnText(String text){
		if (rightButton != null){
			rightButton.setText(text);
		}
	}

	public void setonMyDialogBtnListener(MyDialogListener listener) {
		// A null listener is ignored, and any listener set earlier stays in place.
		if (listener != null) {
			this.listener = listener;
		}
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_right:
        // The cancel case shares the button's path, so both call onConfirm and the listener cannot
        // tell the two apart from this call.
        case R.id.cancel:
            if ((listener != null) ) {
				listener.onConfirm(this);
			}
			dismiss();
			break;
		default:
			break;
		}
	}
}
