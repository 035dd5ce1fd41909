/*
 * Builds a vertical list of interest rows, each showing an icon, a flow of tag views, an edit icon
 * and a placeholder text. bindItems rebuilds every row from the icon list in getResIds. The
 * LabelInfo for a row and that row's list go to an ItemHolder, which fills the TagFlowLayout
 * through an InterestTagAdapter. Each holder stores itself as its row view's tag, so
 * getItemHolderAtIndex and getItemHolders can recover it later. labelInfos stays parallel to the
 * rows for getLabelInfo, and a row click is passed to the listener with its row index.
 */
package com.midenix.peanut.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.midenix.peanut.R;
import com.midenix.peanut.adapter.InterestTagAdapter;
import com.midenix.peanut.model.bean.Interest;
import com.midenix.peanut.model.bean.LabelInfo;
import com.midenix.peanut.view.custome.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class HobbyLayout2 extends LinearLayout{
	
	/**
	 * Row background drawables, read by row index in bindItems; there are five entries, one for
	 * each icon in getResIds.
	 */
	public static final int[] labelResIds = new int[]{R.drawable.retange_grey_8fcfd3,R.drawable.retange_grey_f4bfd2,R.drawable.retange_grey_70e59d,
		R.drawable.retange_grey_ffc831,R.drawable.retange_grey_60aefb};
	/**
	 * Holds one LabelInfo per bound row, in row order; it is empty until the first bindItems call.
	 */
	private List<LabelInfo> labelInfos = new ArrayList<>();
	
	public HobbyLayout2(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	public HobbyLayout2(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}
	
	/**
	 * While this is null, row clicks do nothing.
	 */
	private OnItemClickListener itemClickListener;
	
	public void setOnItemClickListener(OnItemClickListener l) {
		this.itemClickListener = l;
	}
	
	/**
	 * Returns the ItemHolder stored as the child's tag, or null for a negative index, for a
	 * missing child, or for a child whose tag is not an ItemHolder.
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
	 * Adds one entry per child in child order, so the list size equals getChildCount; an entry is
	 * null when its child carries no ItemHolder tag.
	 */
	public List<ItemHolder> getItemHolders(){
		List<ItemHolder> itemHolders = new ArrayList<>();
		int count = getChildCount();
		for (int i = 0; i < count; i++) {
			itemHolders.add(getItemHolderAtIndex(i));
		}
		return itemHolders;
	}
	
	/**
	 * 
	 * @param labelList size为5
	 */
	public void bindItems(List<List<Interest>> labelList){
		// The row count comes from the icon list, which has 5 entries. labelList, labelResIds and
		// EMPTY_STRS each need at least that many entries. An inner list may be null; that row
		// then shows its placeholder. A second call replaces the rows of the first.
		removeAllViews();
		// Cleared together with the views, so getLabelInfo(i) keeps matching row i.
		labelInfos.clear();
		List<Integer> resIds = getResIds();
		int size = resIds.size();
		for(int i=0;i<size;i++){
			LabelInfo info = new LabelInfo();
			// White tag text on the row's coloured background; for example, row 2, the movie icon,
			// gets labelResIds[2].
			info.setLabelColor(Color.WHITE);
			info.setLabelResId(labelResIds[i]);
			labelInfos.add(info);
			final ItemHolder holder = new ItemHolder(getContext());
			View view = holder.getView();
			holder.setDescImage(resIds.get(i));
			holder.addLabels(info, labelList.get(i));
			// Picks the placeholder by row index, so row 0 shows EMPTY_STRS[0].
			holder.setEmptyText(i);
			addView(view);
			// Copies i, because the anonymous listener can only capture an effectively final
			// local.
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
	
	/**
	 * ArrayList.get throws IndexOutOfBoundsException when position is not a bound row, including
	 * any position before the first bind.
	 */
	public LabelInfo getLabelInfo(int position){
		return labelInfos.get(position);
	}
	
	/**
	 * Wraps one inflated item_hobby2 row and keeps its child views, the placeholder strings and
	 * the current tag adapter.
	 */
	public static class ItemHolder{
		
		/**
		 * One placeholder per row, in the same order as the icons in getResIds, indexed by
		 * setEmptyText.
		 */
		public final String[] EMPTY_STRS = new String[]{"  我喜欢的运动...","  我喜欢的音乐...","  我喜欢的电影...","  我喜欢的食物...","  我喜欢的书籍..."}; 
		private View view;
		ImageView descImage;
		TagFlowLayout flowLayout;
		ImageView editActionImage;
		private TextView emptyTextView;
		private InterestTagAdapter adapter;
		private Context context;
		public ItemHolder(Context context) {
			this.context = context;
			// Inflated with no parent; HobbyLayout2 adds it as a child, which gives the row the
			// LinearLayout params that addLabels casts to.
			this.view = View.inflate(this.context, R.layout.item_hobby2, null);
			descImage = (ImageView) view.findViewById(R.id.item_desc);
			flowLayout = (TagFlowLayout) view.findViewById(R.id.flowLayout);
			editActionImage = (ImageView) view.findViewById(R.id.item_edit_action);
			emptyTextView = (TextView) view.findViewById(R.id.tv_empty);
			// The tag lets HobbyLayout2.getItemHolderAtIndex find this holder from the row view.
			view.setTag(this);
		}
		
		public View getView(){
			return view;
		}

		/**
		 * A null list leaves the adapter and the icon margins as they were and only shows the
		 * placeholder; a non-null list replaces any earlier adapter.
		 */
		public void addLabels(LabelInfo info,List<Interest> labels) {
			if (labels!=null) {
				adapter = new InterestTagAdapter(context, info, labels);
				flowLayout.setAdapter(adapter);
				
				// The icon margins depend on the first tag's measured size, which is known only
				// after layout, so the work runs in a layout listener.
				if (flowLayout.getChildCount()>0) {
					// Vertically centre the icons on the first tag once it has been measured
					descImage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
						
						@Override
						public void onGlobalLayout() {
							View view = flowLayout.getChildAt(0);
							int topMargin = ((ViewGroup.MarginLayoutParams)view.getLayoutParams()).topMargin;
							LinearLayout.LayoutParams descParams = (android.widget.LinearLayout.LayoutParams) descImage.getLayoutParams();
							LinearLayout.LayoutParams editActionParams = (android.widget.LinearLayout.LayoutParams) editActionImage.getLayoutParams();
							// Example: tag topMargin 10, tag height 60, icon height 40 gives 10 +
							// (60 - 40) / 2 = 20 px; the integer division drops half pixels.
							descParams.topMargin = topMargin+((view.getMeasuredHeight()-descImage.getMeasuredHeight())/2);
							editActionParams.topMargin = topMargin+((view.getMeasuredHeight()-editActionImage.getMeasuredHeight())/2);
							descImage.setLayoutParams(descParams);
							editActionImage.setLayoutParams(editActionParams);
							// Removing the listener makes it run once; setLayoutParams asks for
							// another layout, so a listener left in place would fire again on each
							// pass.
							descImage.getViewTreeObserver().removeGlobalOnLayoutListener(this);
						}
					});
				}else {
					// With no tag child, both icons sit at the top with a zero margin.
					LinearLayout.LayoutParams descParams = (android.widget.LinearLayout.LayoutParams) descImage.getLayoutParams();
					LinearLayout.LayoutParams editActionParams = (android.widget.LinearLayout.LayoutParams) editActionImage.getLayoutParams();
					descParams.topMargin = 0;
					editActionParams.topMargin = 0;
					descImage.setLayoutParams(descParams);
					editActionImage.setLayoutParams(editActionParams);
				}
			}
			
			// An empty but non-null list still gets an adapter, yet the row shows the placeholder.
			if(labels==null||labels.isEmpty()){
				flowLayout.setVisibility(GONE);
				emptyTextView.setVisibility(VISIBLE);
			}else {
				flowLayout.setVisibility(VISIBLE);
				emptyTextView.setVisibility(GONE);
			}
		}
		
		public void setEmptyText(int position){
            // A position outside 0..4 throws ArrayIndexOutOfBoundsException.
            emptyTextView.setText(EMPTY_STRS[position]);
		}
		
        /**
         * Returns an empty list when addLabels has never been given a non-null list; otherwise it
         * returns the adapter's data.
         */
        public ArrayList<Interest> getLabels(){
        	List<Interest> interests = new ArrayList<>();
        	if (adapter!=null) {
        		interests = adapter.getDatas();
			}
        	return (ArrayList<Interest>) interests;
        }
        
        public void setDescImage(int resId){
        	descImage.setImageResource(resId);
        }
	}
	
	/**
	 * Receives the clicked row's holder and its row index.
	 */
	public static interface OnItemClickListener{
		public void onItemClick(ItemHolder holder, int position);
	}
	
	/**
	 * Row icons in display order; the list size, 5, sets how many rows bindItems builds.
	 */
	private List<Integer> getResIds(){
		List<Integer> resIds = new ArrayList<>();
		resIds.add(R.drawable.icon_sport);
		resIds.add(R.drawable.icon_music);
		resIds.add(R.drawable.icon_movie);
		resIds.add(R.drawable.icon_food);
		resIds.add(R.drawable.icon_book);
		return resIds;
	}
}
