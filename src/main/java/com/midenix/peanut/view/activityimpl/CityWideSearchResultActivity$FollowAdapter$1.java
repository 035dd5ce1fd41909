package com.midenix.peanut.view.activityimpl;

import android.view.View;

import com.midenix.peanut.model.bean.RecommendUserView;
import com.midenix.peanut.util.ToolsUtil;

/**
 * Opens the space page of the clicked user, passing the user id as a string.
 */
final class CityWideSearchResultActivity$FollowAdapter$1 implements View.OnClickListener {
    final CityWideSearchResultActivity.FollowAdapter adapter;
    final RecommendUserView userView;

    CityWideSearchResultActivity$FollowAdapter$1(final CityWideSearchResultActivity.FollowAdapter adapter,
                                                 final RecommendUserView userView) {
        this.adapter = adapter;
        this.userView = userView;
    }

    @Override
    public void onClick(final View v) {
        ToolsUtil.startSpaceActivity(userView.getUserId() + "", 0,
                3, adapter.activity);
    }
}
