package com.midenix.peanut.view.fragmentimpl;

import android.view.View;

import com.midenix.peanut.model.response.FollowersResponse;
import com.midenix.peanut.util.ToolsUtil;

final class MyFansListFragment$FollowerViewHolder$1 implements android.view.View.OnClickListener {

    final MyFansListFragment.FollowerViewHolder this$1;
    final FollowersResponse.FollowersBean val$bean;

    MyFansListFragment$FollowerViewHolder$1(MyFansListFragment.FollowerViewHolder holder, FollowersResponse.FollowersBean followersbean) {
        this$1 = holder;
        val$bean = followersbean;
    }

    @Override
    public final void onClick(View view) {
        // The space-page source follows the fragment type: 1 gives 11, 2 gives 12, and anything
        // else gives 0. The user id is passed as a string.
        int from = 0;
        if(this$1.this$0.type == 1)
            from = 11;
        else
        if(this$1.this$0.type == 2)
            from = 12;
        ToolsUtil.startSpaceActivity((new StringBuilder()).append(val$bean.getFollowUserView().getUserId()).append("").toString(), 0, from, this$1.this$0.getActivity());
    }
}
