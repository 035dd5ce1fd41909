/*
 * Base grid adapter for picking pictures that reserves position 0 for a camera cell and shifts
 * every data item one place down. Subclasses draw each item in convert and handle the camera cell
 * in onClickCamera.
 */
package com.midenix.peanut.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.midenix.peanut.R;
import com.midenix.peanut.util.ViewHolder;

import java.util.List;

public abstract class SelectPicCommonAdapter<T> extends BaseAdapter {
    protected Context mContext;
    protected List<T> mDatas;
    protected LayoutInflater mInflater;
    protected final int mItemLayoutId;

    public SelectPicCommonAdapter(Context context, List<T> mDatas, int itemLayoutId) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        this.mDatas = mDatas;
        mItemLayoutId = itemLayoutId;
    }

    @Override
    public int getCount() {
        // One more than the data size for the camera cell; a null list still yields the camera
        // cell alone.
        return mDatas != null ? mDatas.size() + 1 : 1;
    }

    @Override
    public T getItem(int position) {
        // Indexes the data directly, so callers must pass the grid position minus one, as getView
        // does.
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder = ViewHolder.get(mContext, convertView, parent, mItemLayoutId, position);
        if (position == 0) {
            viewHolder.setImageResource(R.id.id_item_image, R.drawable.camera);
            ImageView image = viewHolder.getView(R.id.id_item_image);
            // Clears any colour filter the image view may carry from earlier use as a photo cell.
            image.setColorFilter(null);
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickCamera();
                }
            });
        } else {
            viewHolder.getView(R.id.id_item_select).setVisibility(View.VISIBLE);
            // Grid position 1 maps to data item 0.
            convert(viewHolder, getItem(position - 1));
        }

        return viewHolder.getConvertView();
    }

    public abstract void convert(ViewHolder helper, T item);

    public abstract void onClickCamera();
}
