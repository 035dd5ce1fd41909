/*
 * Final registration step, index 4, showing a pager of videos held by MyApplication with a page
 * indicator. Videos are loaded from bindDatas, and because they may not be ready yet, a receiver
 * registered in onActivityCreated reloads them when the ACTION_GETVIDEO_SUCESS broadcast arrives.
 * videosLoaded makes only the first non-empty list create the adapter. nextStep ends the flow by
 * opening HomeActivity.
 */
package com.midenix.peanut.view.fragmentimpl;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalmerel.common.utils.UIUtils;
import com.midenix.peanut.R;
import com.midenix.peanut.adapter.VideoPagerAdapter;
import com.midenix.peanut.application.MyApplication;
import com.midenix.peanut.data.InterceptDataProvider;
import com.midenix.peanut.data.UserProvider;
import com.midenix.peanut.model.response.VedioBean;
import com.midenix.peanut.view.activityimpl.HomeActivity;
import com.midenix.peanut.view.widget.InterceptIndicateLayout;

import java.util.List;

public class InterceptWomenFive extends InterceptFragment  {

	
	private ViewPager viewPager;
	private VideoReceiver receiver;
	private VideoPagerAdapter videoAdapter;
	
	@Override
	protected void initViews(View view) {
		super.initViews(view);
		viewPager = (ViewPager) view.findViewById(R.id.viewpager);
		indicateLayout = (InterceptIndicateLayout) view.findViewById(R.id.indicateLayout);
		// Starts the indicator on the first page before any video is shown.
		indicateLayout.setCurrentState(0);
	
		viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			
			@Override
			public void onPageSelected(int position) {
				indicateLayout.setCurrentState(position);
				if(videoAdapter!=null){
					// Stops playback through the adapter on every page change.
					videoAdapter.stop();
				}
			}
			
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				
				
			}
			
			@Override
			public void onPageScrollStateChanged(int state) {
				
				
			}
		});
	}
	
	private boolean videosLoaded = false;
	private InterceptIndicateLayout indicateLayout;
	
	@Override
	protected void bindDatas() {
		loadVideos();
	}
	
	@Override
	public void onPause() {
		super.onPause();
		
		
	}
	
	@Override
	public void onResume() {
		super.onResume();
		
	
		
	}
	private void loadVideos() {
		List<VedioBean> videos = MyApplication.getInstance().getVedios();
		// Later calls, whether from the receiver or bindDatas, do nothing once an adapter has been
		// set.
		if (!videosLoaded && videos != null  && !videos.isEmpty()) {
			videosLoaded = true;
			videoAdapter = new VideoPagerAdapter(videos,getActivity());
			viewPager.setAdapter(videoAdapter);
		}
	} 
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		// super.onActivityCreated runs bindDatas first, so the receiver only covers videos that
		// arrive after that first attempt.
		super.onActivityCreated(savedInstanceState);
		
		receiver = new VideoReceiver();
		final IntentFilter filter = new IntentFilter("ACTION_GETVIDEO_SUCESS");
		getActivity().registerReceiver(receiver, filter);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		if(receiver!=null){
			// Unregisters once and nulls the field, so a second onDestroy does nothing.
			getActivity().unregisterReceiver(receiver);
			receiver = null;
		}
	}
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return View.inflate(getActivity(), R.layout.f_intercept_5, null );
	}

	


	private  final class VideoReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			// 刷新视频数据
			String action = intent.getAction();
			if ("ACTION_GETVIDEO_SUCESS".equals(action)) {
				loadVideos();
			}
		}

	}

	@Override
	public int getIndex() {
		return 4;
	}

	@Override
	protected void nextStep() {
		super.nextStep();
		// Reloads user data before entering the home screen.
		UserProvider.getInstance().load();
		final FragmentActivity fragmentActivity = getActivity();
		Intent intent = new Intent(fragmentActivity, HomeActivity.class);
		// Passes SHOW_DIALOG_FLAG with value 11 to HomeActivity.
		intent.putExtra("SHOW_DIALOG_FLAG", 11);
		startActivity(intent);

		fragmentActivity.finish();
		// After 500 ms the saved last step is set to -1; this runs on the shared UI handler, not
		// tied to the finished activity.
		UIUtils.getHandler().postDelayed(new Runnable() {
			@Override
			public void run() {
				InterceptDataProvider.saveLastStep(-1);
			}
		}, 500);
	}

	

}
