/*
 * Shows an optional title, a message and one confirm button. Pressing the button calls
 * OneButtonBtnListener.onConfirm and then dismisses the dialog. The constructors keep the title,
 * message and button text in fields, and onCreateView applies them after inflating the layout. It
 * hides the title view when the title is empty. The setters write to the views directly, so they
 * do nothing until onCreateView has run.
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
import android.widget.TextView;

import com.dalmerel.common.utils.StringUtils;
import com.midenix.peanut.R;
import com.midenix.peanut.util.LogUtil;
import com.midenix.peanut.util.StringUtil;

@SuppressLint("ValidFragment")
public class OneButtonDialog extends DialogFragment implements View.OnClickListener {

	private TextView titleText;
	private TextView messageText;
	private Button confirmButton;
	private OneButtonBtnListener listener;
	private String title;
	private String message;
	private String buttonText;
	public static OneButtonDialog newInstance() {
		return  new OneButtonDialog();
	}

	public OneButtonDialog(String title,String message) {
		super();
		this.title = title;
		this.message = message;
	}
	/**
	 * buttonText replaces the layout's label only when it is non-empty; otherwise the label from
	 * the layout stays.
	 */
	public OneButtonDialog(String title,String message,String buttonText) {
		super();
		this.title = title;
		this.message = message;
		this.buttonText=buttonText;
	}
	public OneButtonDialog() {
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
		View v = inflater.inflate(R.layout.dialog_one_button, container, false);
		// The title goes into the view with id mydialog_content, which is also the view that
		// setContent writes to.
		titleText = (TextView) v.findViewById(R.id.mydialog_content);
         messageText= (TextView) v.findViewById(R.id.tv_dialog_message);
		confirmButton = (Button) v.findViewById(R.id.mydialog_confirm_btn);
		confirmButton.setOnClickListener(this);
		// An empty title hides the view with GONE, so it takes no space and the message moves up.
		if (StringUtils.isEmpty(title)){
			titleText.setVisibility(View.GONE);
		}else {
			titleText.setText(title);
		}

		// The message is set every time; a null message leaves the view empty.
		messageText.setText(message);
		if (!StringUtil.isEmpty(buttonText)){
			confirmButton.setText(buttonText);
		}
		getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		return v;
	}

	/**
	 * Shows the dialog under the tag OneButtonDialog. On IllegalStateException it removes any
	 * fragment holding that tag and adds this one, committing with state loss allowed.
	 */
	public void show(FragmentManager mFragmentManager) {
		try {
			show(mFragmentManager, "OneButtonDialog");
		} catch (IllegalStateException e) {
			e.printStackTrace();
			FragmentTransaction ft = mFragmentManager.beginTransaction();
			Fragment prev = getFragmentManager().findFragmentByTag("OneButtonDialog");
			if (prev != null) {
				ft.remove(prev);
			}
			ft.add(this, "OneButtonDialog");
			ft.commitAllowingStateLoss();
			LogUtil.e("MyDialogFragment", "", e);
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
		if (titleText != null) {
			titleText.setText(content);
		}
	}
	public void setMessage(String content) {
		if (messageText != null) {
			messageText.setText(content);
		}
	}

	public void setRightBtnText(String text){
		if (confirmButton != null){
			confirmButton.setText(text);
		}
	}

	/**
	 * A null listener is ignored, and any listener set earlier stays in place.
	 */
	public void setonOneButtonBtnListener(OneButtonBtnListener listener) {
		if (listener != null) {
			this.listener = listener;
		}
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case  R.id.mydialog_confirm_btn:
			if ((listener != null) ) {
				// The callback takes no arguments, so the listener gets no reference to this
				// dialog.
				listener.onConfirm();
			}
			dismiss();
			break;
		default:
			break;
		}
	}
	/**
	 * This is a separate interface from the one of the same name nested in NewTaskDialogFragment;
	 * the listener setter accepts only this one.
	 */
	public interface OneButtonBtnListener {

		void onConfirm();

	}
}
