/*
 * Shows a one-button dialog with a message, a balance line built from an integer, an optional
 * custom button label and an optional close icon. onViewCreated reads these fields once, so
 * callers must set them through the setters before the view is built. Setter calls made later do
 * not refresh the view. The OK button dismisses first and then forwards the click to the caller's
 * listener, while the close icon only dismisses.
 */
package com.midenix.peanut.view.custome;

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
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.midenix.peanut.R;
import com.midenix.peanut.util.StringUtil;

public class PayMeetDialog extends DialogFragment {

	/**
	 * Integer shown after the balance label, which is 0 when setBei is never called.
	 */
	private int bei;
	private String content;

	private TextView contentView;
	private TextView beiView;
	private Button okButton;
	private String buttonText;

	android.view.View.OnClickListener clickListener;

	private boolean closeButtonVisible = true;
	private View closeView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The window is adjusted before inflating, so the dialog has no title bar and a
		// transparent background behind the layout.
		getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Inflated without a parent, so the layout params of the layout's root element are not
		// applied.
		return View.inflate(getActivity(), R.layout.dialog_pay_dialog, null);
	}

	public static PayMeetDialog getInstance() {
		return new PayMeetDialog();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		contentView = (TextView) view.findViewById(R.id.tv_content);
		beiView = (TextView) view.findViewById(R.id.tv_bei);
		closeView = view.findViewById(R.id.iv_close);
		closeView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		okButton = (Button) view.findViewById(R.id.btn_ok);
		// A null or empty button text keeps the layout's label.
		if (!StringUtil.isEmpty(buttonText)) {
			okButton.setText(buttonText);
		}
		okButton.setOnClickListener(new View.OnClickListener() {
		

			@Override
			public void onClick(View v) {
				dismiss();
				if(clickListener!=null){
					clickListener.onClick(v);
				}
			}
		});
		// Empty content leaves the layout's default text in place.
		if (!StringUtil.isEmpty(content)) {
			contentView.setText(content);
		}
		// The balance line is always written, so a balance of 0 still shows.
		beiView.setText("诚意金余额："+bei);
		// true, the default, shows the close icon and false hides it.
		if(closeButtonVisible){
			closeView.setVisibility(View.VISIBLE);
		}else{
			closeView.setVisibility(View.GONE);
		}
	}

	@Override
	public void show(FragmentManager manager, String tag) {
		try {
			super.show(manager, tag);
		} catch (IllegalStateException e) {
			e.printStackTrace();
			FragmentTransaction ft = manager
					.beginTransaction();
			Fragment fragmentByTag = getFragmentManager().findFragmentByTag(
					tag);
			if (fragmentByTag != null) {
				ft.remove(fragmentByTag);
			}
			ft.add(this, tag);
			ft.commitAllowingStateLoss();
		}
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setBei(int bei) {
		this.bei = bei;

	}

	/**
	 * Takes effect only if called before the view is created, since onViewCreated is the only
	 * reader.
	 */
	public void settBtnText(String text) {
		buttonText = text;
	}

	public void setCloseButtonVisible(boolean visible) {
		this.closeButtonVisible = visible;
	}

	public void setListener(View.OnClickListener clickListener) {
		this.clickListener = clickListener;
		
	}
}
