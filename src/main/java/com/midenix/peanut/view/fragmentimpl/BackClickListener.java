/*
 * Back-button click handler that ends the screen by calling finish on the RankFragment passed to
 * its constructor.
 */
package com.midenix.peanut.view.fragmentimpl;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
    BackClickListener(RankFragment rankFragment){
        this.rankFragment=rankFragment;
    }
    RankFragment rankFragment;

    @Override
    public final void onClick(View view) {
        rankFragment.finish();
    }
}
