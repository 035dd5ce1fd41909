/*
 * Hosts a VisitorFragment declared in the activity_visitor layout and keeps a public reference to
 * it, looked up by the container1 id after setContentView inflates the layout; score is not set
 * here.
 */
package com.midenix.peanut.view.activityimpl;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.midenix.peanut.R;
import com.midenix.peanut.view.fragmentimpl.VisitorFragment;

public class VisitorActivity extends FragmentActivity {
	public String score;
	public VisitorFragment attentFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_visitor);
		attentFragment = (VisitorFragment) getSupportFragmentManager()
				.findFragmentById(R.id.container1);

	}
}
