/*
 * Opens another user's dynamics page: onCreate copies the "Uid", "UserIcon" and "isSameSex" intent
 * extras into the arguments of a new OthersDynamicsFragment and adds it to R.id.container. Absent
 * string extras pass through as null, and isSameSex falls back to false.
 */
package com.midenix.peanut.view.activityimpl;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.midenix.peanut.R;
import com.midenix.peanut.view.fragmentimpl.OthersDynamicsFragment;

/**
 * 查看他人空间
 */

public class OthersDynamicsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_dynamics);
        OthersDynamicsFragment fragment = new OthersDynamicsFragment();
        Bundle args = new Bundle();
        String uid = getIntent().getStringExtra("Uid");
        args.putString("Uid", uid);
        String iconUrl = getIntent().getStringExtra("UserIcon");
        args.putString("UserIcon", iconUrl);
        boolean isSameSex = getIntent().getBooleanExtra("isSameSex", false);
        args.putBoolean("isSameSex", isSameSex);
        fragment.setArguments(args);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.container, fragment);
        transaction.commit();
    }
}
