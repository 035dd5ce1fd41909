/*
 * Dialog that takes an invite code and hands any non-empty entry, together with the dialog itself,
 * to UploadAvatarPresenter.userInvite. loadInviteMessage shows the outcome in the message line. On
 * success it waits one second, then hides the keyboard, closes the dialog and marks the invite
 * text read-only on the hosting activity.
 */
package com.midenix.peanut.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalmerel.model.response.BaseResponse;
import com.midenix.peanut.R;
import com.midenix.peanut.presenter.UploadAvatarPresenter;
import com.midenix.peanut.util.KeyBoardUtil;
import com.midenix.peanut.view.activityimpl.UploadAvatarActivity;

public class InviteDialog extends Dialog {

	private Button	okButton;
	private ImageView closeView;
	private TextView messageText;
	private EditText inviteEdit;
	private UploadAvatarPresenter presenter;
	/**
	 * Used for the keyboard service and the success callback. The success path casts it to
	 * UploadAvatarActivity, so the dialog must be created with that activity.
	 */
	private Context context;

	public InviteDialog(Context context, int theme, UploadAvatarPresenter presenter) {
		super(context, theme);
		this.presenter = presenter;
		this.context = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View view = LayoutInflater.from(getContext()).inflate(R.layout.invite_dialog, null);
		setContentView(view);
		closeView = (ImageView)view.findViewById(R.id.close);
		okButton = (Button)view.findViewById(R.id.invite_ok);
		messageText = (TextView)view.findViewById(R.id.invite_message);
		inviteEdit = (EditText)view.findViewById(R.id.edit);
		KeyBoardUtil.openKeybord(inviteEdit,context);
		closeView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dismiss();
			}
		});

		okButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (inviteEdit.getText() != null && !inviteEdit.getText().toString().equals("")) {
					presenter.userInvite(inviteEdit.getText() + "", InviteDialog.this);
				}
			}
		});
	}

	@Override
	public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
		super.setOnDismissListener(listener);
	}

	/**
	 * Uses views that are set up in onCreate, so it may be called only after the dialog has been
	 * shown. A Handler built with no arguments binds to the calling thread's Looper, so the call
	 * must come from a thread that has one, such as the main thread.
	 */
	public void loadInviteMessage(BaseResponse response) {
		String message;
		// Only 1 counts as success; any other value shows the error text and leaves the dialog
		// open for another try.
		if (response.getIsSucceed() == 1) {
			message = "邀请成功";
			new Handler().postDelayed(new Runnable() {

				@Override
				public void run() {
					InputMethodManager imm = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(inviteEdit.getWindowToken(), 0);
					dismiss();
					((UploadAvatarActivity)InviteDialog.this.context).setInviteTextReadOnly();
				}
			}, 1000);

		}else {
			message = "验证码错误，请重新输入";
		}

		messageText.setText(message);
	}


}
