/*
 * Shows up to four "hot" dynamic cards from the getEveryDayDynamic request and opens a card's
 * detail when it is tapped. Each card's tag holds its index into feedBeans, which links a view to
 * its data. A publish panel slides three options (photo, voice, video) into view. Each option
 * finishes this activity and starts the matching publish screen.
 */
package com.midenix.peanut.view.activityimpl;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.duanqu.qupaicustomuidemo.utils.Constant;
import com.dalmerel.common.utils.CollectionUtils;
import com.dalmerel.net.HttpException;
import com.dalmerel.net.NetWorkCallBack;
import com.midenix.peanut.R;
import com.midenix.peanut.databinding.ActivityTodayHotDynamicsBinding;
import com.midenix.peanut.model.bean.DynamicFeedBean;
import com.midenix.peanut.model.response.GetHotDynamicFeedResponse;
import com.midenix.peanut.net.NetworkDataApi;
import com.midenix.peanut.util.IntentUtils;
import com.midenix.peanut.util.LogUtil;
import com.midenix.peanut.view.widget.RecommendHotDynamicView;

import java.util.ArrayList;
import java.util.List;

public class TodayHotDynamicsActivity extends BaseActivity implements NetWorkCallBack {
	
	RelativeLayout editorQaContainer;
	ImageView photoButton;
	List<DynamicFeedBean> feedBeans;
	ActivityTodayHotDynamicsBinding binding;
	/**
	 * Fixed order hot1 to hot4. Index i in this list shows feedBeans entry i.
	 */
	List<RecommendHotDynamicView> hotViews = new ArrayList<>();
	
	RelativeLayout hiddenPublishLayout;
	View videoPublishLayout;
	View imgPublishLayout;
	View voicePublishLayout;
	ImageView voiceButton;
	ImageView videoButton;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = (ActivityTodayHotDynamicsBinding) bindView(R.layout.activity_today_hot_dynamics);
		hotViews.add(binding.hot1);
		hotViews.add(binding.hot2);
		hotViews.add(binding.hot3);
		hotViews.add(binding.hot4);

		for (RecommendHotDynamicView view : hotViews) {
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					try {
						// A card gets a tag only when onSuccess binds data to it, so taps on
						// unfilled cards do nothing. Any failure while building the intent is
						// caught and printed.
						if (v.getTag() != null) {
							int index = (int) v.getTag();
							DynamicFeedBean bean = feedBeans.get(index);
							IntentUtils.startDynamicDetailWithFrom(TodayHotDynamicsActivity.this,feedBeans.get(index).getGuid(), DynamicDetailActivity.FROM_MSG_DYNAMIC, bean.getUserId() + "", bean.getUserInfo().getUserIcon(), bean.getUserInfo().getSex());
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					
				}
			});
		}

		findViewById(R.id.ll_adv_container).setVisibility(View.GONE);
		findViewById(R.id.tishi_text).setVisibility(View.GONE);
		findViewById(R.id.btn_publish_dynamic).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) { // ******************发布动态的视图******************
				hiddenPublishLayout.setVisibility(View.VISIBLE);
				// Animates all three options together to translationY -1 with a bounce over 500
				// ms. The close button animates them back to 100.
				ObjectAnimator videoAnim = ObjectAnimator.ofFloat(videoPublishLayout, "translationY", -1.0f);
				ObjectAnimator imgAnim = ObjectAnimator.ofFloat(imgPublishLayout, "translationY", -1.0f);
				ObjectAnimator voiceAnim = ObjectAnimator.ofFloat(voicePublishLayout, "translationY", -1.0f);
				AnimatorSet set = new AnimatorSet();
				set.setDuration(500);
				set.setInterpolator(new BounceInterpolator());
				set.playTogether(videoAnim, imgAnim, voiceAnim);
				set.start();
			}
		});
		
		editorQaContainer = (RelativeLayout) findViewById(R.id.rl_editor_qa_container);
		videoPublishLayout = findViewById(R.id.video_publish_layout);
		imgPublishLayout = findViewById(R.id.img_publish_layout);
		voicePublishLayout = findViewById(R.id.voice_publish_layout);
		hiddenPublishLayout = (RelativeLayout) findViewById(R.id.dynamic_publish_hidden);
		// An empty listener makes the overlay clickable, so taps on it are consumed instead of
		// reaching the views behind it.
		hiddenPublishLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
			
			}
		});
		findViewById(R.id.dynamic_publish_hidden_close).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				hiddenPublishLayout.setVisibility(View.GONE);
				ObjectAnimator videoAnim = ObjectAnimator.ofFloat(videoPublishLayout, "translationY", 100.0f);
				ObjectAnimator imgAnim = ObjectAnimator.ofFloat(imgPublishLayout, "translationY", 100.0f);
				ObjectAnimator voiceAnim = ObjectAnimator.ofFloat(voicePublishLayout, "translationY", 100.0f);
				AnimatorSet set = new AnimatorSet();
				set.setDuration(500);
				set.setInterpolator(new BounceInterpolator());
				set.playTogether(videoAnim, imgAnim, voiceAnim);
				set.start();
			}
		});

		photoButton = (ImageView) findViewById(R.id.publish_photo);
		photoButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Each publish option finishes this screen before starting the next one and hiding
				// the panel.
				finish();
				Intent intent = new Intent(TodayHotDynamicsActivity.this, DynamicPublishPhoto.class);
				intent.putExtra("dynamicPublishPhoto", 1);
				startActivity(intent);
				hiddenPublishLayout.setVisibility(View.GONE);
			}
		});

		voiceButton = (ImageView) findViewById(R.id.publish_voice);
		voiceButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
				Intent intent = new Intent(TodayHotDynamicsActivity.this,SoundRecordActivity.class);
				intent.putExtra("KEY_FLAG",1138);
				startActivity(intent);
				hiddenPublishLayout.setVisibility(View.GONE);
			}
		});

		videoButton = (ImageView) findViewById(R.id.publish_video);
		videoButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
				// Sets this shared static flag before the video publish flow is launched.
				Constant.isFromDynamicToPublish = 1;
				IntentUtils.toSendVideoDynamic(TodayHotDynamicsActivity.this,"","","");
				hiddenPublishLayout.setVisibility(View.GONE);
			}
		});

		// The cards stay unbound until onSuccess handles this reply.
		NetworkDataApi.getToadyHotDynamics(this);
	}
	
	@Override public boolean onStart(String requestUriString) {
		return false;
	}
	
	@Override public boolean onSuccess(String requestUriString, Object returnObj) {
		// Binds data only for this URI with a GetHotDynamicFeedResponse. Other replies and empty
		// lists leave the cards as they are.
		if (requestUriString.equals("/dynamic/getEveryDayDynamic.gg") && returnObj != null && returnObj instanceof GetHotDynamicFeedResponse) {
			GetHotDynamicFeedResponse response = (GetHotDynamicFeedResponse) returnObj;
			feedBeans = response.getContent().getData();
			if (!CollectionUtils.isEmpty(feedBeans)) {
				for (int i = 0; i < feedBeans.size(); i++) {
					// The tag i is what the click listener uses to look up feedBeans.get(i).
					hotViews.get(i).setTag(i);
					hotViews.get(i).setVisibility(View.VISIBLE);
					hotViews.get(i).bindData(feedBeans.get(i));
					LogUtil.e("hotView", hotViews.get(i).toString());
				}
			}
		}
		return false;
	}
	
	@Override public boolean onFailure(String requestUriString, HttpException error) {
		return false;
	}
	
	@Override public boolean onLoading(String requestUriString, long count, long current, boolean isUploading) {
		return false;
	}
}
