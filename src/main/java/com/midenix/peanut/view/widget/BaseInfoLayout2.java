/*
 * Builds a vertical list of profile rows from a string list, pairing three fixed titles with the
 * data by position in ItemHolder rows inflated from item_info_edit. Only the first row stays
 * visible; the other two are added but hidden. Each row's click passes its holder and position to
 * the registered OnItemClickListener, and each holder can be reached through its root view's tag
 * via getItemHolderAtIndex.
 */
package com.midenix.peanut.view.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.midenix.peanut.R;

import java.util.ArrayList;
import java.util.List;

public class BaseInfoLayout2 extends LinearLayout {

	private OnItemClickListener listener;

	public BaseInfoLayout2(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.setOrientation(LinearLayout.VERTICAL);
	}

	public BaseInfoLayout2(Context context) {
		super(context);
		this.setOrientation(LinearLayout.VERTICAL);
	}

	public void setOnItemClickListener(OnItemClickListener listener) {
		this.listener = listener;
	}

	/**
	 * Returns null for negative indices and for children whose tag is not an ItemHolder.
	 */
	public ItemHolder getItemHolderAtIndex(int itemIndex) {
		ItemHolder holder = null;

		if (itemIndex < 0)
			return null;
		if (itemIndex > this.getChildCount())
			return null;

		View child = this.getChildAt(itemIndex);
		if (child != null && child.getTag() != null
				&& child.getTag() instanceof ItemHolder) {
			holder = (ItemHolder) child.getTag();
		}
		return holder;
	}

	/**
	 * datas needs at least three entries. Existing children are not removed, so calling this again
	 * appends three more rows after the current ones.
	 */
	public void bindItems(List<String> datas) {
		if (datas == null || datas.isEmpty())
			return;

		List<String> titles = new ArrayList<String>();
		titles.add("年龄");
		titles.add("星座");
		titles.add("城市");

		int itemCount = titles.size();
		for (int i = 0; i < itemCount; i++) {
			final ItemHolder holder = new ItemHolder(getContext());
			final View view = holder.getView();
			final int index = i;
			
			// Positions 1 and 2 are GONE: they take no space and receive no taps, yet still occupy
			// child indices 1 and 2.
			if (i == 1 || i == 2) {
				view.setVisibility(GONE);
			}
			holder.setDesc(titles.get(i));
			String content = datas.get(i);
			// TextUtils.isEmpty covers both null and "", so either shows "未填写".
			if (TextUtils.isEmpty(content))
				content = "未填写";
			holder.setContent(content);
			addView(view);

			view.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					if (BaseInfoLayout2.this.listener != null)
						BaseInfoLayout2.this.listener.onItemClick(holder, index);

				}
			});
		}
	}

	public static class ItemHolder {

		private Context context;
		private View rootView;
		private TextView descView;
		private TextView contentView;
		private ImageView actionView;

		public ItemHolder(Context context) {
			this.context = context;
			rootView = View.inflate(this.context, R.layout.item_info_edit, null);
			descView = (TextView) rootView.findViewById(R.id.item_edit_desc);
			contentView = (TextView) rootView
					.findViewById(R.id.item_edit_content);
			actionView = (ImageView) rootView
					.findViewById(R.id.item_edit_action);
			// Lets getItemHolderAtIndex map a child view back to this holder.
			rootView.setTag(this);
		}

		public void setDesc(CharSequence desc) {
			// No null check here, so the inflated layout must contain item_edit_desc and
			// item_edit_content.
			this.descView.setText(desc);
		}

		public void setContent(CharSequence content) {
			this.contentView.setText(content);
		}

		public View getView() {
			return this.rootView;
		}

	}

	public interface OnItemClickListener {
		public void onItemClick(ItemHolder holder, int position);
	}

}
