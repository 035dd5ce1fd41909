/*
 * Shows the activity_rank_to_a layout and keeps the RankFragmentToA declared at container1 in a
 * public field so other code can reach it.
 */
package com.midenix.peanut.view.activityimpl;

import android.os.Bundle;

import com.midenix.peanut.R;
import com.midenix.peanut.view.fragmentimpl.RankFragmentToA;

public class RankActivityToA extends BaseActivity {
    public RankFragmentToA rankFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rank_to_a);
        rankFragment = (RankFragmentToA) getSupportFragmentManager().findFragmentById(R.id.container1);
    }


}
