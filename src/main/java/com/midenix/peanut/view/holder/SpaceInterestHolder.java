/*
 * Lays out a user's interests as rows of fixed-size tag TextViews, three per row, and opens a
 * full-info screen with the interest names when the add button is tapped. initView inflates the
 * binding and wires the button. refreshView depends on that binding, so it must run afterwards; it
 * clears llContent and rebuilds the rows from getData() on every call. The add button is hidden
 * when the shown user's id differs from the application's current user id. The nested
 * InterestTagView builds one styled tag per interest, using the fragment's activity as its
 * context.
 */
package com.midenix.peanut.view.holder;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmerel.common.utils.CollectionUtils;
import com.dalmerel.common.utils.StringUtils;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.ui.fragment.BaseFragment;
import com.dalmerel.ui.holder.BaseHolder;
import com.midenix.peanut.R;
import com.midenix.peanut.application.MyApplication;
import com.midenix.peanut.databinding.HolderSpaceInterestBinding;
import com.midenix.peanut.model.bean.GetPersonalDataOptionsBean;
import com.midenix.peanut.model.bean.UserView;
import com.midenix.peanut.util.IntentUtils;

import java.util.List;

public class SpaceInterestHolder extends BaseHolder<UserView>{
	
	HolderSpaceInterestBinding binding;
	/**
	 * Serves both as the Context for the views built in refreshView and as the launcher passed to
	 * IntentUtils.
	 */
	BaseFragment fragment;
	public SpaceInterestHolder(BaseFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	protected View initView() {
		binding = (HolderSpaceInterestBinding) inflate(R.layout.holder_space_interest);
		binding.addBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Interest names joined with "&"
				UserView data = getData();
				// Stays empty when there is no data, no list or an empty list, so the full-info
				// screen is still opened, with nothing in it.
				String interest = "";
				if(data != null) {
					List<GetPersonalDataOptionsBean> interests = data.getInterests();
					if(interests != null) {
						int size = interests.size();
						if(size > 0) {
							StringBuffer buffer = new StringBuffer();
							for(int i = 0; i < size; i++) {
								buffer.append(interests.get(i).getName());
								// The separator goes only between items, so ["Music", "Travel"]
								// gives "Music&Travel" with no trailing "&".
								if(i < size - 1) {
									buffer.append("&");
								}
							}
							interest = buffer.toString();
						}
					}
				}
				IntentUtils.startSpaceFullInfo(fragment, "INTEREST", interest,false);
			}
		});
		return binding.getRoot();
	}

	@Override
	public void refreshView() {
		// Clearing first keeps repeated refreshes from stacking new rows under the rows built by
		// earlier calls.
		binding.llContent.removeAllViews();
		UserView data = getData();
		if(data != null) {
			// Only another user's profile hides the button. Viewing one's own profile leaves it as
			// it is.
			if(!data.getUserId().equals(MyApplication.getInstance().getUserView().getUserId())){
				binding.addBtn.setVisibility(View.GONE);
			}
			List<GetPersonalDataOptionsBean> interests = data.getInterests();
			if(!CollectionUtils.isEmpty(interests)) {
				binding.tvNoData.setVisibility(View.GONE);
				binding.llContent.setVisibility(View.VISIBLE);
				
				LinearLayout llContent = binding.llContent;
				
				final int MAX_COLUMN = 3;
				final int WIDTH = UIUtils.dip2px(75);
				final int HEIGHT = UIUtils.dip2px(30);
				final int PADDING_LEFT = UIUtils.dip2px(10);
				// Every row is given room for three tags and two gaps: 75dp × 3 + 10dp × 2 =
				// 245dp, converted to pixels.
				LinearLayout.LayoutParams horizontalLl = new LinearLayout.LayoutParams(WIDTH * MAX_COLUMN + PADDING_LEFT * 2, LinearLayout.LayoutParams.WRAP_CONTENT);
				
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(WIDTH, HEIGHT);
				// The first tag in a row has no left margin. Later tags get a 10dp left margin,
				// which produces the two gaps counted in the row width.
				LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(WIDTH, HEIGHT);
				params2.setMargins(PADDING_LEFT , 0, 0, 0);
				
				InterestTagView interestTagView;
				LinearLayout horizontal = null;//线性一行
				int size = interests.size();
				int shown = 0;
				if(null != llContent) {
					for (int i = 0; i < size; i++) {
						GetPersonalDataOptionsBean interest = interests.get(i);
						if(interest == null) {
							continue;
						}
						String name = interest.getName();
						if(StringUtils.isEmpty(name)) {
							continue;
						}
						// Rows are keyed on how many tags were shown, not on the list index i. A
						// skipped null or blank entry does not take up a column slot.
						if(shown % MAX_COLUMN == 0){
							//一行最大个数
							horizontal = new LinearLayout(fragment.getActivity());
							// The 15dp top padding on each row spaces the rows vertically.
							horizontal.setPadding(0, UIUtils.dip2px(15), 0, 0);
							llContent.addView(horizontal,horizontalLl);
						}
						interestTagView = new InterestTagView(interest);
						// With five visible tags, shown runs 0–4: tags 0, 1 and 2 fill the first
						// row and tags 3 and 4 the second. Only tags 0 and 3 use the margin-less
						// params.
						if(shown % MAX_COLUMN != 0){
							horizontal.addView(interestTagView.view,params2);
						}else{
							horizontal.addView(interestTagView.view,params);
						}	
						// Incremented only after a tag is actually added, so the column count
						// stays in step with what is on screen.
						shown++;
					}
				}
			} else {
				// A null or empty list shows the no-data text in place of the tag area.
				binding.tvNoData.setVisibility(View.VISIBLE);
				binding.llContent.setVisibility(View.GONE);
			}
		}
	}
	
	final class InterestTagView{
		private GetPersonalDataOptionsBean bean;
		TextView view;

		public InterestTagView(GetPersonalDataOptionsBean bean) {
			this.bean = bean;
			this.view = new TextView(fragment.getActivity());
			view.setText(this.bean.getName());
			view.setTextColor(UIUtils.getColor(R.color.C1));
			// The size is in dp units, so the text scales with screen density and not with the
			// user's font-size setting.
			view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
			view.setGravity(Gravity.CENTER);
			view.setBackgroundResource(R.drawable.shape_require_or_sex_uncheck);
		}
	}
}
