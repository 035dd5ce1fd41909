package com.midenix.peanut.view.fragmentimpl;

import android.support.v4.app.DialogFragment;

import com.midenix.peanut.view.custome.CommonDialogListener;

final class MyFansListFragment$3 implements CommonDialogListener {

    final MyFansListFragment fragment;

    MyFansListFragment$3(MyFansListFragment myfanslistfragment) {
        fragment = myfanslistfragment;
    }

    @Override
    public final void onCancel(DialogFragment dialogfragment) {
    }

    /**
     * Confirming only dismisses the dialog, and cancelling does nothing, so neither choice leads
     * to any further action.
     */
    @Override
    public final void onConfirm(DialogFragment dialogfragment) {
        dialogfragment.dismiss();
    }
}
