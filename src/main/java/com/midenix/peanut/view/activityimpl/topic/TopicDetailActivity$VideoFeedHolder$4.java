package com.midenix.peanut.view.activityimpl.topic;

import android.view.View;

import com.midenix.peanut.model.bean.DynamicFeed;
import com.midenix.peanut.net.NetworkDataApi;
import com.midenix.peanut.util.IntentUtils;

final class TopicDetailActivity$VideoFeedHolder$4	implements android.view.View.OnClickListener
{
	final TopicDetailActivity.VideoFeedHolder outer;
	final DynamicFeed feed;

	public final void onClick(View view)
	{
		NetworkDataApi.getDynamic(Long.valueOf(feed.getGuid()), 0, 0, null);
		// Plays the feed's video full screen, passing its first-frame path and URL. getDynamic is
		// called first with zeros and no callback.
		IntentUtils.playVideoFullScreen(outer.activity, feed.getVideo().getFirstFramePath(), feed.getVideo().getUrl());
	}

	TopicDetailActivity$VideoFeedHolder$4(TopicDetailActivity.VideoFeedHolder holder, DynamicFeed dynamicfeed)
	{
		outer = holder;
		feed = dynamicfeed;
	}
}
