/*
 * Shows one image per URL in a RecyclerView and loads each non-empty URL into an image view
 * inflated from the draweeview layout.
 */
package com.midenix.peanut.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.image.PicassoUtil;
import com.midenix.peanut.R;
import com.midenix.peanut.util.StringUtil;

import java.util.List;

public class TopicDetailHeaderAdapter extends RecyclerView.Adapter<TopicDetailHeaderAdapter.ImageViewHolder>{
	
	
	 List<String> imageUrls;
	@Override
	public int getItemCount() {
		// There is no null check, so the constructor must be given a non-null list.
		return imageUrls.size();
	}

	public TopicDetailHeaderAdapter(List<String> imageUrls) {
		this.imageUrls = imageUrls;
	}

	@Override
	public void onBindViewHolder(ImageViewHolder holder, int position) {
		// Empty URLs are skipped, so no load is started for that position.
		if (!StringUtil.isEmpty(imageUrls.get(position))){
			PicassoUtil.loadSourceImg(imageUrls.get(position),holder.imageView);
		}
	}

	@Override
	public ImageViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
		View view = LayoutInflater.from(UIUtils.getContext()).inflate(R.layout.draweeview, viewGroup, false);
		return new ImageViewHolder(view);
	}

	static final class ImageViewHolder extends RecyclerView.ViewHolder{

		private final ImageView imageView;

		public ImageViewHolder(View itemView) {
			super(itemView);
			// The cast requires the root of the draweeview layout to be an ImageView itself.
			imageView = (ImageView) itemView;
		}
	}
}
