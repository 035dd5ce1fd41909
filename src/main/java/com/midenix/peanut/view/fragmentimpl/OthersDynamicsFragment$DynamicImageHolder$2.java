package com.midenix.peanut.view.fragmentimpl;

import android.view.View;

import com.dalmerel.common.utils.UIUtils;
import com.midenix.peanut.R;
import com.midenix.peanut.model.bean.DynamicFeed;
import com.midenix.peanut.net.NetworkDataApi;
import com.midenix.peanut.util.ChatUtils;

final class OthersDynamicsFragment$DynamicImageHolder$2
  implements View.OnClickListener
{
  final OthersDynamicsFragment.DynamicImageHolder holder;
  final DynamicFeed feed;

  OthersDynamicsFragment$DynamicImageHolder$2(OthersDynamicsFragment.DynamicImageHolder paramDynamicImageHolder, DynamicFeed paramDynamicFeed)
  {
    this.holder = paramDynamicImageHolder;
    this.feed = paramDynamicFeed;
  }

  /**
   * Likes the entry at most once. It is skipped for same-sex viewers and for feeds already marked
   * liked.
   */
  public final void onClick(View paramView)
  {
    int i = 1;
    if ((!this.holder.fragment.isSameSex) && (this.feed.getIsLike() != i))
    {
      // Expects at least one image. The first image goes into the like message where text entries
      // pass the target uid.
      ChatUtils.insertLikeMsg(i, this.holder.fragment.myUid, this.holder.fragment.targetUid, (String)this.feed.getImages().get(0), this.feed.getGuid(), this.feed.getType());
      // Marking the feed liked makes later taps no-ops.
      this.feed.setIsLike(i);
      NetworkDataApi.likeDynamicContent(this.feed.getGuid(), this.feed.topicId, 3, this.holder.fragment);
      // Increments the shown count locally; for example "7" becomes "8".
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
        // Non-numeric label text becomes 1.
        this.holder.likeCount.setText("1");
      }
      this.holder.likeCount.setCompoundDrawables(this.holder.fragment.likeIcon, null, null, null);
      this.holder.likeCount.setTextColor(UIUtils.getColor(R.color.C14));
    }
  }
}
