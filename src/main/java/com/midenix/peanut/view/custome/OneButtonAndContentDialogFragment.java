/*
 * Shows an HTML-formatted message with one button. The button reports onConfirm to the registered
 * MyDialogListener and then dismisses the dialog. The content comes from the one-argument
 * constructor and is applied in onCreateView. setContent and setRightBtnText change the views only
 * once they exist and do nothing before that. onDismiss then calls any ExtendDismissListener,
 * whichever way the dialog closed.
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
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.midenix.peanut.R;
import com.midenix.peanut.util.LogUtil;
import com.midenix.peanut.util.StringUtil;

@SuppressLint("ValidFragment")
public class OneButtonAndContentDialogFragment extends DialogFragment implements View.OnClickListener {

	private TextView contentText;
	private TextView rightButton;
	private MyDialogListener listener;

	private String htmlContent;
	private String rightButtonLabel;
	ExtendDismissListener dismissListener;

    public static OneButtonAndContentDialogFragment newInstance() {
        return new OneButtonAndContentDialogFragment();
    }
    /**
     * Keeps the content only in a field, so an instance the system recreates through the
     * no-argument constructor shows the layout's own text.
     */
    public OneButtonAndContentDialogFragment(String htmlContent) {
		super();
		this.htmlContent = htmlContent;
	}
	public OneButtonAndContentDialogFragment() {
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
		View v = inflater.inflate(R.layout.one_button_content_dialog_layout, container, false);
		contentText = (TextView) v.findViewById(R.id.content);
		rightButton = (TextView) v.findViewById(R.id.btn_right);
		rightButton.setOnClickListener(this);
		// htmlContent is set through the one-argument constructor; without it the layout's text
		// stays. It is parsed as HTML, so tags such as font colours render.
		if (htmlContent != null) {
			contentText.setText(Html.fromHtml(htmlContent));
		}
		if (!StringUtil.isEmpty(rightButtonLabel)){
			rightButton.setText(rightButtonLabel);
		}
		getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		return v;
	}

	/**
	 * The tag CommonOneChoiceDialogFragment is also used by OneButtonQfEunsureDialogFragment. In
	 * the fallback path, whichever of the two holds the tag is removed before this one is added.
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
		// The listener is called after the framework's own dismiss handling. It runs on every
		// close, not only after the button is pressed.
		super.onDismiss(dialog);
        LogUtil.e("d--------------------------------------");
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
	/**
	 * Unlike the button listener setter, this one accepts null, which clears the listener.
	 */
	public void setOnExtendDismissListener(ExtendDismissListener dismissListener) {
			this.dismissListener = dismissListener;
	}

	public void setRightBtnText(String text){
		if (rightButton != null){
			rightButton.setText(text);
		}
	}

	/**
	 * A null listener is ignored, so a listener set earlier cannot be cleared through this method.
	 */
	public void setonMyDialogBtnListener(MyDialogListener listener) {
		if (listener != null) {
			this.listener = listener;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_right:
			if ((listener != null) ) {
				// The listener receives this fragment before dismiss runs, so it can still read
				// the fragment's views.
				listener.onConfirm(this);
			}
			dismiss();
			break;
		default:
			break;
		}
	}
}
