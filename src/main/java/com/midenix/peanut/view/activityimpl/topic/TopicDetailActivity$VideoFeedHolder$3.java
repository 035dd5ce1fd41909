package com.midenix.peanut.view.activityimpl.topic;

import android.view.View;

import com.midenix.peanut.model.bean.DynamicFeed;
import com.midenix.peanut.util.IntentUtils;
import com.midenix.peanut.util.UmsAgentManager;

final class TopicDetailActivity$VideoFeedHolder$3	implements android.view.View.OnClickListener
{
	final TopicDetailActivity.VideoFeedHolder outer;
	final DynamicFeed feed;

	public final void onClick(View view)
	{
		// Logs the statistics event first, then opens a chat with the feed's author using their
		// uid, icon and nickname.
		UmsAgentManager.TaPlayTopicPage();
		IntentUtils.toChat(outer.activity, feed.getUserInfo().getUid(), feed.getUserInfo().getUserIcon(), feed.getUserInfo().getNickName(), null);
	}

	TopicDetailActivity$VideoFeedHolder$3(TopicDetailActivity.VideoFeedHolder holder, DynamicFeed dynamicfeed)
	{
		outer = holder;
		feed = dynamicfeed;
	}
}
