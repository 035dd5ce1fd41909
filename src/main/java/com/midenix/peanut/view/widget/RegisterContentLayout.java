/*
 * Builds a vertical white list of three registration rows, one per label, from a list of values.
 * bindItems creates a RegisterItemHolder per row, which inflates the row and tags its view with
 * itself so getItemHolderAtIndex can find it later. Row 0 is an editable text field; rows 1 and 2
 * show text and report clicks to the item click listener. Text changes on each row are forwarded
 * to the watcher set through setWatcher.
 */
package com.midenix.peanut.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.midenix.peanut.R;
import com.midenix.peanut.view.custome.MyTextWatcher;

import java.util.List;

public class RegisterContentLayout extends LinearLayout {

	/**
	 * Row count and order come from this array; index 0 is the editable row.
	 */
	private static final String[] labels = {"昵称","位置","生日"};
	
	public interface OnItemClickListener<T> {
		public void OnItemClick(T holder, int position);
	}
	
	public RegisterContentLayout(Context context) {
		super(context);
		init();
	}
	
	public RegisterContentLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}
	
	private void init() {
		setBackgroundColor(Color.WHITE);
		setOrientation(LinearLayout.VERTICAL);
	}
	
	/**
	 * Read when a change happens, not when rows are built, so it can be set before or after
	 * bindItems.
	 */
	private MyTextWatcher watcher;

	public void setWatcher(MyTextWatcher watcher) {
		this.watcher = watcher;
	}

	private OnItemClickListener<RegisterItemHolder> itemClickListener;
	public void setOnItemClicklistener(OnItemClickListener<RegisterItemHolder> itemClickListener) {
		this.itemClickListener = itemClickListener;
	}
	
	/**
	 * datas must hold at least as many entries as labels, since datas.get(i) runs for i from 0 to
	 * 2. Each call appends three more rows without removing earlier ones.
	 */
	public void bindItems(List<String> datas) {
		if (datas == null || datas.isEmpty()) { return; }
		
		for (int i = 0, count = labels.length; i < count; i++) {
			final RegisterItemHolder holder = new RegisterItemHolder(getContext());
			holder.setDesc(labels[i]);
			holder.setContent(datas.get(i));
			if (i == 0) {
				holder.showEditText();
				EditText editText = holder.getEditText();
				editText.setText(datas.get(i));
				// 移动光标到文本末尾
				CharSequence text = editText.getText();
				if (text instanceof Spannable) {
					Spannable spanText = (Spannable) text;
					Selection.setSelection(spanText, text.length());
				}
			}
			
			View view = holder.getView();
			final int position = i;
			// Only rows 1 and 2 become clickable; position is copied into a final local so the
			// listener reports this row's index, e.g. 2 for the third row.
			if (i != 0) {
				view.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (itemClickListener != null) {
							itemClickListener.OnItemClick(holder, position);
						}
					}
				});
			}
			
			// Visibility picks which view's changes are forwarded: row 0's EditText after
			// showEditText, otherwise the content TextView if the layout shows it.
			if (holder.getEditText().getVisibility() == View.VISIBLE) {
				holder.getEditText().addTextChangedListener(new MyTextWatcher() {
					@Override
					public void onTextChanged(CharSequence s, int start, int before, int count) {
						super.onTextChanged(s, start, before, count);
						if (watcher != null) {
							watcher.onTextChanged(s, start, before, count);
						}
					}
				});
			} else if (holder.getContentTextView().getVisibility() == View.VISIBLE){
				holder.getContentTextView().addTextChangedListener(new MyTextWatcher() {
					@Override
					public void onTextChanged(CharSequence s, int start, int before, int count) {
						super.onTextChanged(s, start, before, count);
						if (watcher != null) {
							watcher.onTextChanged(s, start, before, count);
						}
					}
				});
			}
			
			addView(view);
		}
	}
	
	public RegisterItemHolder getItemHolderAtIndex(int index) {
		if (index < 0 || index > getChildCount()) return null;
		View view = getChildAt(index);
		if (view != null && view.getTag() != null && view.getTag() instanceof RegisterItemHolder) {
			return (RegisterItemHolder) view.getTag();
		}
		return null;
	}
	
	public static class RegisterItemHolder {
		private View rootView;
		private TextView descView;
		private TextView contentView;
		private EditText editText;
		
		public RegisterItemHolder(Context context) {
			rootView = View.inflate(context, R.layout.item_register_info, null);
			descView = (TextView) rootView.findViewById(R.id.register_desc);
			contentView = (TextView) rootView.findViewById(R.id.register_content);
			editText = (EditText) rootView.findViewById(R.id.register_nickname);
			// The tag lets getItemHolderAtIndex map a child view back to its holder.
			rootView.setTag(this);
		}
		
		public View getView() {
			return rootView;
		}
		
		public void showEditText() {
			editText.setVisibility(View.VISIBLE);
			contentView.setVisibility(View.GONE);
		}
		
		public EditText getEditText() {
			return editText;
		}
		
		public void setDesc(String desc) {
			descView.setText(desc);
		}
		
		public void setContent(String content) {
			contentView.setText(content);
		}
		
		public TextView getContentTextView(){
			return contentView;
		}
		
		/**
		 * Only the TextView is checked, not the EditText, so for row 0 this reflects the initial
		 * value given to setContent.
		 */
		public boolean isEmpty() {
			return TextUtils.isEmpty(contentView.getText().toString());
		}
	}
}
