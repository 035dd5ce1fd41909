/*
 * Shows the selected photos as a horizontal strip of thumbnails, each with a delete button. The
 * constructor also sets up the RecyclerView with a horizontal LinearLayoutManager and spacing
 * between items. Deleting removes the path from the shared static Constants.mSelectedImage and
 * calls DeleteFinishLister once that list is empty. The row count comes from photoPaths, so a
 * deletion only shrinks the strip when photoPaths is that same shared list.
 */
package com.midenix.peanut.date.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.image.ImageLoader;
import com.midenix.peanut.R;
import com.midenix.peanut.questions.HandleTimeUitl;
import com.midenix.peanut.util.Constants;

import java.util.List;

public class DateMultiPhotoAdapter extends RecyclerView.Adapter<DateMultiPhotoAdapter.MyViewHolder> {
	private List<String> photoPaths;
	private Context context;
	private DeleteFinishLister deleteListener;

	public DateMultiPhotoAdapter(List<String> pathList, RecyclerView mRecyclerView, Context context) {
		this.photoPaths = pathList;
		this.context = context;
		LinearLayoutManager layoutManager = new LinearLayoutManager(context);
		layoutManager.setOrientation(LinearLayout.HORIZONTAL);
		mRecyclerView.setLayoutManager(layoutManager);
		mRecyclerView.addItemDecoration(new SpaceItemDecoration());
	}

	/**
	 * Replaces the reference only, without notifying the RecyclerView.
	 */
	public void setDatas(List<String> pathList) {
		this.photoPaths = pathList;
	}

	public void setmLister(DeleteFinishLister lister) {
		deleteListener = lister;
	}

	@Override
	public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(context).inflate(R.layout.date_multi_photo_item, parent, false);
		return new MyViewHolder(view);
	}

	@Override
	public void onBindViewHolder(MyViewHolder holder, final int position) {
		ImageLoader.load(holder.content, photoPaths.get(position));
		holder.delete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// List.remove(Object) drops only the first equal path, so a photo selected twice
				// leaves one copy.
				Constants.mSelectedImage.remove(photoPaths.get(position));
				if (Constants.mSelectedImage.size() == 0) {
					if (deleteListener != null) {
						deleteListener.onFinish();
					}
				}
				notifyDataSetChanged();
			}
		});
		holder.content.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The context is cast to Activity here, so the adapter must be built with an
				// Activity context.
				HandleTimeUitl.showBigPicture((Activity) context, photoPaths.get(position));
			}
		});
	}

	@Override
	public int getItemCount() {
		return photoPaths.size();
	}

	public class MyViewHolder extends RecyclerView.ViewHolder {
		public ImageView content;
		public ImageView delete;

		public MyViewHolder(View view) {
			super(view);
			content = (ImageView) view.findViewById(R.id.date_multi_photo_content);
			delete = (ImageView) view.findViewById(R.id.date_multi_photo_delete);
		}
	}

	final class SpaceItemDecoration extends RecyclerView.ItemDecoration {

		@Override
		public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
			c.drawColor(Color.TRANSPARENT);
		}

		@Override
		public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
			// The first item has 5dp only on its right and later items have 5dp on both sides,
			// giving 10dp gaps and no leading gap; for example, items 0 and 1 are separated by 5 +
			// 5 = 10dp.
			if (parent.getChildLayoutPosition(view) == 0) {
				outRect.set(0, 0, UIUtils.dip2px(5), 0);
			} else {
				outRect.set(UIUtils.dip2px(5), 0, UIUtils.dip2px(5), 0);
			}
		}
	}

	/**
	 * Called when deleting leaves the shared selection empty, so the owner can react to the strip
	 * having no photos.
	 */
	public interface DeleteFinishLister {
		void onFinish();
	}
}
