/*
 * Shows the activity_rank layout and keeps the RankFragment declared at container1 in a public
 * field so other code can reach it.
 */
package com.midenix.peanut.view.activityimpl;

import android.os.Bundle;

import com.midenix.peanut.R;
import com.midenix.peanut.view.fragmentimpl.RankFragment;

public class RankActivity extends BaseActivity {
    public RankFragment rankFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rank);
        rankFragment = (RankFragment) getSupportFragmentManager().findFragmentById(R.id.container1);
    }
}
