/*
 * Click handler for the publish button: it calls UmsAgentManager.homePublish, then starts
 * ReleaseActivity for a result from the fragment's activity, with request code 2 and a new
 * VideoSessionClientFactoryImpl.
 */
package com.midenix.peanut.view.fragmentimpl;

import android.view.View;

import com.duanqu.qupaicustomuidemo.session.VideoSessionClientFactoryImpl;
import com.midenix.peanut.util.UmsAgentManager;
import com.midenix.peanut.view.activityimpl.ReleaseActivity;

final class AddClickListener implements View.OnClickListener {
    AddClickListener(RankFragment rankFragment){
        this.rankFragment=rankFragment;
    }
    RankFragment rankFragment;

    @Override
    public final void onClick(View view) {
        UmsAgentManager.homePublish();
        (new ReleaseActivity.Request(new VideoSessionClientFactoryImpl(), null)).startForResult(rankFragment.getActivity(), 2);
    }
}
