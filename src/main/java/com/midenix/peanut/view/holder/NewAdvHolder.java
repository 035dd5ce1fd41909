/*
 * Banner holder for a TalkUserAnswer that fills a swipeable pager with one or two pages. When the
 * user is not video-certified, a certification banner comes first; the second page shows either
 * the answered question or a dating-preference image. refreshView rebuilds every page and both
 * listeners each time it runs, and setVideoCertificate triggers such a rebuild, so changing the
 * flag swaps the page set. fromType is fixed in the constructor and only picks the dating image.
 * Taps log a UmsAgentManager event and then open an editor or the certification screen through
 * IntentUtils.
 */
package com.midenix.peanut.view.holder;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dalmerel.common.utils.LogUtil;
import com.dalmerel.ui.holder.BaseHolder;
import com.midenix.peanut.R;
import com.midenix.peanut.application.MyApplication;
import com.midenix.peanut.databinding.HolderAdvNewBinding;
import com.midenix.peanut.databinding.ItemAdvLayoutBinding;
import com.midenix.peanut.databinding.ItemAdvVideoLayoutBinding;
import com.midenix.peanut.model.bean.TalkUserAnswer;
import com.midenix.peanut.model.bean.UserView;
import com.midenix.peanut.util.IntentUtils;
import com.midenix.peanut.util.UmsAgentManager;

import java.util.ArrayList;
import java.util.List;

public class NewAdvHolder extends BaseHolder<TalkUserAnswer> {
	private Activity activity;
	HolderAdvNewBinding binding;
	private int fromType;
	/**
	 * Source screen codes passed as fromType; FROM_PUBLISH and FROM_HOME_DISCOVER leave the
	 * layout's default dating image.
	 */
	public static final int FROM_HOME_DYNMAIC = 1, FROM_HOME_DISCOVER = 2,FROM_HOME_MSG = 3,FROM_PUBLISH = 4;
	public NewAdvHolder(Activity activity, int fromType) {
		this.activity = activity;
		this.fromType = fromType;
	}

	@Override
	protected View initView() {
		binding = (HolderAdvNewBinding) inflate(R.layout.holder_adv_new);
		return binding.getRoot();
	}

	@Override
	public void refreshView() {
		final List<View> list = new ArrayList<>();
		LogUtil.e("videoCer:", getVideoCertificate() + "");
		final TalkUserAnswer answer = getData();
		final ItemAdvLayoutBinding answerBinding = (ItemAdvLayoutBinding) inflate(R.layout.item_adv_layout);
		switch (fromType) {
			case FROM_HOME_DISCOVER:
				break;
			case FROM_HOME_DYNMAIC:
				answerBinding.imgAdvDating.setImageResource(R.drawable.adv_dating_want_pic);
				break;
			case FROM_HOME_MSG:
				answerBinding.imgAdvDating.setImageResource(R.drawable.adv_dating_want_pic);
		}
		// With an answer, the question container replaces the dating image; with null data, the
		// dating image is shown instead, so only one of the two is visible.
		if(answer != null) {
			answerBinding.rlEditorQaContainer.setVisibility(View.VISIBLE);
			answerBinding.imgAdvDating.setVisibility(View.GONE);
			answerBinding.tvAdvQuestion.setText(answer.getQuestion());
		}else {
			answerBinding.rlEditorQaContainer.setVisibility(View.GONE);
			answerBinding.imgAdvDating.setVisibility(View.VISIBLE);
		}
		answerBinding.imgEditorAdv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				UmsAgentManager.clickInterview();
				// Passes the answer, which can be null, with request code 8212.
				IntentUtils.toEditAndLabel(activity, answer, 8212);
			}
		});
		answerBinding.imgAdvDating.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				UserView userView = MyApplication.getInstance().getUserView();
				UmsAgentManager.clickDateWill();
				// The dating type and time are joined with '#' into one string and sent with
				// request code 8213.
				IntentUtils.toEditAndLabel(activity, userView.getDatingType() + "#" + userView.getDatingTime(), 8213);
			}
		});
		// The certification banner is added first, so when it is present the answer page is page
		// 1; the dots are shown only in this two-page case.
		if(!getVideoCertificate()) {
			ItemAdvVideoLayoutBinding videoCertBinding = (ItemAdvVideoLayoutBinding) inflate(R.layout.item_adv_video_layout);
			videoCertBinding.getRoot().setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					UmsAgentManager.clickRedBanner();
					IntentUtils.startVideoCertRedPackAct(activity);
				}
			});
			list.add(videoCertBinding.getRoot());
			binding.llPointers.setVisibility(View.VISIBLE);
		}else {
			binding.llPointers.setVisibility(View.INVISIBLE);
		}
		list.add(answerBinding.getRoot());
		// The adapter serves the views in list directly, and each view is its own key, which is
		// why isViewFromObject compares by identity.
		binding.viewpager.setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				return list.size();
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				container.addView(list.get(position));
				return list.get(position);
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				return view == object;
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				container.removeView(list.get(position));  //删除页卡
			}

		});
		binding.viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int position) {
				// Assumes the pointer layout has at least two ImageView children; the selected
				// page's dot gets the highlighted drawable and the other gets the plain one. With
				// a single page the dots are invisible.
				if(position == 0) {
					((ImageView)binding.llPointers.getChildAt(0)).setImageResource(R.drawable.circle_c14);
					((ImageView)binding.llPointers.getChildAt(1)).setImageResource(R.drawable.circle_e1e3e6);
				}else {
					((ImageView)binding.llPointers.getChildAt(1)).setImageResource(R.drawable.circle_c14);
					((ImageView)binding.llPointers.getChildAt(0)).setImageResource(R.drawable.circle_e1e3e6);
				}
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
	}
	/**
	 * Stays false until setVideoCertificate is called, so the banner page is shown by default.
	 */
	boolean videoCertificate = false;
	public void setVideoCertificate(boolean videoCertificate) {
		this.videoCertificate = videoCertificate;
		// Rebuilds the pager at once, which needs initView to have run because refreshView writes
		// into binding.
		refreshView();
	}
	public boolean getVideoCertificate() {
		return videoCertificate;
	}
}
