/*
 * Builds a vertical list of editable profile rows from a list of strings, each row an ItemHolder
 * inflated from item_info_edit. bindItems clears the layout and pairs a fixed title list with the
 * data by position. It swaps empty or zero values for placeholder text and colors, inserts a
 * header view before position 4, and wires each row's click to the registered OnItemClickListener
 * with that position. Each ItemHolder stores itself as its root view's tag, which is how
 * getItemHolderAtIndex gets it back from a child view.
 */
package com.midenix.peanut.view.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalmerel.common.utils.UIUtils;
import com.midenix.peanut.R;
import com.midenix.peanut.util.ToolsUtil;

import java.util.ArrayList;
import java.util.List;

public class BaseInfoLayout extends LinearLayout {

	/**
	 * Read at click time, so it may be set before or after bindItems; while null, row clicks are
	 * ignored.
	 */
	private OnItemClickListener listener;
	/**
	 * Placeholder strings shared by bindItems and ItemHolder.setPurposeText; the purpose row
	 * compares against pleaseSelectText to decide whether a real value was given.
	 */
	private static String unfilledText = "未填写";
	private static String pleaseSelectText = "请选择";
	private static String purposeDefaultText = "我想找人一起";

	public BaseInfoLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.setOrientation(LinearLayout.VERTICAL);
	}

	public BaseInfoLayout(Context context) {
		super(context);
		this.setOrientation(LinearLayout.VERTICAL);
	}

	public void setOnItemClickListener(OnItemClickListener listener) {
		this.listener = listener;
	}

	//获取指定位置子视图上的ItemHolder
	public ItemHolder getItemHolderAtIndex(int itemIndex) {
		ItemHolder holder = null;

		// The argument is a child index, not an item position: after bindItems the header view
		// sits at child 4, so item position 4 is child 5, and child 4 yields null because its tag
		// is not an ItemHolder.
		if (itemIndex < 0)
			return null;
		if (itemIndex > this.getChildCount()) {
			return null;
		}

		// getChildAt returns null for an index outside the children, which the null check below
		// turns into a null result.
		View child = this.getChildAt(itemIndex);
		if (child != null && child.getTag() != null
				&& child.getTag() instanceof ItemHolder) {
			holder = (ItemHolder) child.getTag();
		}
		return holder;
	}

	/**
	 * datas must hold at least as many entries as titles (fifteen), matched by position, or
	 * datas.get throws IndexOutOfBoundsException; null or empty datas leaves the layout empty
	 * because removeAllViews runs first.
	 */
	public void bindItems(List<String> datas) {
		this.removeAllViews();
		if (datas == null || datas.isEmpty())
			return;

		List<String> titles = new ArrayList<String>();
		titles.add("昵称");
		titles.add("年龄");
		titles.add("个性签名");
		titles.add("交友目的");
		titles.add("ID");
		titles.add("家乡");
		titles.add("职业");
		// Position 7 is the only title that depends on ToolsUtil.isMan(); the list has fifteen
		// titles either way.
		if (ToolsUtil.isMan()) {
			titles.add("收入");
		} else {
			titles.add("每月花费");
		}
		titles.add("身高");
		titles.add("体重");
		titles.add("身材");
		titles.add("性格");
		titles.add("穿衣风格");
		titles.add("最满意的部位");
		titles.add("对性的看法");

		int titlesSize = titles.size();
		for (int i = 0; i < titlesSize; i++) {
			final ItemHolder holder = new ItemHolder(getContext());
			final View view = holder.getView();
			final int index = i;
			switch (i) {
				// Position 3, the purpose row, hides its separator line and gets a tinted
				// background.
				case 3:
					holder.setLineVisible(View.GONE);
					view.setBackgroundColor(Color.parseColor("#fafdfd"));
					break;
				// The header TextView is added here, before this row's addView below, so it
				// appears above position 4 and shifts every later row's child index by one; the
				// row's action icon becomes INVISIBLE, which keeps its space.
				case 4:
					holder.setActionVisible(false);
					TextView divider = new TextView(getContext());
					divider.setText("关于我");
					divider.setTextColor(UIUtils.getColor(R.color.C1));
					divider.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
					divider.setPadding(UIUtils.dip2px(15), UIUtils.dip2px(12), UIUtils.dip2px(5), 0);
					addView(divider);
					break;
                // Position 14 is the last row, so its separator line is hidden.
                case 14:
                    holder.setLineVisible(View.GONE);
                    break;
			}
			holder.setDesc(titles.get(i));
			String content = datas.get(i);
			// Empty or null values become placeholders: position 2 gets unfilledText, every other
			// position gets pleaseSelectText.
			if (TextUtils.isEmpty(content)) {
				if (i == 2) {
					content = unfilledText;
				} else {
					content = pleaseSelectText;
				}
			}
			// Branch order matters: pleaseSelectText is tested before positions 8, 9 and 3, so an
			// empty height, weight or purpose keeps the placeholder in C14 color and never reaches
			// its own branch.
			if (unfilledText.equals(content) && i == 2) {
				Resources res = getResources();
				content = res.getString(R.string.sign_notify);
				holder.setContentColor(Color.parseColor("#cdcdcd"));
			} else if (pleaseSelectText.equals(content)) {
				holder.setContentColor(UIUtils.getColor(R.color.C14));
			} else if (i == 8) {
				//身高
				if ("0".equals(content)) {//未填写身高
					// A stored height of "0" counts as not filled in; any other value gets the
					// unit, e.g. "170" shows as "170cm".
					content = pleaseSelectText;
					holder.setContentColor(UIUtils.getColor(R.color.C14));
				} else {
					content += "cm";
				}
			} else if (i == 9) {
				//体重
				if ("0".equals(content)) {//未填写体重
					// Same rule as height: "0" becomes the placeholder, and "55" shows as "55kg".
					content = pleaseSelectText;
					holder.setContentColor(UIUtils.getColor(R.color.C14));
				} else {
					content += "kg";
				}
			} else if (i == 3) {
				// The purpose row always shows purposeDefaultText as its content; the real value
				// goes to purposeView through setPurposeText, e.g. data "x" shows the default text
				// plus a badge reading "x".
				String text = content;
				content =purposeDefaultText;
				holder.setPurposeText(text);
			}
			holder.setContent(content);
			addView(view);

			// index is the item position, not the child index.
			view.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					if (BaseInfoLayout.this.listener != null)
						BaseInfoLayout.this.listener.onItemClick(holder, index);

				}
			});
		}
	}

	/**
	 * Gives a view wrap-content size with a 10dp top margin.
	 */
	private void setDividView(View view) {
		LinearLayout.LayoutParams params = new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.setMargins(0, UIUtils.dip2px(10), 0, 0);
		view.setLayoutParams(params);
	}

	/**
	 * Wraps one inflated item_info_edit row and its subviews; most text setters skip null views,
	 * but the action icon and red lines are used without checks.
	 */
	public static class ItemHolder {

		private Context context;
		private View rootView;
		private TextView descView;
		private TextView contentView;
		private ImageView actionView;
		private View lineView;
		private View redLineTop;
		private View redLineBottom;
		private TextView purposeView;

		public ItemHolder(Context context) {
			this.context = context;
			rootView = View.inflate(this.context, R.layout.item_info_edit, null);
			descView = (TextView) rootView.findViewById(R.id.item_edit_desc);
			contentView = (TextView) rootView
					.findViewById(R.id.item_edit_content);
			actionView = (ImageView) rootView
					.findViewById(R.id.item_edit_action);
			lineView = rootView.findViewById(R.id.line);

			redLineTop = rootView.findViewById(R.id.red_line_top);
			redLineBottom = rootView.findViewById(R.id.red_line_bottom);

			purposeView = (TextView) rootView.findViewById(R.id.tv_purpose);
			// getItemHolderAtIndex relies on this tag to map a child view back to its holder.
			rootView.setTag(this);
		}

		public void setDesc(CharSequence desc) {
			if (this.descView != null)
				descView.setText(desc);
		}

		/**
		 * false uses INVISIBLE rather than GONE, so the row keeps the icon's space.
		 */
		public void setActionVisible(boolean flag) {
			actionView.setVisibility(flag ? View.VISIBLE : View.INVISIBLE);
		}

		public void setDescColor(int color) {
			if (this.descView != null)
				descView.setTextColor(color);
		}

		public void setContent(CharSequence content) {
			if (this.contentView != null)
				contentView.setText(content);
		}

		public void setContentColor(int color) {
			if (this.contentView != null)
				contentView.setTextColor(color);
		}

		public View getView() {
			return this.rootView;
		}

		public void setLineVisible(int visibility) {
			if (this.lineView != null) {
				lineView.setVisibility(visibility);
			}
		}

		/**
		 * 设置上下两条红线的显示和消失
		 *
		 * @param flag 可见性
		 */
		public void setRedLineVisible(int flag) {
			// flag is a View visibility constant applied to both lines at once.
			redLineTop.setVisibility(flag);
			redLineBottom.setVisibility(flag);
		}

		public void setPurposeText(String purpose) {
			// Does nothing when purpose equals pleaseSelectText; otherwise shows the default text
			// at 13dp in color_4c4c4c and puts purpose in the visible purposeView badge.
			if (!BaseInfoLayout.pleaseSelectText.equals(purpose)) {
				setContent(BaseInfoLayout.purposeDefaultText);
				setContentColor(UIUtils.getColor(R.color.color_4c4c4c));
				if (contentView!=null)
					contentView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,13);
				if (purposeView != null) {
					purposeView.setVisibility(View.VISIBLE);
					purposeView.setText(purpose);
					purposeView.setBackgroundResource(R.drawable.shape_purpose_normal);
					purposeView.setPadding(UIUtils.dip2px(9),UIUtils.dip2px(5),UIUtils.dip2px(9),UIUtils.dip2px(5));
				}
			}
		}
		public void setContentMargin(int left,int right){
			// Requires contentView's layout params to be RelativeLayout.LayoutParams or the cast
			// throws; left and right are pixels, top and bottom are reset to 0, and the existing
			// params object is edited in place.
			RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) contentView.getLayoutParams();
			lp.setMargins(left,0,right,0);
		}

	}

	/**
	 * Receives the tapped row's holder and its item position as set in bindItems.
	 */
	public interface OnItemClickListener {
		public void onItemClick(ItemHolder holder, int position);
	}

}
