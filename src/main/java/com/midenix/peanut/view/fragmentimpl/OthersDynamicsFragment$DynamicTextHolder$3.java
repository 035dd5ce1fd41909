package com.midenix.peanut.view.fragmentimpl;

import android.view.View;

import com.dalmerel.common.utils.UIUtils;
import com.midenix.peanut.R;
import com.midenix.peanut.model.bean.DynamicFeed;
import com.midenix.peanut.net.NetworkDataApi;
import com.midenix.peanut.util.ChatUtils;

final class OthersDynamicsFragment$DynamicTextHolder$3
  implements View.OnClickListener
{
  final OthersDynamicsFragment.DynamicTextHolder holder;
  final DynamicFeed feed;

  OthersDynamicsFragment$DynamicTextHolder$3(OthersDynamicsFragment.DynamicTextHolder paramDynamicTextHolder, DynamicFeed paramDynamicFeed)
  {
    this.holder = paramDynamicTextHolder;
    this.feed = paramDynamicFeed;
  }

  /**
   * Likes the entry at most once. Nothing happens for same-sex viewers or when the feed is already
   * marked liked.
   */
  public final void onClick(View paramView)
  {
    int i = 1;
    if ((!this.holder.fragment.isSameSex) && (this.feed.getIsLike() != i))
    {
      ChatUtils.insertLikeMsg(i, this.holder.fragment.myUid, this.holder.fragment.targetUid, this.holder.fragment.targetUid, this.feed.getGuid(), this.feed.getType());
      // Marking the feed liked right away makes any further tap fail the isLike check.
      this.feed.setIsLike(i);
      NetworkDataApi.likeDynamicContent(this.feed.getGuid(), this.feed.topicId, 3, this.holder.fragment);
      // Bumps the label locally; for example "4" becomes "5".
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
        // Any label text that does not parse as an integer, such as an empty one, ends up as 1.
        this.holder.likeCount.setText("1");
      }
      this.holder.likeCount.setCompoundDrawables(this.holder.fragment.likeIcon, null, null, null);
      this.holder.likeCount.setTextColor(UIUtils.getColor(R.color.C14));
    }
  }
}
