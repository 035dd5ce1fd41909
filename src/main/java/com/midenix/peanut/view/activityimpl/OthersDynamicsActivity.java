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
        OthersDynamicsFragment f = new OthersDynamicsFragment();
        Bundle b = new Bundle();
        String uid = getIntent().getStringExtra("Uid");
        b.putString("Uid", uid);
        String iconUrl = getIntent().getStringExtra("UserIcon");
        b.putString("UserIcon", iconUrl);
        boolean isSameSex = getIntent().getBooleanExtra("isSameSex", false);
        b.putBoolean("isSameSex", isSameSex);
        f.setArguments(b);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.container, f);
        transaction.commit();
    }
}
