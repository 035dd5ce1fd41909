/*
 * Builds a vertical list of seven profile rows from a string list, pairing fixed titles with the
 * data by position in ItemHolder rows inflated from item_info_edit. bindItems hides the action
 * icon on four rows, sets a top gap before row 4, and shows sign_notify in gray when row 3 is
 * empty. Each row's click passes its holder and position to the registered OnItemClickListener,
 * and getItemHolderAtIndex finds holders through their root view tags.
 */
package com.midenix.peanut.view.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmerel.common.utils.UIUtils;
import com.midenix.peanut.R;

import java.util.ArrayList;
import java.util.List;

public class BaseInfoLayout3 extends LinearLayout {

	private OnItemClickListener listener;

	public BaseInfoLayout3(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.setOrientation(LinearLayout.VERTICAL);
	}

	public BaseInfoLayout3(Context context) {
		super(context);
		this.setOrientation(LinearLayout.VERTICAL);
	}

	public void setOnItemClickListener(OnItemClickListener listener) {
		this.listener = listener;
	}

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
	 * datas needs at least seven entries. Existing children are not removed, so repeated calls
	 * append further rows.
	 */
	public void bindItems(List<String> datas) {
		if (datas == null || datas.isEmpty())
			return;

		List<String> titles = new ArrayList<String>();
		titles.add("昵称");
		titles.add("ID");
		titles.add("性别");
		titles.add("恋爱宣言");
		titles.add("年龄");
		titles.add("星座");
		titles.add("城市");

		int itemCount = titles.size();
		for (int i = 0; i < itemCount; i++) {
			final ItemHolder holder = new ItemHolder(getContext());
			final View view = holder.getView();
			final int index = i;
			switch (i) {
			// These rows hide the action icon with INVISIBLE, keeping its space; the outer class
			// reaches the nested holder's private field directly.
			case 1:
			case 2:
			case 5:
			case 6:
				holder.actionView.setVisibility(View.INVISIBLE);
				break;
			case 4:
				// Row 4 gets match-parent width with a 10dp top gap, splitting the first four rows
				// from the last three.
				LayoutParams params = new LayoutParams(
						LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
				params.setMargins(0, UIUtils.dip2px(10), 0, 0);
				view.setLayoutParams(params);
				break;
			}
			holder.setDesc(titles.get(i));
			String content = datas.get(i);
			if (TextUtils.isEmpty(content))
				content = "未填写";
			// Only position 3 swaps the empty marker for sign_notify in light gray, including a
			// stored value that is literally "未填写"; other empty rows keep "未填写" in the default
			// color.
			if ("未填写".equals(content) && i == 3) {
				Resources res = getResources();
				content = res.getString(R.string.sign_notify);
				holder.setContentColor(Color.parseColor("#cdcdcd"));
			}
			holder.setContent(content);
			addView(view);

			// index is the loop position captured for this row.
			view.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					if (BaseInfoLayout3.this.listener != null)
						BaseInfoLayout3.this.listener.onItemClick(holder, index);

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
			this.descView.setText(desc);
		}

		public void setContent(CharSequence content) {
			this.contentView.setText(content);
		}

		public void setContentColor(int color) {
			this.contentView.setTextColor(color);
		}

		public View getView() {
			return this.rootView;
		}

	}

	public interface OnItemClickListener {
		public void onItemClick(ItemHolder holder, int position);
	}

}
