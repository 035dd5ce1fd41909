package com.midenix.peanut.view.fragmentimpl;

import android.view.View;

import com.midenix.peanut.util.IntentUtils;

final class MyFansListFragment$1 implements View.OnClickListener {

    final MyFansListFragment fragment;

    MyFansListFragment$1(MyFansListFragment myfanslistfragment) {
        fragment = myfanslistfragment;
    }

    /**
     * Opens the fans folder for the owning fragment, passing 0 and no extra data.
     */
    @Override
    public final void onClick(View view) {
        IntentUtils.toMyFansFolder(fragment, 0, null);
    }
}
