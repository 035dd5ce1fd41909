package com.midenix.peanut.view.fragmentimpl;

import android.view.View;

import com.midenix.peanut.net.NetworkDataApi;
import com.midenix.peanut.util.Constants;
import com.midenix.peanut.util.IntentUtils;
import com.midenix.peanut.util.NumberUtils;

final class OthersDynamicsFragment$DynamicDetailHolder$1
  implements View.OnClickListener
{
  final OthersDynamicsFragment.DynamicDetailHolder holder;
  final int position;

  OthersDynamicsFragment$DynamicDetailHolder$1(OthersDynamicsFragment.DynamicDetailHolder paramDynamicDetailHolder, int paramInt)
  {
    this.holder = paramDynamicDetailHolder;
    this.position = paramInt;
  }

  /**
   * Always fetches the dynamic by guid with no callback first, then opens it. Same-sex viewers get
   * the "from_n_v_dynamic_y_samesex" source tag instead of "from_n_v_dynamic_y".
   */
  public final void onClick(View paramView)
  {
    NetworkDataApi.getDynamic(NumberUtils.valueOf(this.holder.feed.getGuid()), 0, 0, null);
    // Apart from locked gift photos, every case opens the browser intent with cid,
    // dynamic_position and topicId extras.
    if (!this.holder.fragment.isSameSex)
    {
      if (this.holder.dynamicType == Constants.TYPE_DYNAMIC_GIFT_PHOTO)
      {
        // Locked gift photos skip the browser and go to a separate fragment helper with the guid
        // and a position.
        if (this.holder.feed.getLock() == Constants.LOCK_TYPE_LOCKED)
          OthersDynamicsFragment.access$4300(this.holder.fragment, this.holder.context, this.holder.feed.getGuid(), this.holder.position);
        else
          this.holder.fragment.startActivity(IntentUtils.getBrowserIntent(OthersDynamicsFragment.access$4200(this.holder.context), "from_n_v_dynamic_y", this.position).putExtra("cid", this.holder.feed.getGuid()).putExtra("dynamic_position", this.holder.position).putExtra("topicId", this.holder.feed.topicId));
      }
      else
        this.holder.fragment.startActivity(IntentUtils.getBrowserIntent(OthersDynamicsFragment.access$4200(this.holder.context), "from_n_v_dynamic_y", this.position).putExtra("cid", this.holder.feed.getGuid()).putExtra("dynamic_position", this.holder.position).putExtra("topicId", this.holder.feed.topicId));
    }
    else if (this.holder.dynamicType == Constants.TYPE_DYNAMIC_GIFT_PHOTO)
    {
      if (this.holder.feed.getLock() == Constants.LOCK_TYPE_LOCKED)
        OthersDynamicsFragment.access$4300(this.holder.fragment, this.holder.context, this.holder.feed.getGuid(), this.position);
      else
        this.holder.fragment.startActivity(IntentUtils.getBrowserIntent(OthersDynamicsFragment.access$4200(this.holder.context), "from_n_v_dynamic_y_samesex", this.position).putExtra("cid", this.holder.feed.getGuid()).putExtra("dynamic_position", this.holder.position).putExtra("topicId", this.holder.feed.topicId));
    }
    else
      this.holder.fragment.startActivity(IntentUtils.getBrowserIntent(OthersDynamicsFragment.access$4200(this.holder.context), "from_n_v_dynamic_y_samesex", this.position).putExtra("cid", this.holder.feed.getGuid()).putExtra("dynamic_position", this.holder.position).putExtra("topicId", this.holder.feed.topicId));
  }
}
