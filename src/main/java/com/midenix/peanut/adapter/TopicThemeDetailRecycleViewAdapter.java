/*
 * Lays out thumbnails from model ImageView beans (not the Android widget) in a RecyclerView grid.
 * The span count is read once from the recycler's layout manager when the adapter is built. Each
 * cell is created as a square ImageView, and binding then sets its margins by column and last row
 * and loads the small photo URL. removeData and addItem change the shared list and notify the
 * recycler at that position.
 */
package com.midenix.peanut.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.image.PicassoUtil;
import com.midenix.peanut.R;
import com.midenix.peanut.model.bean.ImageView;
import com.midenix.peanut.util.LogUtil;
import com.midenix.peanut.util.StringUtil;

import java.util.List;

public class TopicThemeDetailRecycleViewAdapter extends RecyclerView.Adapter<TopicThemeDetailRecycleViewAdapter.ViewHolder> {
	private final static String TAG = TopicThemeDetailRecycleViewAdapter.class.getSimpleName();
	private List<ImageView> images = null;
	RecyclerView recyclerView;
	private final int spanCount;
	AdapterView.OnItemClickListener onItemClickListener;
    /**
     * The layout manager must already be attached to recyclerView; with no manager, or a non-grid
     * one, spanCount is 1 and onBindViewHolder skips all margin handling.
     */
    public TopicThemeDetailRecycleViewAdapter(RecyclerView recyclerView,List<ImageView> images) {
        this.recyclerView = recyclerView;
        RecyclerView.LayoutManager layoutManager = this.recyclerView.getLayoutManager();
        spanCount = (layoutManager instanceof GridLayoutManager) ? ((GridLayoutManager) layoutManager).getSpanCount() :
                (layoutManager instanceof StaggeredGridLayoutManager) ? ((StaggeredGridLayoutManager) layoutManager).getSpanCount() :
                        1;
		this.images = images;
    }

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
		// A third of the screen width after taking off 41dp; for example, on a 1080px screen where
		// 41dp comes to 123px, each side is (1080 - 123) / 3 = 319px. When there is exactly one
		// image, a 190dp square is used instead.
		int size = (UIUtils.getScreenWidth() - UIUtils.dip2px(41)) / 3;
		// The single-image check runs only when a holder is created, so holders that already exist
		// keep the size they were given.
		if (images != null && images.size() == 1) {
			 size = UIUtils.dip2px(190);
		}
		android.widget.ImageView imageView = new android.widget.ImageView(UIUtils.getContext());
		RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(size, size);
		imageView.setLayoutParams(layoutParams);

		imageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});
		return new ViewHolder(imageView);
	}

	public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
		this.onItemClickListener = onItemClickListener;
	}

	@Override
	public void onBindViewHolder(final ViewHolder holder, final int position) {
		LogUtil.e(TAG, "----onBindViewHolder--position/Size->>"+position+"/"+images.size());
		LogUtil.e(TAG, "----onBindViewHo item >>> "+String.valueOf(images.get(position)));
		// The click listener is attached only if one was set before binding.
		if (onItemClickListener != null){
			holder.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The position is read at click time, because the position captured at bind
					// can be out of date after removeData or addItem; NO_POSITION, which means a
					// layout is still pending, is ignored.
					int adapterPosition = holder.getAdapterPosition();
					if (adapterPosition == RecyclerView.NO_POSITION) {
						return;
					}
					// The parent and view arguments are passed as null, and the position is passed
					// as the id as well.
					onItemClickListener.onItemClick(null, null, adapterPosition, adapterPosition);
				}
			});
		}
		// 排列方式处理
		if (spanCount>1) {
			// lastrow holds the index of the rightmost column. Left cells get a 5px right margin,
			// right cells a 5px left margin and middle cells both. Every cell except those treated
			// as the last row also gets an 11px bottom margin.
			final int column = position % spanCount;
			final int lastrow = spanCount - 1;

			//设置不同位子按面 左中右
			RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
			if (column == 0) {
				// Example with 3 columns and 6 images: position 3 is in column 0 and 6 - 3 = 3 <=
				// 3, so it gets no bottom margin. Position 2 is in column 2 and 6 - 2 = 4 is not <
				// 3, so it gets an 11px bottom margin.
				if (images.size() - position <= spanCount) {
					LogUtil.e(TAG, "----onBindViewHo  左边栏》》最后一行");
					lp.setMargins(0, 0, 5, 0);
				} else {
					LogUtil.e(TAG, "----onBindViewHo  左边栏》》NONONO最后一行");
				lp.setMargins(0, 0, 5, 11);
				}
			}
			else if (column == lastrow) {
				if (images.size() - position < spanCount) {
					lp.setMargins(5, 0, 0, 0);
					LogUtil.e(TAG, "----onBindViewHo  右---边栏》》 最后一行");
				} else {
					LogUtil.e(TAG, "----onBindViewHo  右---边栏》》NONONO最后一行");
					lp.setMargins(5, 0, 0, 11);
				}

			}else {
				if (images.size() - position < spanCount) {
					LogUtil.e(TAG, "----onBindViewHo  中间部分  》》 最后一行");
					lp.setMargins(5,0, 5, 0);
				} else {
					LogUtil.e(TAG, "----onBindViewHo  中间部分  》》 NONONO最后一行");
					lp.setMargins(5,0, 5, 11);
				}
			}
			holder.itemView.setLayoutParams(lp);
		}
		// A null entry leaves the view without a new image and without a tag.
		if (images.get(position) != null) {
			final ImageView item = images.get(position);
			if (!StringUtil.isEmpty(item.getSmallPhotoUrl())) {
				android.widget.ImageView imageView = (android.widget.ImageView) holder.itemView;
				// The image is requested at 190dp in both directions, and default_pic is passed as
				// both fallback drawables.
				PicassoUtil.loadRoundImg(item.getSmallPhotoUrl(), imageView, UIUtils.dip2px(190), UIUtils.dip2px(190),R.drawable.default_pic,R.drawable.default_pic);
			}
			// The bean is stored as the view's tag, so code holding the view can get its item
			// back.
			holder.itemView.setTag(item);
		}
	}

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View v) {
            super(v);
        }
    }

	@Override
	public int getItemCount() {
		return  images != null ? images.size() : 0;
	}


	/**
	 * The position must be valid for the list; only the removed item is notified, so other items
	 * are not rebound here.
	 */
	public void removeData(int position) {
		images.remove(position);
		notifyItemRemoved(position);
	}


	public void addItem(int position, ImageView imageView) {
		images.add(position, imageView);
		notifyItemInserted(position);
	}
}
