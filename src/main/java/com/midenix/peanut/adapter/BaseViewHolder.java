package com.midenix.peanut.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Row holder of a BaseRecyclerViewAdapter. The adapter hands each row its item and the item's
 * index in the data list.
 */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    protected final String TAG = getClass().getSimpleName();

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bindData2View(T data, int position);
}
