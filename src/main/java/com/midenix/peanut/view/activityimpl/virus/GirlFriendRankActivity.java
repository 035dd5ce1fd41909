/*
 * Shows the girlfriend ranking screen by inflating its layout and keeping a public handle on the
 * RankGfFragment that the layout places in container1.
 */
package com.midenix.peanut.view.activityimpl.virus;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.midenix.peanut.R;
import com.midenix.peanut.view.activityimpl.BaseActivity;
import com.midenix.peanut.view.fragmentimpl.virus.RankGfFragment;

public class GirlFriendRankActivity extends BaseActivity {
    public RankGfFragment rankFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rank_gf);
        FragmentManager fragmentManager = getSupportFragmentManager();
        // findFragmentById returns null when container1 holds no fragment.
        rankFragment = (RankGfFragment) fragmentManager.findFragmentById(R.id.container1);

    }
}
