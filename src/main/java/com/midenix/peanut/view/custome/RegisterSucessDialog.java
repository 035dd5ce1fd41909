/*
 * Shows a title-less dialog on a transparent window with an optional message and a close icon,
 * where both the close icon and the OK button dismiss it. The message and the close-icon
 * visibility are only stored by their setters and applied once in onViewCreated, so callers must
 * set them before the dialog's view is created.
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

public class RegisterSucessDialog extends DialogFragment {
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The transparent background lets the inflated layout's own shape show instead of the
		// default dialog frame, and the title feature is requested before the content view is
		// returned.
		getDialog().getWindow().setBackgroundDrawable(new	ColorDrawable(Color.TRANSPARENT));
		getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
		return View.inflate(getActivity(), R.layout.dialog_register_sucess, null);
	}
	public static RegisterSucessDialog getInstance(){
		 RegisterSucessDialog dialog = new RegisterSucessDialog();
		return  dialog;
	 }
	private TextView contentText ;
	private View closeView ;
	private String content ;
	/**
	 * Defaults to true, so the close icon shows unless setCloseButtonVisible(false) was called
	 * before the view was created.
	 */
	private boolean closeButtonVisible = true;
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		contentText = (TextView) view.findViewById(R.id.tv_content);
		closeView = view.findViewById(R.id.iv_close);
		closeView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		view.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		// When StringUtil reports the message empty, the text defined in the layout is kept.
		if(!StringUtil.isEmpty(content)){
			contentText.setText(content);
		}
		if(closeButtonVisible){
			closeView.setVisibility(View.VISIBLE);
		}else{
			closeView.setVisibility(View.GONE);
		}
	}
	public void setContent(String content){
		this.content = content ;
	}

	public void setCloseButtonVisible(boolean visibale){
		this.closeButtonVisible =visibale;
	}

}
