package com.midenix.peanut.view.fragmentimpl;

import android.view.View;

import com.midenix.peanut.model.bean.DynamicFeed;
import com.midenix.peanut.net.NetworkDataApi;
import com.midenix.peanut.util.IntentUtils;

final class OthersDynamicsFragment$DynamicVideoHolder$2
  implements View.OnClickListener
{
  final OthersDynamicsFragment.DynamicVideoHolder holder;
  final DynamicFeed feed;

  OthersDynamicsFragment$DynamicVideoHolder$2(OthersDynamicsFragment.DynamicVideoHolder paramDynamicVideoHolder, DynamicFeed paramDynamicFeed)
  {
    this.holder = paramDynamicVideoHolder;
    this.feed = paramDynamicFeed;
  }

  /**
   * Fetches the dynamic by guid with no callback, then plays the video full screen, passing its
   * first frame path and URL.
   */
  public final void onClick(View paramView)
  {
    NetworkDataApi.getDynamic(Long.valueOf(this.feed.getGuid()), 0, 0, null);
    IntentUtils.playVideoFullScreen(this, this.feed.getVideo().getFirstFramePath(), this.feed.getVideo().getUrl());
  }
}
