/*
 * Shows the about screen: it fills the version label from this app's own package info, closes on
 * the navigation bar's left button and opens a dialog when the logo is tapped. The activity itself
 * is the one click listener for these views and dispatches on view id.
 */
package com.midenix.peanut.view.activityimpl;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.midenix.peanut.R;
import com.midenix.peanut.util.StringUtil;
import com.midenix.peanut.view.custome.ConfigDialog;
import com.midenix.peanut.view.widget.NavigationBar;

public class AboutActivity extends BaseActivity implements View.OnClickListener {

	private ImageView voiceImage;
	/**
	 * Created with the activity and kept for its lifetime, so every logo tap shows the dialog
	 * through this same helper instance.
	 */
	ConfigDialog.DialogHelper dialogHelper = new ConfigDialog.DialogHelper();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a_about);

		NavigationBar navigationBar = (NavigationBar) findViewById(R.id.navigation);
		navigationBar.setLeftBtnOnClickListener(this);

		// version info
		TextView versionTextView = (TextView) findViewById(R.id.about_version);
		findViewById(R.id.about_logo_iv).setOnClickListener(this);
		voiceImage = (ImageView) findViewById(R.id.voice);

		voiceImage.setOnClickListener(this);

		// Looks up this app's own package; an empty version name leaves the label with whatever
		// text the layout gives it, and a lookup failure only prints the stack trace.
		try {
			PackageManager manager = getPackageManager();
			PackageInfo info = manager.getPackageInfo(getPackageName(), 0);
			String version = info.versionName;
			if (!StringUtil.isEmpty(version)) {
				versionTextView.setText("Version " + version);
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.navi_left_btn:
			finish();
			break;


		case R.id.about_logo_iv:
			dialogHelper.show(AboutActivity.this);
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
}
