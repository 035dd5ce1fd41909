package com.midenix.peanut.view.activityimpl.topic;

import android.view.View;

import com.midenix.peanut.net.NetworkDataApi;
import com.midenix.peanut.util.IntentUtils;
import com.midenix.peanut.util.NumberUtils;

final class TopicDetailActivity$FeedImageHolder$1	implements android.view.View.OnClickListener
{
	final TopicDetailActivity.FeedImageHolder outer;
	final int position;

	public final void onClick(View view)
	{
		NetworkDataApi.getDynamic(NumberUtils.valueOf(outer.feed.getGuid()), 0, 0, null);
		// position is the tapped image's index, so the browser opens at that image. The feed guid
		// and its dynamicPosition go along as the "cid" and "dynamic_position" extras.
		outer.activity.startActivity(IntentUtils.getBrowserIntent(TopicDetailActivity.access$4300(outer.images), "from_n_v_dynamic_y", position).putExtra("cid", outer.feed.getGuid()).putExtra("dynamic_position", outer.dynamicPosition));
	}

	TopicDetailActivity$FeedImageHolder$1(TopicDetailActivity.FeedImageHolder holder, int imagePosition)
	{
		outer = holder;
		position = imagePosition;
	}
}
