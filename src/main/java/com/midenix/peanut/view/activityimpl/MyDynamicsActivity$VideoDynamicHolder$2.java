package com.midenix.peanut.view.activityimpl;

import android.view.View;

import com.midenix.peanut.model.bean.DynamicFeed;
import com.midenix.peanut.util.IntentUtils;

/**
 * Plays the feed's video full screen from its first-frame path and URL. The feed is captured at
 * bind time and must have a non-null video.
 */
final class MyDynamicsActivity$VideoDynamicHolder$2 implements View.OnClickListener {
    final MyDynamicsActivity.VideoDynamicHolder holder;
    final DynamicFeed feed;

    MyDynamicsActivity$VideoDynamicHolder$2(MyDynamicsActivity.VideoDynamicHolder holder, DynamicFeed feed) {
        this.holder = holder;
        this.feed = feed;
    }

    @Override
    public final void onClick(View view) {
        IntentUtils.playVideoFullScreen(holder.this$0, feed.getVideo().getFirstFramePath(), feed.getVideo().getUrl());
    }
}
