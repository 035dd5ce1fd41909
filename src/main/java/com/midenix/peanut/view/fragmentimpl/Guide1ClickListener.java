/*
 * Click handler on the first guide's image: it opens the space screen of RankFragment.maleUserId,
 * and does nothing while that id is null or empty.
 */
package com.midenix.peanut.view.fragmentimpl;

import android.view.View;

import com.midenix.peanut.util.ToolsUtil;

final class Guide1ClickListener implements View.OnClickListener {
    Guide1ClickListener(RankFragment rankFragment){
        this.rankFragment=rankFragment;
    }
    RankFragment rankFragment;

    @Override
    public final void onClick(View view) {
        if (rankFragment.maleUserId != null && !rankFragment.maleUserId.equals("")) {
            ToolsUtil.startSpaceActivity(rankFragment.maleUserId, 0, 0, rankFragment.getActivity());
        }
    }
}
