/*
 * Click handler on the first guide overlay itself; a tap anywhere on it hides the overlay with
 * GONE, so it takes no space.
 */
package com.midenix.peanut.view.fragmentimpl;

import android.view.View;

final class Guide1CloseListener implements View.OnClickListener {
    Guide1CloseListener(RankFragment rankFragment){
        this.rankFragment=rankFragment;
    }
    RankFragment rankFragment;

    @Override
    public final void onClick(View view) {
        rankFragment.guideLayout1.setVisibility(View.GONE);
    }
}
