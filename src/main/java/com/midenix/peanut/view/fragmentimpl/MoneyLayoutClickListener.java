/*
 * Click handler for the get-money area: it calls DialogUtils.showImageTextDialogNew with a null
 * first argument, the fragment's activity and that activity's support fragment manager.
 */
package com.midenix.peanut.view.fragmentimpl;

import android.view.View;

import com.midenix.peanut.util.DialogUtils;

final class MoneyLayoutClickListener implements View.OnClickListener {
    MoneyLayoutClickListener(RankFragment rankFragment){
        this.rankFragment=rankFragment;
    }
    RankFragment rankFragment;

    @Override
    public final void onClick(View view) {
        DialogUtils.showImageTextDialogNew(null,rankFragment.getActivity().getSupportFragmentManager(),rankFragment.getActivity());
    }
}
