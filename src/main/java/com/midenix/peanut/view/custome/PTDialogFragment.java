/*
 * Shows a two-button confirm dialog with a message and a clear-cache option the user can toggle.
 * Text passed to the constructor is applied when the view is inflated. The setters only change
 * views that already exist. Button clicks go to a MyDialogListener and also close the dialog, and
 * the clear-cache row flips a flag that callers read through isClearCache. When the host's state
 * is already saved, show and dismiss fall back to fragment transactions and dismissals that
 * tolerate state loss.
 */
package com.midenix.peanut.view.custome;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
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

@SuppressLint("ValidFragment")
public class PTDialogFragment extends DialogFragment implements
        View.OnClickListener {
	private String content;
	private String leftButtonText;
	private String rightButtonText;
	private TextView contentView;
	private MyDialogListener listener;
	private Button leftButton;
	private Button rightButton;
	private TextView clearCacheView;
	/**
	 * Starts checked, so isClearCache returns true if the user never touches the option.
	 */
	private boolean clearCacheChecked = true;

	public static PTDialogFragment newInstance() {
		return new PTDialogFragment();
	}

	/**
	 * Stores only the message for onCreateView to apply, so both buttons keep the labels from the
	 * layout.
	 */
	public PTDialogFragment(String content) {
		super();
		this.content = content;
	}

	public PTDialogFragment() {
		super();
	}

	/**
	 * A null or empty button text keeps that button's layout label, as checked in onCreateView.
	 */
	public PTDialogFragment(String content, String leftButtonText,
			String rightButtonText) {
		super();
		this.content = content;
		this.leftButtonText = leftButtonText;
		this.rightButtonText = rightButtonText;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(DialogFragment.STYLE_NO_TITLE, 0);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		Bundle args = getArguments();
		View view = inflater.inflate(R.layout.ptdialog_layout, container, false);
		contentView = (TextView) view.findViewById(R.id.mydialog_content);
		leftButton = (Button) view.findViewById(R.id.mydialog_cancel_btn);
		rightButton = (Button) view.findViewById(R.id.mydialog_confirm_btn);
		clearCacheView = (TextView) view.findViewById(R.id.clear_cache);
		leftButton.setOnClickListener(this);
		rightButton.setOnClickListener(this);
		clearCacheView.setOnClickListener(this);
		contentView.setText(content);
		// A custom left label also switches the left button to the grey color resource, while a
		// custom right label changes only the text.
		if (!StringUtil.isEmpty(leftButtonText)) {
			leftButton.setText(leftButtonText);
			leftButton.setTextColor(getResources().getColor(
					R.color.color_a0a0a0));
		}
		if (!StringUtil.isEmpty(rightButtonText)) {
			rightButton.setText(rightButtonText);
		}

		// A transparent window background lets the layout's own shape show instead of the default
		// dialog frame.
		getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		return view;
	}

	/**
	 * Adds the dialog under the fixed tag "dialog". If show throws IllegalStateException, it
	 * removes any fragment already holding that tag and commits a new add with state loss allowed.
	 */
	public void show(FragmentManager manager) {
		try {
			this.show(manager, "dialog");
		} catch (IllegalStateException e) {
			e.printStackTrace();
			FragmentTransaction ft = manager.beginTransaction();
			Fragment fragmentByTag = getFragmentManager().findFragmentByTag(
					"dialog");
			// Removing the tagged fragment in the same transaction as the add keeps at most one
			// fragment under "dialog" on this fallback path.
			if (fragmentByTag != null) {
				ft.remove(fragmentByTag);
			}
			ft.add(this, "dialog");
			ft.commitAllowingStateLoss();
			LogUtil.e("MyDialogFragment", "", e);
		}
	}

	@Override
	public void dismiss() {
		try {
			// Dismissing with state loss allowed avoids the exception a plain dismiss raises after
			// the host's state is saved, and the plain dismiss runs only if this call throws.
			super.dismissAllowingStateLoss();
		} catch (Exception e) {
			e.printStackTrace();
			super.dismiss();
		}
	}

	/**
	 * Calls made before onCreateView are ignored and not stored, so text set that early never
	 * appears.
	 */
	public void setContent(String content) {
		if (contentView != null) {
			contentView.setText(content);
		}
	}

	public void setLeftBtnText(String lT) {
		if (leftButton != null) {
			leftButton.setText(lT);
		}
	}

	public void setRightBtnText(String rT) {
		if (rightButton != null) {
			rightButton.setText(rT);
		}
	}

	/**
	 * A null listener is ignored, so a listener set earlier cannot be cleared this way.
	 */
	public void setonMyDialogBtnListener(MyDialogListener listener) {
		if (listener != null) {
			this.listener = listener;
		}
	}

	public boolean isClearCache() {
		return clearCacheChecked;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Confirm notifies the listener before dismissing and passes this fragment, so the
		// listener can still read isClearCache. Cancel dismisses first and then notifies.
		case R.id.mydialog_confirm_btn:
			if (listener != null) {
				listener.onConfirm(this);
			}
			dismiss();
			break;
		case R.id.mydialog_cancel_btn:
			dismiss();
			if (listener != null) {
				listener.onCancel();
			}
			break;

		case R.id.clear_cache:
			// The icon chosen is the state after the toggle. When the box is checked it switches
			// to the unselected box, and the flag then flips to false.
			Drawable drawable = clearCacheChecked 
					? getResources().getDrawable(R.drawable.check_box_unselect)
					: getResources().getDrawable(R.drawable.check_box_select);
					clearCacheView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
					clearCacheChecked = !clearCacheChecked;
			break;

		default:
			break;
		}
	}

}
