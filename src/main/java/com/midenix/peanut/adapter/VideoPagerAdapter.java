/*
 * Shows one page per VedioBean, with every page view inflated from item_pager_video up front in
 * the constructor. instantiateItem adds the stored view for a position to the ViewPager and
 * returns it as the page key, and destroyItem removes that same view. The page count is the number
 * of inflated views, so a null or empty list gives zero pages.
 */
package com.midenix.peanut.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.midenix.peanut.R;
import com.midenix.peanut.model.response.VedioBean;

import java.util.ArrayList;
import java.util.List;

public class VideoPagerAdapter extends PagerAdapter {

	private Context context;
	private List<VedioBean> videos = new ArrayList<VedioBean>();
	private List<View> views = new ArrayList<View>();

	public VideoPagerAdapter(List<VedioBean> videos, Context context) {
		super();
		// videos and context must be assigned before inflateViews runs, because it reads both of
		// them.
		this.videos = videos;
		this.context = context;
		inflateViews();
	}

	public void stop() {

	}

	@Override
	public int getCount() {
		return views.size();
	}

	private void inflateViews() {
		if (videos != null && !videos.isEmpty()) {
			int count = videos.size();
			for (int i = 0; i < count; i++) {
				View view = View.inflate(context, R.layout.item_pager_video, null);
				views.add(view);
			}
		}
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Each page's key object is its own view, so this is an identity comparison.
		return view == object;
	}

	@Override
	public Object instantiateItem(View container, int position) {

		// The views list has one entry per video, so the same position is valid in both lists.
		VedioBean video = videos.get(position);
		View view = views.get(position);
		if (video != null) {
			try {
				view.findViewById(R.id.iv_video);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		((ViewPager) container).addView(view);
		return view;
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		View view = views.get(position);
		((ViewPager) container).removeView(view);
	}

}
