/*
 * Builds a vertical form with a heading TextView followed by five label and value rows inflated
 * from item_ilike_info. bindItems pairs each fixed label with the value at the same index. An
 * empty value shows defaultHint in colour C14. Each ItemHolder stores itself as its row view's tag
 * for getItemHolderAtIndex. Clicks pass the holder and the row index 0 to 4 to the listener.
 * Because the heading is child 0, row i is child i + 1.
 */
package com.midenix.peanut.view.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmerel.common.utils.UIUtils;
import com.midenix.peanut.R;

import java.util.ArrayList;
import java.util.List;

public class ILikeInfoLayout extends LinearLayout{
	/**
	 * Placeholder for missing values; bindItems also compares against it, so a value equal to this
	 * text gets the placeholder colour.
	 */
	private static String defaultHint = "请选择";
	
	public ILikeInfoLayout(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	public ILikeInfoLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}
	
	
	private OnItemClickListener itemClickListener;
	
	public void setOnItemClickListener(OnItemClickListener l) {
		this.itemClickListener = l;
	}
	
	/**
	 * Index 0 is the untagged heading and so returns null; the holder for row i is at index i + 1.
	 */
	public ItemHolder getItemHolderAtIndex(int index){
		if (index<0||index>getChildCount()) {
			return null;
		}
		View view = getChildAt(index);
		if (view==null||view.getTag()==null||!(view.getTag() instanceof ItemHolder)) {
			return null;
		}
		return (ItemHolder) view.getTag();
	}
	
	
	
	/**
	 * 
	 * @param values size为5
	 */
	public void bindItems(List<String> values){
		// Drops the heading and rows from any earlier call before rebuilding.
		removeAllViews();
		// The heading is added before the values check, so it shows even when values is null or
		// empty.
		TextView hint = new TextView(getContext());
		hint.setText("我喜欢的");
		hint.setTextColor(UIUtils.getColor(R.color.C1));
		hint.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
		hint.setPadding(UIUtils.dip2px(15), UIUtils.dip2px(12),UIUtils.dip2px(5), 0);
		addView(hint);
		
			// A null or empty list leaves only the heading.
			if(values!=null&&!values.isEmpty()){
				List<String> descStrs= new ArrayList<String>();
				descStrs.add("身材");
				descStrs.add("性格");
				descStrs.add("穿衣风格");
				descStrs.add("最满意的部位");
				descStrs.add("对性的看法");
				// The label count, 5, sets the row count, so values must hold at least five
				// entries.
				int size = descStrs.size();
				for(int i=0;i<size;i++){
				final ItemHolder holder = new ItemHolder(getContext());
				View view = holder.getView();
				switch (i) {
				// The last row hides its divider line.
				case 4:
					holder.setLineVisible(View.GONE);
					break;

				default:
					break;
				}
				holder.setDesc(descStrs.get(i));
				String value = values.get(i);
				// Null and "" both become the placeholder; for example, values.get(2) == "" shows
				// defaultHint in C14.
				if (TextUtils.isEmpty(value)) {
					value = defaultHint;
				}
				// The colour is set only for the placeholder, and other values keep the default
				// colour from the newly inflated layout.
				if(defaultHint.equals(value)){
					holder.setContentColor(UIUtils.getColor(R.color.C14));
				}
				holder.setContent(value);
				addView(view);
				// The listener gets the row index 0 to 4, not the child index.
				final int position=i;
				view.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						if (itemClickListener!=null) {
							itemClickListener.onItemClick(holder, position);
						}
					}
				});
			}
		}
	}
	
	/**
	 * Gives the view wrap_content params with a 5 dp top margin.
	 */
	private void setDividView(View dividView){
		LinearLayout.LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.setMargins(0,UIUtils.dip2px(5),0,0);
		dividView.setLayoutParams(params);
	}
	
	/**
	 * Wraps one inflated item_ilike_info row; each setter does nothing when its view was not found
	 * in the layout.
	 */
	public static class ItemHolder{
		private View view;
		private TextView descTextView;
		private TextView contentTextView;
		private ImageView actionImage;
		private View lineView;
		private Context context;
		public ItemHolder(Context context) {
			this.context = context;
			this.view = View.inflate(this.context, R.layout.item_ilike_info, null);
			descTextView = (TextView) view.findViewById(R.id.item_edit_desc);
			contentTextView = (TextView) view.findViewById(R.id.item_edit_content);
			actionImage = (ImageView) view.findViewById(R.id.item_edit_action);
			lineView = view.findViewById(R.id.line);
			// The tag lets ILikeInfoLayout.getItemHolderAtIndex find this holder from the row
			// view.
			view.setTag(this);
		}
		
		public void setDesc(CharSequence desc){
			if (descTextView!=null) {
				descTextView.setText(desc);
			}
		}
		
		public void setContent(CharSequence content){
			if (contentTextView!=null) {
				contentTextView.setText(content);
			}
		}
		
		public void setContentColor(int color){
			if (contentTextView!=null) {
				contentTextView.setTextColor(color);
			}
		}
		
		public View getView(){
			return view;
		}
		
		/**
		 * Takes a View visibility constant such as View.GONE.
		 */
		public void setLineVisible(int visible){
			if (lineView!=null) {
				lineView.setVisibility(visible);
			}
		}
	}
	
	/**
	 * Receives the clicked row's holder and its row index.
	 */
	public static interface OnItemClickListener{
		public void onItemClick(ItemHolder holder, int position);
	}
}
