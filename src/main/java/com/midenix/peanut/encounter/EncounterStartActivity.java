/*
 * Entry screen that adds one fragment based on ToolsUtil.isMan(): EncounterStartFragment when it
 * is true, EncounterReceiveFragment otherwise.
 */
package com.midenix.peanut.encounter;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.midenix.peanut.R;
import com.midenix.peanut.util.ToolsUtil;
import com.midenix.peanut.view.activityimpl.BaseActivity;

/**
 * 邂逅入口Activity，按性别加载对应的fragment
 */
public class EncounterStartActivity extends BaseActivity {
	private FrameLayout content;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_enter_encounter);
		content = (FrameLayout) findViewById(R.id.encounter_start_content);

		Bundle args = new Bundle();
		// On re-creation the fragment manager restores the fragment that was already added, so
		// adding another here would stack a second copy.
		if(savedInstanceState != null) {
			return;
		}
		if(ToolsUtil.isMan()) {
			EncounterStartFragment fragment = new EncounterStartFragment();
			// commitAllowingStateLoss lets the transaction go through even if the activity state
			// has already been saved.
			getSupportFragmentManager().beginTransaction().add(R.id.encounter_start_content, fragment).commitAllowingStateLoss();
		}else{
			EncounterReceiveFragment fragment = new EncounterReceiveFragment();
			getSupportFragmentManager().beginTransaction().add(R.id.encounter_start_content, fragment).commitAllowingStateLoss();
		}
	}
}
