/*
 * Shows a titleless dialog with a message, a confirm button and a cancel button over a transparent
 * window background. The message and button label given to the constructors are applied once the
 * view is inflated in onCreateView, while setContent and setRightBtnText write straight to the
 * views and so only act after inflation. Cancel dismisses and then notifies the listener, but
 * confirm only hands this fragment to the listener. show and dismiss each try the normal call and
 * fall back to a state-loss-tolerant path.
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

import com.midenix.peanut.R;
import com.midenix.peanut.util.LogUtil;
import com.midenix.peanut.util.StringUtil;

/**
 * The lint suppression is needed because of the argument constructors; values they set live only
 * in fields, so a framework recreation through the no-arg constructor leaves them null.
 */
@SuppressLint("ValidFragment")
public class SingleButtonDialogFragment extends DialogFragment implements View.OnClickListener {

	private String content;
	private String rightBtnText;
	private Button confirmButton;
	private TextView contentView;
	private MyDialogListener listener;
	
	public static SingleButtonDialogFragment newInstance() {
		return new SingleButtonDialogFragment();
	}
	
	public SingleButtonDialogFragment(String content) {
		this.content = content;
	}

	public SingleButtonDialogFragment(String content, String rightBtnText) {
		this.content = content;
		this.rightBtnText = rightBtnText;
	}

	public SingleButtonDialogFragment() {
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Theme 0 keeps the default dialog theme; only the title area is removed.
		setStyle(STYLE_NO_TITLE, 0);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.dialog_singlebutton, container, false);
		contentView = (TextView) view.findViewById(R.id.mydialog_content);
		
	    confirmButton = (Button) view.findViewById(R.id.mydialog_confirm_btn);
		view.findViewById(R.id.mydialog_cancel_btn).setOnClickListener(this);
		confirmButton.setOnClickListener(this);
		contentView.setText(content);
		// A null or empty label keeps the button text from the layout.
		if(!StringUtil.isEmpty(rightBtnText))
           confirmButton.setText(rightBtnText);
		// The transparent ColorDrawable replaces the default dialog frame.
		getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));    
		return view;
	}
	
	public void show(FragmentManager fragmentManager) {
		try {
			show(fragmentManager, "SingleButtonDialogFragment");
		} catch (IllegalStateException e) {
			e.printStackTrace();
			FragmentTransaction transaction = fragmentManager.beginTransaction();
	        Fragment prev = getFragmentManager().findFragmentByTag("SingleButtonDialogFragment");
	        if (prev != null) {
	            transaction.remove(prev);
	        }
	        transaction.add(this, "SingleButtonDialogFragment");
			transaction.commitAllowingStateLoss();
			LogUtil.e("SingleButtonDialogFragment", "", e);
		}
	}
	
	@Override
	public void dismiss() {
		try{
			// Dismissing allowing state loss avoids the same exception after state save; plain
			// dismiss is the fallback.
			super.dismissAllowingStateLoss();
		}catch (Exception e){
			e.printStackTrace();
			super.dismiss();
		}
	}
	
	public void setContent(String content){
		// Before onCreateView the view is null and the call does nothing, so the constructor text
		// is what shows.
		if(contentView!=null){
			contentView.setText(content);
		}
	}
	
	public void setRightBtnText(String rightBtnText) {
		if(confirmButton!=null) confirmButton.setText(rightBtnText);
	}
	
	public void setonMyDialogBtnListener(MyDialogListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.mydialog_cancel_btn://取消
			// Dismiss runs before onCancel, so the listener is called with the dialog already
			// closing.
			dismiss();
			if (listener != null) listener.onCancel();
			break;
		case R.id.mydialog_confirm_btn://确认
			// Confirm does not dismiss; the listener gets this fragment and must close it itself.
			if (listener != null) listener.onConfirm(this);
			break;
		default:
			break;
		}
	}
	
}
