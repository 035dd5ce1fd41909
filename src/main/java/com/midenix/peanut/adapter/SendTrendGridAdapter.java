/*
 * Grid of images picked for a new post, which reads and edits the shared static list
 * Constants.mSelectedImage instead of holding its own data. Each photo cell shows its file with a
 * delete icon. The cell after the last photo shows an add icon until nine are chosen. Deleting
 * removes the path from the shared list and redraws, so any other code reading that list sees the
 * change.
 */
package com.midenix.peanut.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.image.PicassoUtil;
import com.midenix.peanut.R;
import com.midenix.peanut.util.Constants;
import com.midenix.peanut.util.StringUtil;

import java.io.File;

public class SendTrendGridAdapter extends BaseAdapter {
	public static class ViewHolder {
		private ImageView deleteIcon;
		private ImageView addIcon;
		private ImageView image;
	}

	/**
	 * Keeps whatever selection the shared list already holds.
	 */
	public SendTrendGridAdapter(boolean notSelectAll) {

	}

	/**
	 * Starts from an empty selection by clearing the shared list.
	 */
	public SendTrendGridAdapter(){
		Constants.mSelectedImage.clear();
	}
	@Override
	public int getCount() {
		// Three images give four cells; nine give nine, with no add cell.
		return Constants.mSelectedImage.size()!=9?Constants.mSelectedImage.size() + 1:9;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder=null;
		if(convertView==null){
			convertView=View.inflate(parent.getContext(),R.layout.send_grend_item,null);
			holder=new ViewHolder();
			holder.addIcon=(ImageView)convertView.findViewById(R.id.send_trend_item_add);
			holder.image=(ImageView)convertView.findViewById(R.id.send_trend_item_image);
			holder.deleteIcon = (ImageView)convertView.findViewById(R.id.send_trend_item_delete_icon);
			convertView.setTag(holder);
		}else{
			holder=(ViewHolder)convertView.getTag();
		}
		// The index just past the last image is the add cell. Its image is made invisible, so it
		// keeps its space, and its delete icon is removed.
		if(position==Constants.mSelectedImage.size()){
			holder.addIcon.setImageResource(R.drawable.picture_add1);
			holder.addIcon.setVisibility(View.VISIBLE);
			holder.image.setVisibility(View.INVISIBLE);
			holder.deleteIcon.setVisibility(View.GONE);
			if(position==9){
				holder.image.setVisibility(View.GONE);
				holder.addIcon.setVisibility(View.GONE);
			}
		}else{
			holder.deleteIcon.setVisibility(View.VISIBLE);
			holder.addIcon.setVisibility(View.GONE);
			holder.image.setVisibility(View.VISIBLE);
			String imageUrl=Constants.mSelectedImage.get(position);
			// Only a non-empty path is loaded, decoded to a 77-dp target size.
			if(!StringUtil.isEmpty(imageUrl)){
				PicassoUtil.loadImgFromFile(new File(imageUrl),holder.image,UIUtils.dip2px(77),UIUtils.dip2px(77));
			}
		}
		holder.deleteIcon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Removes by index, so later paths move down one place and the refresh rebinds
				// them at their new positions.
				Constants.mSelectedImage.remove(position);
				notifyDataSetChanged();
			}
		});
		return convertView;
	}

}
