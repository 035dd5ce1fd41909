/*
 * Click handler on the second guide's image: it opens the space screen of
 * RankFragment.giftTopUserId, and does nothing while that id is null or empty.
 */
package com.midenix.peanut.view.fragmentimpl;

import android.view.View;

import com.midenix.peanut.util.ToolsUtil;

final class Guide2ClickListener implements View.OnClickListener {
    Guide2ClickListener(RankFragment rankFragment){
        this.rankFragment=rankFragment;
    }
    RankFragment rankFragment;

    @Override
    public final void onClick(View view) {
        if (rankFragment.giftTopUserId != null && !rankFragment.giftTopUserId.equals("")) {
            ToolsUtil.startSpaceActivity(rankFragment.giftTopUserId, 0, 0, rankFragment.getActivity());
        }
    }
}
