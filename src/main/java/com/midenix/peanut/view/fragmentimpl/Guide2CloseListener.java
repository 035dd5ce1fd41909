/*
 * Click handler on the second guide overlay itself; a tap anywhere on it hides the overlay with
 * GONE, so it takes no space.
 */
package com.midenix.peanut.view.fragmentimpl;

import android.view.View;

final class Guide2CloseListener implements View.OnClickListener {
    Guide2CloseListener(RankFragment rankFragment){
        this.rankFragment=rankFragment;
    }
    RankFragment rankFragment;

    @Override
    public final void onClick(View view) {
        rankFragment.guideLayout2.setVisibility(View.GONE);
    }
}
