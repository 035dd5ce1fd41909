package com.midenix.peanut.view.activityimpl.topic;

import android.view.View;

import com.midenix.peanut.model.bean.DynamicFeed;
import com.midenix.peanut.util.ToolsUtil;

final class TopicDetailActivity$MultiImageFeedHolder$1	implements android.view.View.OnClickListener
{
	final TopicDetailActivity.MultiImageFeedHolder outer;
	final DynamicFeed feed;

	public final void onClick(View view)
	{
		// Opens the feed author's space page. The numeric uid is turned into a string first.
		ToolsUtil.startSpaceActivity((new StringBuilder()).append(feed.getUserInfo().getUid()).toString(), 0, 9, this);
	}

	TopicDetailActivity$MultiImageFeedHolder$1(TopicDetailActivity.MultiImageFeedHolder holder, DynamicFeed dynamicfeed)
	{
		outer = holder;
		feed = dynamicfeed;
	}
}
