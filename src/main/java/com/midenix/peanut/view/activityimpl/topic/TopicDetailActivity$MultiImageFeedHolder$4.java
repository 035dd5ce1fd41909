package com.midenix.peanut.view.activityimpl.topic;

import android.view.View;

import com.dalmerel.common.utils.UIUtils;
import com.midenix.peanut.R;
import com.midenix.peanut.model.bean.DynamicFeed;
import com.midenix.peanut.util.ChatUtils;

final class TopicDetailActivity$MultiImageFeedHolder$4	implements android.view.View.OnClickListener
{
	final TopicDetailActivity.MultiImageFeedHolder outer;
	final DynamicFeed feed;

	public final void onClick(View view)
	{
		try
		{
			// Acts only while the feed is unliked. setIsLike(1) below turns every later tap into a
			// no-op.
			if(feed.getIsLike() != 1)
			{
				// The first image is used in the like message. If the feed has no images, this
				// throws and the outer catch skips the whole like.
				ChatUtils.insertLikeMsg(1, feed.getUserInfo().getUid(), feed.getUserInfo().getUserIcon(), (String)feed.getImages().get(0), feed.getGuid(), feed.getType());
				feed.setIsLike(1);
				outer.activity.presenter.likeOneDynamic(feed.getGuid(), feed.topicId, 3);
				try
				{
					// the label shows "喜欢" until the first like, afterwards the count
					if("喜欢".equals(outer.likeText.getText().toString()))
					{
						outer.likeText.setText("1");
					} else
					{
						// For example, "12" becomes "13". Text that is not a number throws, and
						// the label falls back to "1".
						outer.likeText.setText((new StringBuilder()).append(1 + Integer.valueOf(outer.likeText.getText().toString()).intValue()).toString());
					}
				}
				catch(Exception exception)
				{
					outer.likeText.setText("1");
				}
				outer.likeText.setCompoundDrawables(outer.activity.likedDrawable, null, null, null);
				outer.likeText.setTextColor(UIUtils.getColor(R.color.C14));
			}
		}
		catch(Exception exception1)
		{
			exception1.printStackTrace();
		}
	}

	TopicDetailActivity$MultiImageFeedHolder$4(TopicDetailActivity.MultiImageFeedHolder holder, DynamicFeed dynamicfeed)
	{
		outer = holder;
		feed = dynamicfeed;
	}
}
