package com.midenix.peanut.view.fragmentimpl;

import android.view.View;

import com.dalmerel.common.utils.UIUtils;
import com.midenix.peanut.R;
import com.midenix.peanut.model.bean.DynamicFeed;
import com.midenix.peanut.net.NetworkDataApi;
import com.midenix.peanut.util.ChatUtils;

final class OthersDynamicsFragment$DynamicVideoHolder$3
  implements View.OnClickListener
{
  final OthersDynamicsFragment.DynamicVideoHolder holder;
  final DynamicFeed feed;

  OthersDynamicsFragment$DynamicVideoHolder$3(OthersDynamicsFragment.DynamicVideoHolder paramDynamicVideoHolder, DynamicFeed paramDynamicFeed)
  {
    this.holder = paramDynamicVideoHolder;
    this.feed = paramDynamicFeed;
  }

  /**
   * Likes the video at most once. Nothing happens for same-sex viewers or when the feed is already
   * liked.
   */
  public final void onClick(View paramView)
  {
    int i = 1;
    if ((!this.holder.fragment.isSameSex) && (this.feed.getIsLike() != i))
    {
      // The video's first frame path goes into the like message where text entries pass the target
      // uid.
      ChatUtils.insertLikeMsg(i, this.holder.fragment.myUid, this.holder.fragment.targetUid, this.feed.getVideo().getFirstFramePath(), this.feed.getGuid(), this.feed.getType());
      NetworkDataApi.likeDynamicContent(this.feed.getGuid(), this.feed.topicId, 3, this.holder.fragment);
      // The flag is set right after the request, so a second tap fails the isLike check.
      this.feed.setIsLike(i);
      // Updates the count label locally; for example "0" becomes "1".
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
        // Label text that is not an integer is reset to 1.
        this.holder.likeCount.setText("1");
      }
      this.holder.likeCount.setCompoundDrawables(this.holder.fragment.likeIcon, null, null, null);
      this.holder.likeCount.setTextColor(UIUtils.getColor(R.color.C14));
    }
  }
}
