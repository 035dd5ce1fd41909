/*
 * Shows the rules for verifying detailed profile data as a static page; the bar's left button
 * closes it.
 */
package com.midenix.peanut.view.activityimpl;

import android.os.Bundle;
import android.view.View;

import com.midenix.peanut.R;
import com.midenix.peanut.view.widget.NavigationBar;

/**
 * 详细资料认证细则
 *
 */
public class DetailRulesActivity extends BaseActivity implements View.OnClickListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_rules);
        ((NavigationBar) findViewById(R.id.navigation)).setLeftBtnOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the navigation bar's left button is registered, and it just finishes the activity.
        switch (v.getId()) {
            case R.id.navi_left_btn:
                finish();
                break;
        }
    }
}
