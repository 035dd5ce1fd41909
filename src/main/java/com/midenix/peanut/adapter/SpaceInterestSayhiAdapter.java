/*
 * Shows interest options in a RecyclerView, each with an icon, a name and a check mark when the
 * current user shares that interest, and keeps one item highlighted. The constructor reorders the
 * data so the user's own interests come first. Binding sets the check mark and isSame on the
 * holder, and getContent uses isSame to choose between the common sentence and the plain sentence.
 * A click removes the highlight from the previous holder, highlights the clicked one and hands it
 * to the listener. selectedHolder is written by the adapter, by the holder constructor and by
 * setBean, so an item whose id equals selectedId becomes highlighted as soon as it is bound.
 */
package com.midenix.peanut.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalmerel.common.utils.CollectionUtils;
import com.dalmerel.common.utils.UIUtils;
import com.midenix.peanut.R;
import com.midenix.peanut.application.MyApplication;
import com.midenix.peanut.model.bean.GetPersonalDataOptionsBean;
import com.midenix.peanut.util.DrawableUtils;

import java.util.ArrayList;
import java.util.List;

public class SpaceInterestSayhiAdapter extends RecyclerView.Adapter<SpaceInterestSayhiAdapter.MyViewHolder> {
	private List<GetPersonalDataOptionsBean> interests;
	private OnItemClickListener onItemClickListener;
	private String selectedId;//在打招呼里为默认选中的兴趣爱好 

	// 颜色数组
	private int[] colors = new int[] { Color.parseColor("#edf5ff"), Color.parseColor("#fff1f7"), Color.parseColor("#f7f2ff"), Color.parseColor("#fef1eb"),
			Color.parseColor("#edfff8"), Color.parseColor("#fff0fd"), Color.parseColor("#ebf7ff"), Color.parseColor("#fff2f1"),
			Color.parseColor("#edfcfd"), Color.parseColor("#fef0f6"), Color.parseColor("#ecfeec"), Color.parseColor("#fff9ef"),
			Color.parseColor("#ffe9ef"), Color.parseColor("#f7f2ff"), Color.parseColor("#fff9ef") };

	/**
	 * The current user's interests, read once when the adapter is built; onBindViewHolder compares
	 * each item's id against this list to decide the check mark and isSame.
	 */
	private List<GetPersonalDataOptionsBean> userInterests = MyApplication.getInstance().getUserView().getInterests();

	/**
	 * The holder whose icon has the colored background, so the next click knows which one to
	 * clear. It is set by the first holder ever created, by setBean on an id match and by each
	 * click.
	 */
	private MyViewHolder selectedHolder;

	public SpaceInterestSayhiAdapter(List<GetPersonalDataOptionsBean> datas) {
		super();
		// sortByInterests returns a new ArrayList, so reordering here does not change the caller's
		// list.
		interests = sortByInterests(datas);
	}
	
	/**
	 * selectedId is set only after this(datas) returns, and it is first read in setBean during
	 * binding, so the default highlight appears when that item is bound.
	 */
	public SpaceInterestSayhiAdapter(List<GetPersonalDataOptionsBean> datas,String selectedId) {
		this(datas);
		this.selectedId = selectedId;
	}

	@Override
	public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
		return new MyViewHolder(UIUtils.inflate(R.layout.item_her_interest_sayhi, viewGroup));
	}

	@Override
	public void onBindViewHolder(final MyViewHolder holder, int position) {
		final GetPersonalDataOptionsBean bean = interests.get(position);
		// Clearing the highlight first removes any background left on a recycled view; setBean
		// runs next and re-highlights only when the id matches selectedId, so that order lets the
		// default selection win.
		setIcon(holder.icon, bean.getId(), false);
		holder.tvName.setText(bean.getName());
		holder.setBean(bean);
		// Holders are recycled, so isSame and the check mark are reset before the lookup;
		// otherwise a value from the previous item would remain.
		holder.isSame = false;
		holder.ivChoosed.setVisibility(View.GONE);
		if (userInterests != null) {
			for (GetPersonalDataOptionsBean tempBean : userInterests) {
				// The loop stops at the first id match; ids are compared as strings with equals.
				if (tempBean.getId().equals(bean.getId())) {
					holder.isSame = true;
					holder.ivChoosed.setVisibility(View.VISIBLE);
					break;
				}
			}
		}
		// The listener captures this holder, not the position, so the click acts on whatever bean
		// the holder was last bound to.
		holder.getView().setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (onItemClickListener != null) {
					// Removing the previous highlight before setting the new one keeps at most one
					// icon with a colored background at a time.
					if (selectedHolder != null) {
						setIcon(selectedHolder.icon, selectedHolder.bean.getId(), false);
					}
					selectedHolder = holder;
					if (null != selectedHolder) {
						setIcon(selectedHolder.icon, selectedHolder.bean.getId(), true);
					}
					onItemClickListener.onItemClick(selectedHolder);
				}
			}
		});
	}

	/**
	 * Maps the string ids "1" to "15" to a hobby drawable, and id "n" to colors[n-1]; for example
	 * "3" gives the music icon and colors[2]. When isSelect is true, the background is a drawable
	 * built from that color; when it is false, the background is cleared. Any other id leaves the
	 * view unchanged, and a null id throws NullPointerException, because a switch on a null String
	 * does.
	 */
	public void setIcon(ImageView icon, String id, boolean isSelect) {
		switch (id) {
		case "1":
			icon.setImageResource(R.drawable.hobby_icon_reading);
			if (isSelect) {
				icon.setBackgroundDrawable(DrawableUtils.createDrawable(colors[0], colors[0], 500));
			} else {
				icon.setBackgroundResource(0);
			}
			break;
		case "2":
			icon.setImageResource(R.drawable.hobby_icon_movie);
			if (isSelect) {
				icon.setBackgroundDrawable(DrawableUtils.createDrawable(colors[1], colors[1], 500));
			} else {
				icon.setBackgroundResource(0);
			}
			break;
		case "3":
			icon.setImageResource(R.drawable.hobby_icon_music);
			if (isSelect) {
				icon.setBackgroundDrawable(DrawableUtils.createDrawable(colors[2], colors[2], 500));
			} else {
				icon.setBackgroundResource(0);
			}
			break;
		case "4":
			icon.setImageResource(R.drawable.hobby_icon_game);
			if (isSelect) {
				icon.setBackgroundDrawable(DrawableUtils.createDrawable(colors[3], colors[3], 500));
			} else {
				icon.setBackgroundResource(0);
			}
			break;
		case "5":
			icon.setImageResource(R.drawable.hobby_icon_drawing);
			if (isSelect) {
				icon.setBackgroundDrawable(DrawableUtils.createDrawable(colors[4], colors[4], 500));
			} else {
				icon.setBackgroundResource(0);
			}
			break;
		case "6":
			icon.setImageResource(R.drawable.hobby_icon_exploer);
			if (isSelect) {
				icon.setBackgroundDrawable(DrawableUtils.createDrawable(colors[5], colors[5], 500));
			} else {
				icon.setBackgroundResource(0);
			}
			break;
		case "7":
			icon.setImageResource(R.drawable.hobby_icon_shopping);
			if (isSelect) {
				icon.setBackgroundDrawable(DrawableUtils.createDrawable(colors[6], colors[6], 500));
			} else {
				icon.setBackgroundResource(0);
			}
			break;
		case "8":
			icon.setImageResource(R.drawable.hobby_icon_carema);
			if (isSelect) {
				icon.setBackgroundDrawable(DrawableUtils.createDrawable(colors[7], colors[7], 500));
			} else {
				icon.setBackgroundResource(0);
			}
			break;
		case "9":
			icon.setImageResource(R.drawable.hobby_icon_fitness);
			if (isSelect) {
				icon.setBackgroundDrawable(DrawableUtils.createDrawable(colors[8], colors[8], 500));
			} else {
				icon.setBackgroundResource(0);
			}
			break;
		case "10":
			icon.setImageResource(R.drawable.hobby_icon_travel);
			if (isSelect) {
				icon.setBackgroundDrawable(DrawableUtils.createDrawable(colors[9], colors[9], 500));
			} else {
				icon.setBackgroundResource(0);
			}
			break;
		case "11":
			icon.setImageResource(R.drawable.hobby_icon_pubbin);
			if (isSelect) {
				icon.setBackgroundDrawable(DrawableUtils.createDrawable(colors[10], colors[10], 500));
			} else {
				icon.setBackgroundResource(0);
			}
			break;
		case "12":
			icon.setImageResource(R.drawable.hobby_icon_handmaker);
			if (isSelect) {
				icon.setBackgroundDrawable(DrawableUtils.createDrawable(colors[11], colors[11], 500));
			} else {
				icon.setBackgroundResource(0);
			}
			break;
		case "13":
			icon.setImageResource(R.drawable.hobby_icon_dance);
			if (isSelect) {
				icon.setBackgroundDrawable(DrawableUtils.createDrawable(colors[12], colors[12], 500));
			} else {
				icon.setBackgroundResource(0);
			}
			break;
		case "14":
			icon.setImageResource(R.drawable.hobby_icon_cook);
			if (isSelect) {
				icon.setBackgroundDrawable(DrawableUtils.createDrawable(colors[13], colors[13], 500));
			} else {
				icon.setBackgroundResource(0);
			}
			break;
		case "15":
			icon.setImageResource(R.drawable.hobby_icon_cake);
			if (isSelect) {
				icon.setBackgroundDrawable(DrawableUtils.createDrawable(colors[14], colors[14], 500));
			} else {
				icon.setBackgroundResource(0);
			}
			break;
		}
	}

	/**
	 * Non-static inner class, so every holder can read and write the adapter's selectedHolder and
	 * call setIcon.
	 */
	public class MyViewHolder extends RecyclerView.ViewHolder {
		public View view;
		public ImageView icon;
		public ImageView ivChoosed;
		public TextView tvName;
		public GetPersonalDataOptionsBean bean;
		public boolean isSame;

		public MyViewHolder(View v) {
			super(v);
			view = v;
			icon = (ImageView) v.findViewById(R.id.icon);
			ivChoosed = (ImageView) v.findViewById(R.id.iv_choosed);
			tvName = (TextView) v.findViewById(R.id.tv_name);

			// Until a click or an id match happens, the first holder ever inflated counts as
			// selected, and it is the one the first click will clear.
			if (selectedHolder == null) {
				selectedHolder = this;
			}
		}

		public void setBean(GetPersonalDataOptionsBean bean) {
			this.bean = bean;
			// With no selectedId set, equals(null) is false, so nothing gets a default highlight.
			if(bean.getId().equals(selectedId)){
				selectedHolder = this;
				setIcon(selectedHolder.icon, selectedHolder.bean.getId(), true);
			}
		}

		public View getView() {
			return view;
		}
		
		/**
		 * Uses isSame from the last bind: items the user shares get the common sentence and the
		 * others get the plain one.
		 */
		public String getContent(){
			return isSame ? bean.getCommonSentence() : bean.getSentence();
		}
	}

	@Override
	public int getItemCount() {
		return interests == null ? 0 : interests.size();
	}

	public void setOnItemClickListener(OnItemClickListener listener) {
		this.onItemClickListener = listener;
	}

	public interface OnItemClickListener {
		void onItemClick(MyViewHolder v);
	}
	
	/**
	 * Splits the list into two groups while keeping the original order inside each group: ids the
	 * user also has come first, then the rest. For example, data ids [1,2,3,4] with user interests
	 * [3,1] become [1,3,2,4]. If either list is empty, the data is copied unchanged.
	 */
	private static List<GetPersonalDataOptionsBean> sortByInterests(List<GetPersonalDataOptionsBean> datas){
		List<GetPersonalDataOptionsBean> interests = MyApplication.getInstance().getUserView().getInterests();
		List<GetPersonalDataOptionsBean> newDatas = new ArrayList<GetPersonalDataOptionsBean>();
		if(CollectionUtils.isEmpty(datas) || CollectionUtils.isEmpty(interests)){
			newDatas.addAll(datas);
			return newDatas;
		}
		List<String> interestIds = new ArrayList<String>();
		for(GetPersonalDataOptionsBean interest : interests){
			interestIds.add(interest.getId());
		}
		for(GetPersonalDataOptionsBean data : datas){
			if(interestIds.contains(data.getId())){
				newDatas.add(data);
			}
		}
		for(GetPersonalDataOptionsBean data : datas){
			if(!interestIds.contains(data.getId())){
				newDatas.add(data);
			}
		}
		return newDatas;
	}
}
