/*
 * Wraps a SpaceFragment that fills the whole window and shows the profile space of the user named
 * by KEY_USERID. onCreate copies intent extras into the fragment's arguments. Activity results and
 * back-key presses are handed on to that fragment.
 */
package com.midenix.peanut.view.activityimpl;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;

import com.dalmerel.ui.fragment.IBackPressListener;
import com.midenix.peanut.model.bean.UserView;
import com.midenix.peanut.util.LogUtil;
import com.midenix.peanut.util.StringUtil;
import com.midenix.peanut.view.fragmentimpl.SpaceFragment;

public class HerSpaceActivityCopyOf extends BaseActivity {
	private SpaceFragment spaceFragment;
	IBackPressListener backPressListener;
	private UserView userView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without a user id there is nothing to show, so the activity closes before any fragment
		// is added.
		String lookUserId = getIntent().getStringExtra("KEY_USERID");
		int btnStatus = getIntent().getIntExtra("btn_status",0);
		userView = getIntent().getParcelableExtra("userview");
		LogUtil.i(TAG, "userId---->" + lookUserId);
		if (StringUtil.isEmpty(lookUserId)) {
			finish();
			return;
		}
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		spaceFragment = new SpaceFragment();
		Bundle bundle = new Bundle();
		bundle.putString("KEY_LOOKUSERID", lookUserId);
		bundle.putInt("key_from", getIntent().getIntExtra("key_from", 0));
		bundle.putInt("btn_status", btnStatus);
		// Fixed value 2 tells the fragment which page hosts it.
		bundle.putInt("FLAG_FOMR_PAGE", 2);
		bundle.putString("KEY_RECREASON",getIntent().getStringExtra("KEY_RECREASON") );
		bundle.putParcelable("userview", userView);
		spaceFragment.setArguments(bundle);
		transaction.replace(android.R.id.content, spaceFragment);
		// commitAllowingStateLoss commits even if the activity's state has already been saved,
		// rather than throwing.
		transaction.commitAllowingStateLoss();
		// The fragment acts as the back-press handler, so it can consume the back key before the
		// activity does.
		backPressListener = spaceFragment;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Passes every result to the fragment, which handles requests it started.
		spaceFragment.onActivityResultDefault(requestCode, resultCode, data);
		
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && backPressListener != null) {
			// Only when the fragment reports it handled back is the key consumed; otherwise normal
			// back handling closes the activity.
			if (backPressListener.onBackPress()) {
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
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
