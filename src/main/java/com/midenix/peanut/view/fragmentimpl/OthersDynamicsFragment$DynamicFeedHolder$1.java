package com.midenix.peanut.view.fragmentimpl;

import android.view.View;

import com.dalmerel.common.utils.UIUtils;
import com.midenix.peanut.R;
import com.midenix.peanut.model.bean.DynamicFeed;
import com.midenix.peanut.net.NetworkDataApi;
import com.midenix.peanut.util.ChatUtils;

final class OthersDynamicsFragment$DynamicFeedHolder$1
  implements View.OnClickListener
{
  final OthersDynamicsFragment.DynamicFeedHolder holder;
  final DynamicFeed feed;

  OthersDynamicsFragment$DynamicFeedHolder$1(OthersDynamicsFragment.DynamicFeedHolder paramDynamicFeedHolder, DynamicFeed paramDynamicFeed)
  {
    this.holder = paramDynamicFeedHolder;
    this.feed = paramDynamicFeed;
  }

  /**
   * Likes the feed entry at most once. Nothing happens for same-sex viewers or when isLike is
   * already 1.
   */
  public final void onClick(View paramView)
  {
    int i = 1;
    if ((!this.holder.fragment.isSameSex) && (this.feed.getIsLike() != i))
    {
      ChatUtils.insertLikeMsg(i, this.holder.fragment.myUid, this.holder.fragment.targetUid, this.holder.fragment.targetUid, this.feed.getGuid(), this.feed.getType());
      // Setting the flag here turns repeat taps into no-ops.
      this.feed.setIsLike(i);
      NetworkDataApi.likeDynamicContent(this.feed.getGuid(), this.feed.topicId, 3, this.holder.fragment);
      // Local increment of the shown count; for example "2" becomes "3".
      try
      {
        // The label shows the word instead of a number until the first like
        if ("喜欢".equals(this.holder.likeCount.getText().toString()))
          this.holder.likeCount.setText("1");
        else
          this.holder.likeCount.setText(""+(1 + Integer.valueOf(this.holder.likeCount.getText().toString()).intValue()));
      }
      catch (Exception localException)
      {
        // If the label is not an integer, the count restarts at 1.
        this.holder.likeCount.setText("1");
      }
      this.holder.likeCount.setCompoundDrawables(this.holder.fragment.likeIcon, null, null, null);
      this.holder.likeCount.setTextColor(UIUtils.getColor(R.color.C14));
    }
  }
}
