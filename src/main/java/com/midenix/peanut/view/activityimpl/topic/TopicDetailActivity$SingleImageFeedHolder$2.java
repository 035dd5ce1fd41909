package com.midenix.peanut.view.activityimpl.topic;

import android.view.View;

import com.midenix.peanut.model.bean.DynamicFeed;

final class TopicDetailActivity$SingleImageFeedHolder$2	implements android.view.View.OnClickListener
{
	final TopicDetailActivity.SingleImageFeedHolder outer;
	final DynamicFeed feed;

	public final void onClick(View view)
	{
		// The feed is stored in focusFeed before calling focus, so the activity holds it while the
		// request runs.
		outer.activity.focusFeed = feed;
		outer.activity.presenter.focus(feed.getUserInfo().getUid(), feed.getGuid());
	}

	TopicDetailActivity$SingleImageFeedHolder$2(TopicDetailActivity.SingleImageFeedHolder holder, DynamicFeed dynamicfeed)
	{
		outer = holder;
		feed = dynamicfeed;
	}
}
