package com.midenix.peanut.view.fragmentimpl;

import android.view.View;

import com.dalmerel.common.utils.UIUtils;
import com.midenix.peanut.R;
import com.midenix.peanut.model.bean.DynamicFeed;
import com.midenix.peanut.net.NetworkDataApi;
import com.midenix.peanut.util.ChatUtils;

final class OthersDynamicsFragment$DynamicPhotoHolder$2
  implements View.OnClickListener
{
  final OthersDynamicsFragment.DynamicPhotoHolder holder;
  final DynamicFeed feed;

  OthersDynamicsFragment$DynamicPhotoHolder$2(OthersDynamicsFragment.DynamicPhotoHolder paramDynamicPhotoHolder, DynamicFeed paramDynamicFeed)
  {
    this.holder = paramDynamicPhotoHolder;
    this.feed = paramDynamicFeed;
  }

  /**
   * Likes the entry at most once. Same-sex viewers and feeds already marked liked are skipped
   * entirely.
   */
  public final void onClick(View paramView)
  {
    int i = 1;
    if ((!this.holder.fragment.isSameSex) && (this.feed.getIsLike() != i))
    {
      ChatUtils.insertLikeMsg(i, this.holder.fragment.myUid, this.holder.fragment.targetUid, this.holder.fragment.targetUid, this.feed.getGuid(), this.feed.getType());
      // Once set, later taps on this feed do nothing, even before the request completes.
      this.feed.setIsLike(i);
      NetworkDataApi.likeDynamicContent(this.feed.getGuid(), this.feed.topicId, 3, this.holder.fragment);
      // The count label is updated locally; for example "9" becomes "10".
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
        // Unparseable label text falls back to 1.
        this.holder.likeCount.setText("1");
      }
      this.holder.likeCount.setCompoundDrawables(this.holder.fragment.likeIcon, null, null, null);
      this.holder.likeCount.setTextColor(UIUtils.getColor(R.color.C14));
    }
  }
}
