/*
 * Wraps the placeholder item view built by EffectListMediator and shows whether it is selected
 * through the view's activated state.
 */
package com.duanqu.qupaicustomuidemo.editor;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

public class AssetNullViewHolder extends RecyclerView.ViewHolder {

    public AssetNullViewHolder(final ViewGroup parent, final int itemID, final int index) {
        super(EffectListMediator.getNullItemView(parent,itemID,index));
        // Tags the view with its holder, so code holding only the view can find this holder.
        itemView.setTag(this);
    }

    public void onBind(final boolean activated) {
        itemView.setActivated(activated);
    }
}
