/*
 * Collects an invitation code in a dialog and sends it through the network API with this fragment
 * as the callback. On a successful response it picks a follow-up dialog from the current user's
 * icon status. The confirm button first notifies any MyDialogListener. It then shows a prompt if
 * the input is empty, or submits the code. The close button notifies cancel and dismisses. Only
 * onSuccess for the invitation URL acts, and the other network callbacks return false and do
 * nothing else.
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
import android.widget.EditText;
import android.widget.TextView;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.HttpException;
import com.dalmerel.net.NetWorkCallBack;
import com.midenix.peanut.R;
import com.midenix.peanut.application.MyApplication;
import com.midenix.peanut.net.NetworkDataApi;
import com.midenix.peanut.util.DialogUtils;
import com.midenix.peanut.util.IntentUtils;
import com.midenix.peanut.util.LogUtil;

@SuppressLint("ValidFragment")
public class PinDialog extends DialogFragment implements
        View.OnClickListener , NetWorkCallBack<BaseResponse>{
	private String message;
	private String hint;

	private TextView contentView;
	private TextView messageView;
	private MyDialogListener listener;

	private Button confirmButton;
	/**
	 * Public so callers can read or prefill the code. It is assigned in onCreateView and is null
	 * before that.
	 */
	public EditText editText;

	public static PinDialog newInstance() {
		return new PinDialog();
	}

	public PinDialog(String message, String hint) {
		super();
		this.message = message;
		this.hint = hint;
	}

	public PinDialog() {
		super();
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
		// The layout supplies the input, the confirm button and a close view, and both clickable
		// views share onClick.
		View view = inflater.inflate(R.layout.dialog_pin, container, false);
		editText = (EditText) view.findViewById(R.id.edit);
		confirmButton = (Button) view.findViewById(R.id.mydialog_confirm_btn);
		confirmButton.setOnClickListener(this);
		view.findViewById(R.id.close).setOnClickListener(this);
		getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		return view;
	}

	/**
	 * The fallback removes whichever fragment holds the tag "dialog", whatever its class, before
	 * adding this one with state loss allowed.
	 */
	public void show(FragmentManager manager) {
		try {
			this.show(manager, "dialog");
		} catch (IllegalStateException e) {
			e.printStackTrace();
			FragmentTransaction ft = manager.beginTransaction();
			Fragment fragmentByTag = getFragmentManager().findFragmentByTag(
					"dialog");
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
			// Dismissing with state loss allowed comes first, and the plain dismiss runs only if
			// this throws.
			super.dismissAllowingStateLoss();
		} catch (Exception e) {
			e.printStackTrace();
			super.dismiss();
		}
	}

	public void setContent(String content) {
		if (contentView != null) {
			contentView.setText(content);
		}
	}

	public void setMessage(String m) {
		if (messageView != null) {
			messageView.setText(message);
		}
	}

	public void setRightBtnText(String text) {
		if (confirmButton != null) {
			confirmButton.setText(text);
		}
	}

	/**
	 * A null listener is ignored, so an earlier listener stays in place.
	 */
	public void setListener(MyDialogListener listener) {
		if (listener != null) {
			this.listener = listener;
		}
	}

	@Override
	public boolean onStart(String url) {
		return false;
	}

	@Override
	public boolean onSuccess(String url, BaseResponse response) {
		// Only the invitation endpoint is handled. A status of 1 means the code was accepted, and
		// any other status shows a wrong-code toast and keeps the dialog open.
		if (url.equals("/confidante/addInvitation.gg")) {
			if (response.getStatus() == 1) {
				UIUtils.showToast("邀请码填写成功");
				// The dialog closes before the follow-up is chosen from the icon status held by
				// the application singleton.
				dismiss();
				int iconStatus = MyApplication.getInstance().getUserView()
						.getIconStatus();
				// Any status other than 0, -1 or 1 shows no follow-up.
				switch (iconStatus) {
//				0是头像审核中
				case 0:
					// Both callbacks are empty, so this listener takes no action on either button.
					DialogUtils.showUserIconCheckingDialogFragment("", "", new MyDialogListener() {
						
						@Override
						public void onConfirm(DialogFragment fragment) {
						}
						
						@Override
						public void onCancel() {
						}
					}, getFragmentManager()) ;
					break;
//					-1为头像没上传过
				case -1:
					DialogUtils.showUploadUserIconDialogFragment("", "", new MyDialogListener() {
						
						@Override
						public void onConfirm(DialogFragment fragment) {
							// Dismisses the prompt before opening the icon upload screen with -1.
							fragment.dismiss();
							IntentUtils.toUploadUserIcon(this, -1);
						}
						
						@Override
						public void onCancel() {
						}
					} , getFragmentManager());
					break;
//					1是可以领红包
				case 1:
					DialogUtils.showGetRedBagDialogFragment("", "", new MyDialogListener() {

						@Override
						public void onConfirm(DialogFragment fragment) {
							// Confirm only dismisses the prompt.
							fragment.dismiss();
						}
						
						@Override
						public void onCancel() {
							
						}
						
					}, getFragmentManager(),false);
					break;	
				default:
					break;
				}
			} else {
				UIUtils.showToast("邀请码错误");
			}
		}
		// Returns false in every case, including the handled one.
		return false;
	}

	@Override
	public boolean onFailure(String url, HttpException error) {
		return false;
	}

	@Override
	public boolean onLoading(String url, long count, long current,
			boolean loadFromNetWork) {
		return false;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.mydialog_confirm_btn:
			// The listener's onConfirm runs before the input is checked, so it is called even when
			// the code is empty.
			if (listener != null) {
				listener.onConfirm(this);
			}
			// Empty input shows a prompt and keeps the dialog open. Otherwise the code is
			// submitted and the dialog stays up until onSuccess sees status 1.
			if(editText.getText() == null || editText.getText().toString().equals("")){
				UIUtils.showToast("请填写邀请码");
			}else{
			NetworkDataApi.getInstance().addInvitation(editText.getText().toString(), this);
			}
			break;
		case R.id.close:
			// Cancel is reported to the listener before the dialog is dismissed.
			if (listener != null) {
				listener.onCancel();
			}
			dismiss();
			break;
		default:
			break;
		}
	}

	public interface OneButtonBtnListener {
		public void onConfirm();
	}

	
}
