package com.midenix.peanut.view.activityimpl;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.DefaultCallBack;
import com.dalmerel.net.HttpException;
import com.midenix.peanut.model.bean.RecommendUserView;
import com.midenix.peanut.util.ChatUtils;
import com.midenix.peanut.util.ToolsUtil;

/**
 * Result handler for a follow request made from a list row. Both paths still return the default
 * callback's result.
 */
final class CityWideSearchResultActivity$FollowAdapter$3 extends DefaultCallBack {
    final CityWideSearchResultActivity.FollowAdapter adapter;
    final RecommendUserView userView;
    final CityWideSearchResultActivity.UserViewHolder holder;

    CityWideSearchResultActivity$FollowAdapter$3(final CityWideSearchResultActivity.FollowAdapter adapter,
                                                                    final RecommendUserView userView, final CityWideSearchResultActivity.UserViewHolder holder) {
        this.adapter = adapter;
        this.userView = userView;
        this.holder = holder;
    }

    @Override
    public boolean onSuccess(final String s, final Object obj) {
        // Updates the follow state for this user. A follow message is inserted only when
        // ToolsUtil.isMan() is true.
        CityWideSearchResultActivity.FollowAdapter.onFollowSuccess(userView.getUserId());
        if (ToolsUtil.isMan()) {
            ChatUtils.insertFollowMsg(userView.getUserId() + "",
                    userView.getUserIcon(), userView.getUserIcon());
        }
        return super.onSuccess(s, obj);
    }

    @Override
    public boolean onFailure(final String s, final HttpException e) {
        // Enables the row's follow button again so the user can retry.
        CityWideSearchResultActivity.FollowAdapter.setFollowButtonEnabled(holder, true);
        UIUtils.showToast(ToolsUtil.followText() + "失败");
        return super.onFailure(s, e);
    }
}
