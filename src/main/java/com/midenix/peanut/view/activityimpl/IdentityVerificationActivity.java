/*
 * Collects a real name and an ID number and passes both, trimmed, to IDVerifyPresenter for
 * verification. A canSubmit flag blocks repeat taps until the presenter answers through showToast
 * or finish(boolean). finish(true) returns result 1 and closes the screen, while finish(false)
 * sets result -1 and keeps the form open.
 */
package com.midenix.peanut.view.activityimpl;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;

import com.midenix.peanut.R;
import com.midenix.peanut.presenter.IDVerifyPresenter;
import com.midenix.peanut.util.ToolsUtil;
import com.midenix.peanut.view.IdentityVerticationView;
import com.midenix.peanut.view.widget.NavigationBar;

public class IdentityVerificationActivity extends BaseActivity implements OnClickListener,IdentityVerticationView{
	private EditText realNameInput;
	private EditText identityInput;
	private Button actionButton;
	private IDVerifyPresenter presenter;
	
	private boolean canSubmit=true;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a_identityvf);
		presenter = new IDVerifyPresenter(this);
		NavigationBar bar=(NavigationBar) findViewById(R.id.navigation);
		bar.setLeftBtnOnClickListener(this);
		actionButton = (Button) findViewById(R.id.a_identity_action);
		actionButton.setOnClickListener(this);
		realNameInput = (EditText) findViewById(R.id.a_identity_realname);
		identityInput = (EditText) findViewById(R.id.a_identity_identity);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.navi_left_btn:
			finish();
			break;
		case R.id.a_identity_action:
			// Fields are read and trimmed only at tap time, and no local validation happens before
			// the presenter call.
			if (canSubmit && presenter != null) {
				presenter.idVerify(realNameInput.getText().toString()
						.trim(), identityInput.getText().toString().trim());
			}
			// The flag is cleared after every action tap, so further taps are ignored until
			// showToast or finish(boolean) sets it back to true.
			canSubmit=false;
			break;
		default:
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	public void showToast(String message) {
		// A presenter message also re-enables submission, so the user can correct the input and
		// try again.
		canSubmit=true;
		ToolsUtil.showToast(this, message);
	}

	@Override
	public void finish(boolean success) {
		// Success sets result 1 and closes. Failure sets result -1 but leaves the form open for
		// another attempt.
		if (success) {
			setResult(1);
			finish();
		}else{
			setResult(-1);
		}
		canSubmit=true;
	}
}
