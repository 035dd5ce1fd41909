/*
 * Displays one dynamic (a user's post), chosen by the KEY_CID extra, together with a two-page
 * pager that holds the poster's other dynamics and their space. onCreate reads the intent extras
 * and asks DynamicDetailViewModel to load the dynamic. The public callbacks onGetDynamicSuccess,
 * onGetDynamicFail, onLikeDynamicCallback and onGoudaCallback receive loaded data and request
 * outcomes. Success stores the content in dynamicContent, which every tap handler needs first, and
 * adds a video, image or audio holder to the media area. The space fragment's getUserInfoSuccess
 * builds the bottom bar once, and its follow state is rechecked after returning from the space
 * activity or on an InterestSayhiEvent. With the from_msg_dynamic flag, the message container and
 * container2 replace the main layout.
 */
package com.midenix.peanut.view.activityimpl;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.dalmerel.common.utils.CollectionUtils;
import com.dalmerel.common.utils.PreferenceUtil;
import com.dalmerel.common.utils.StringUtils;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.image.ImageLoader;
import com.midenix.peanut.R;
import com.midenix.peanut.application.MyApplication;
import com.midenix.peanut.databinding.ADynamicDetailBinding;
import com.midenix.peanut.event.InterestSayhiEvent;
import com.midenix.peanut.event.PraiseEvent;
import com.midenix.peanut.event.SendGiftPhotoFromDetailEvent;
import com.midenix.peanut.model.bean.UserDatas;
import com.midenix.peanut.model.bean.UserView;
import com.midenix.peanut.model.response.GetDynamicResponse;
import com.midenix.peanut.net.NetworkDataApi;
import com.midenix.peanut.presenter.LogInPresenter;
import com.midenix.peanut.util.ChatUtils;
import com.midenix.peanut.util.Constants;
import com.midenix.peanut.util.DialogUtils;
import com.midenix.peanut.util.IntentUtils;
import com.midenix.peanut.util.SharePreferenceUtil;
import com.midenix.peanut.util.TimeUtil;
import com.midenix.peanut.util.ToolsUtil;
import com.midenix.peanut.util.UmsAgentManager;
import com.midenix.peanut.view.GetUserInfoSuccess;
import com.midenix.peanut.view.custome.PayMeetDialog;
import com.midenix.peanut.view.fragmentimpl.OthersDynamicsFragment;
import com.midenix.peanut.view.fragmentimpl.SpaceFragment;
import com.midenix.peanut.view.holder.DynamicDetailAudioHolder;
import com.midenix.peanut.view.holder.DynamicDetailImageHolder;
import com.midenix.peanut.view.holder.DynamicDetailVideoHolder;
import com.midenix.peanut.view.holder.SpaceBottomBarHolder;
import com.midenix.peanut.view.holder.SpaceInterestGuideHolder;
import com.midenix.peanut.view.holder.SpaceOtherHeaderHolder;
import com.midenix.peanut.view.widget.AutoScrollView;
import com.midenix.peanut.viewModel.DynamicDetailViewModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DynamicDetailActivity extends BaseActivity implements View.OnClickListener,
		GetUserInfoSuccess, SpaceInterestGuideHolder.InterestSayhiGuideListener, SpaceOtherHeaderHolder.FollowCallback {
	/**
	 * Serves as both the intent extra key and the value it must hold: message mode is on only when
	 * the extra under this key equals this same string.
	 */
	public static String FROM_MSG_DYNAMIC = "from_msg_dynamic";
	/**
	 * Zero means the KEY_CID extra was missing or zero, and onCreate then closes the screen.
	 */
	private long dynamicCid;
	ADynamicDetailBinding binding;
	private String fromMsgFlag;
	/**
	 * spaceSex is compared with the logged-in user's sex to give OthersDynamicsFragment its
	 * isSameSex argument.
	 */
	private int spaceSex, topicId;
	private String lookUserId, lookUserIcon;
	private DynamicDetailViewModel viewModel;
	private DynamicDetailVideoHolder videoHolder;
	private DynamicDetailImageHolder imageHolder;

	private SpaceFragment spaceFragment;
	/**
	 * Passed only to the locked-image holder in the type 8 branch of onGetDynamicSuccess.
	 */
	private int dynamicPosition;

	private DynamicDetailAudioHolder audioHolder;
	private SpaceBottomBarHolder bottomBarHolder;
	/**
	 * Index 0 is the others-dynamics page and index 1 the space page, which is the order
	 * onPageSelected, onClick and onScrollToBottom assume.
	 */
	private List<Fragment> fragments;
	/**
	 * The last selected page, used as the start point of the underline slide.
	 */
	int currentPage;

	/**
	 * Read by the delayed auto-scroll in onCreate so that it only acts while the activity is in
	 * the foreground.
	 */
	boolean resumed = false;
	/**
	 * Lets onScrollToBottom log one decline event per trip from the top to the bottom of the
	 * scroll view.
	 */
	boolean scrolledToTop = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = (ADynamicDetailBinding) bindView(R.layout.a_dynamic_detail);
		// Registration comes before the cid check, so even an early finish still reaches the
		// matching unregister in onDestroy.
		EventBus.getDefault().register(this);
		dynamicPosition = getIntent().getIntExtra("dynamic_position", 0);
		dynamicCid = getIntent().getLongExtra("KEY_CID", 0);
		lookUserId = getIntent().getStringExtra("KEY_USERID");
		spaceSex = getIntent().getIntExtra("KEY_SPACE_SEX", 0);
		lookUserIcon = getIntent().getStringExtra("KEY_LOOKUSERICON");
		topicId = getIntent().getIntExtra("topicId", 0);
		// Nothing below runs for a zero cid, so the view model, pager and listeners are never
		// created in that case.
		if (0 == dynamicCid) {
			UIUtils.showToast("未发现话题");
			finish();
			return;
		}
		fromMsgFlag = getIntent().getStringExtra(FROM_MSG_DYNAMIC);
		// INVISIBLE keeps the hidden view's layout space, so the two modes swap visibility without
		// changing the page's size.
		if (FROM_MSG_DYNAMIC.equals(fromMsgFlag)) {
			binding.layout.setVisibility(View.INVISIBLE);
			binding.rlDynamicMsgContanier.setVisibility(View.VISIBLE);
		} else {
			binding.layout.setVisibility(View.VISIBLE);
			binding.rlDynamicMsgContanier.setVisibility(View.INVISIBLE);
		}
		viewModel = new DynamicDetailViewModel(this);
		// Loading starts before the pager exists, and the result is applied later through
		// onGetDynamicSuccess or onGetDynamicFail.
		viewModel.getDynamic(dynamicCid);

		// Both media containers are made square: on a screen 1080 px wide each gets a height of
		// 1080 px.
		ViewGroup.LayoutParams params = binding.container.getLayoutParams();
		params.height = UIUtils.getScreenWidth();
		binding.container.setLayoutParams(params);

		ViewGroup.LayoutParams container2Params = binding.container2.getLayoutParams();
		container2Params.height = UIUtils.getScreenWidth();
		binding.container2.setLayoutParams(container2Params);

		binding.navigation.setLeftBtnOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		binding.likeAction.setOnClickListener(this);
		binding.userIcon.setOnClickListener(this);
		binding.rlDynamicMsgContanier.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		binding.shortcut.setOnClickListener(this);

		fragments = new ArrayList<>();
		spaceFragment = new SpaceFragment();
		Bundle spaceData = new Bundle();
		spaceData.putString("KEY_LOOKUSERID", lookUserId);
		spaceData.putInt("key_from", getIntent().getIntExtra("key_from", 0));
		// SpaceFragment hides its own navigation and bottom bar here, because this activity adds
		// its own bottom bar in getUserInfoSuccess.
		spaceData.putInt("FLAG_FOMR_PAGE", 1);
		spaceData.putBoolean("FLAG_IS_HIDE_NAVIGATIONBAR", true);
		spaceData.putBoolean("FLAG_IS_HIDE_BOTTOMBAR", true);
		spaceFragment.setArguments(spaceData);
		// Registers this activity for follow events and for getUserInfoSuccess, which builds the
		// bottom bar.
		spaceFragment.setFollowCallBack(this);
		spaceFragment.setGetUserInfoSuccess(this);

		OthersDynamicsFragment fragment = new OthersDynamicsFragment();
		Bundle bundle = new Bundle();
		bundle.putString("Uid", lookUserId);
		bundle.putString("UserIcon", lookUserIcon);
		bundle.putBoolean("isSameSex", MyApplication
				.getInstance().getUserView().getSex() == spaceSex);
		bundle.putBoolean("FLAG_IS_REFRESHABLE", false);
		bundle.putBoolean("FLAG_IS_HIDE_NAVIGATIONBAR", true);
		bundle.putBoolean("FLAG_IS_INVITATION", true);
		bundle.putString("FLAG_DETAIL_DYNAMIC_ID",
				dynamicCid + "");
		fragment.setArguments(bundle);

		// The order of these adds fixes the page indices.
		fragments.add(fragment);
		fragments.add(spaceFragment);

		ViewGroup.LayoutParams pagerParams = binding.viewpager.getLayoutParams(); 
		// The pager fills the screen height less 171dp: on a 1920 px screen at 3x density that is
		// 1920 − 513 = 1407 px.
		pagerParams.height = UIUtils.getScreenHeight() - UIUtils.dip2px(171);
		binding.viewpager.setLayoutParams(pagerParams);
		
		final DynamicDetailPagerAdapter adapter = new DynamicDetailPagerAdapter(
				getSupportFragmentManager());
		binding.viewpager.setAdapter(adapter);
		binding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				// The underline slides from half the screen width times the old page to half times
				// the new one. On a 1080 px screen, moving from page 0 to page 1 goes from 0 to
				// 540. currentPage is updated only after this, so the start point still uses the
				// old page.
				TranslateAnimation animation = new TranslateAnimation(
						UIUtils.getScreenWidth() / 2 * currentPage,
						UIUtils.getScreenWidth() / 2 * position, 0, 0);
				animation.setDuration(300);
				// Without fill-after, the line would snap back to its start when the animation
				// ends.
				animation.setFillAfter(true);
				currentPage = position;
				binding.line.startAnimation(animation);
				// Swaps the two tab colours and logs the decline analytics event for the newly
				// shown tab.
				switch (position) {
				case 0:
					UmsAgentManager.DeclineInDynamic();
					binding.tvDynamic.setTextColor(UIUtils
							.getColor(R.color.C14));
					binding.tvSpace.setTextColor(UIUtils.getColor(R.color.C6));
					break;
				case 1:
					UmsAgentManager.DeclineInSpace();
					binding.tvDynamic.setTextColor(UIUtils.getColor(R.color.C6));
					binding.tvSpace.setTextColor(UIUtils.getColor(R.color.C14));
					break;
				default:
					break;
				}
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
		// With only two pages, a limit of 2 keeps both fragments alive while the user switches
		// tabs.
		binding.viewpager.setOffscreenPageLimit(2);

		// Both fragments get the outer scroll view so they can coordinate their scrolling with it.
		spaceFragment.setParentScroll(binding.scroll);
		fragment.setParentScroll(binding.scroll);

		binding.tvSpace.setOnClickListener(this);
		binding.tvDynamic.setOnClickListener(this);

		LinearLayout.LayoutParams lineParams = (LinearLayout.LayoutParams) binding.line
				.getLayoutParams();
		// Centres a 24dp span within the left half of the screen: at 1080 px and 3x density this
		// is (540 − 72) / 2 = 234 px.
		lineParams.setMargins(
				(UIUtils.getScreenWidth() / 2 - UIUtils.dip2px(24)) / 2,
				UIUtils.dip2px(6), 0, 0);
		binding.line.setLayoutParams(lineParams);

		// The key is the user id plus IS_SCROLLED, so the scroll hint runs once per logged-in user
		// on this device.
		if (!SharePreferenceUtil.getBoolean(MyApplication.getInstance()
				.getUserView().getUserId() + "IS_SCROLLED",false)) {
			// After 2 s the page scrolls halfway down only if the activity is still resumed. The
			// flag is saved only when the scroll actually happens, so a screen left before then
			// tries again on the next open.
			UIUtils.postDelayed(new Runnable() {
				@Override
				public void run() {
					if (resumed) {
						binding.scroll.smoothScrollTo(0,
								UIUtils.getScreenHeight() / 2);
						SharePreferenceUtil.saveBoolean(
								MyApplication.getInstance().getUserView()
										.getUserId()
										+ "IS_SCROLLED", true);
					}
				}
			}, 2000);
		}
		
		binding.scroll.setListener(new AutoScrollView.ScrollToListener() {
			@Override
			public void onScrollToTop() {
				scrolledToTop = true;
			}
			
			@Override
			public void onScrollToBottom() {
				// Logs a decline event for the current tab only on the first bottom reach since
				// the scroll view was last at the top.
				if(scrolledToTop){
					if(binding.viewpager.getCurrentItem() == 0){
						UmsAgentManager.DeclineInDynamic();
					}else if(binding.viewpager.getCurrentItem() == 1){
						UmsAgentManager.DeclineInSpace();
					}
					scrolledToTop = false;
				}
			}
		});
	}

	/**
	 * Shows a one-time guide over the media for image dynamics, using dynamicContent, which
	 * onGetDynamicSuccess assigns before calling this. It returns when the image list is null or
	 * holds exactly one image.
	 */
	public void showPhotoGuide() {
		if (dynamicContent.getImages() == null
				|| dynamicContent.getImages().size() == 1)
			return;
		if (PreferenceUtil.getBoolean("show_photo_guide"))
			return;
		// The flag is saved before the guide is shown, so it appears at most once per
		// installation's preferences.
		PreferenceUtil.saveBoolean("show_photo_guide", true);
		binding.photoGuide.setVisibility(View.VISIBLE);

		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) binding.photoGuideIcon
				.getLayoutParams();
		// Places the guide icon half a screen width plus 101dp from the top and 28dp from the
		// right.
		params.setMargins(0, UIUtils.getScreenWidth() / 2
				+ UIUtils.dip2px(101), UIUtils.dip2px(28), 0);
		binding.photoGuideIcon.setLayoutParams(params);

		binding.photoGuide.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				binding.photoGuide.setVisibility(View.GONE);
			}
		});
	}

	/**
	 * Only the progress dialog is closed, and dynamicContent stays null, so onClick and
	 * onHelloClick ignore taps.
	 */
	public void onGetDynamicFail() {
		DialogUtils.closeProgressFragment();
	}

	/**
	 * Null until onGetDynamicSuccess runs, and checked by the tap handlers before they use it.
	 */
	GetDynamicResponse.ContentBean dynamicContent;

	/**
	 * Fills the header, counters and media from the response. It also builds the UserView that
	 * onLikeDynamicCallback later uses for the like message.
	 */
	public void onGetDynamicSuccess(GetDynamicResponse response) {
		DialogUtils.closeProgressFragment();
		GetDynamicResponse.ContentBean content = response.getContent();
		int isShowFirstFollow = response.isShowFirstFollow;
		int isShowFollowGetBei = response.isShowFollowGetBei;

		this.dynamicContent = content;
		UserView userView = new UserView();
		userView.isShowFirstFollow = isShowFirstFollow;
		userView.isShowFollowGetBei = isShowFollowGetBei;

		if (content.getUserInfo() != null) {
			// Sex 0 shows the boy icon, and any other value shows the girl icon.
			if (content.getUserInfo().getSex() == 0) {
				binding.sexIcon.setImageResource(R.drawable.icon_boy_d);
			} else {
				binding.sexIcon.setImageResource(R.drawable.icon_girl_d);
			}
			userView.setSex(content.getUserInfo().getSex());
			userView.setUserIcon(content.getUserInfo().getUserIcon());
			userView.setNickName(content.getUserInfo().getNickName());
			userView.setUserId(content.getUserId() + "");
			userView.setWishGift(content.getUserInfo().getWishGift());
			ImageLoader.loadCircle(binding.userIcon, content.getUserInfo()
					.getUserIcon());
			binding.nickname.setText(content.getUserInfo().getNickName());
			binding.age.setText(content.getUserInfo().getAge() + "岁");
			binding.location.setText(content.getUserInfo().getCity());
			binding.purpose.setText("想找人一起"
					+ content.getUserInfo().getPurpose());
			// An already-liked dynamic shows the pressed heart at its natural size and keeps
			// onClick from sending another like.
			liked = (content.getIsLike() == 1);
			if (liked) {
				ViewGroup.LayoutParams heartLayouParams = binding.like.getLayoutParams();
				heartLayouParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
				heartLayouParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
				binding.like.setLayoutParams(heartLayouParams);
				binding.like.setImageResource(R.drawable.dd_prise_pre);
				binding.likeNumber.setText(dynamicContent.getLikeCount() + "");
			}
		}

		// Set again outside the user info check, so the id and message privilege are present even
		// when the response has no user info.
		userView.setUserId(dynamicContent.getUserId() + "");
		userView.setMsgPrivilege(dynamicContent.getMsgPrivilege());
		this.userView = userView;

		binding.views.setText(content.getReadCount() + "");
		binding.likeNumber.setText(content.getLikeCount() + "");
		binding.time.setText(TimeUtil.activeTime2(content.getCreateTime()));

		// Type 1 is video, type 2 is images, type 3 is audio, and type 8 is images that may be
		// locked. Any other type adds no media. Index 0 puts the holder beneath the container's
		// existing children.
		switch (content.getType()) {
		case 1:
			videoHolder = new DynamicDetailVideoHolder();
			videoHolder.setData(content.getVideo());
			if (FROM_MSG_DYNAMIC.equals(fromMsgFlag)) {
				binding.container2.addView(videoHolder.getRootView(), 0);
			} else {
				binding.container.addView(videoHolder.getRootView(), 0);
			}
			break;
		case 2:
			showPhotoGuide();
			imageHolder = new DynamicDetailImageHolder(this, 2);
			imageHolder.setData(dynamicContent);
			if (FROM_MSG_DYNAMIC.equals(fromMsgFlag)) {
				// In message mode the image holder's click handling is turned off.
				imageHolder.enableOnClick = false;
				binding.container2.addView(imageHolder.getRootView(), 0);
			} else {
				binding.container.addView(imageHolder.getRootView(), 0);
			}
			break;
		case 3:
			audioHolder = new DynamicDetailAudioHolder();
			audioHolder.setData(dynamicContent.getAudio());
			audioHolder.setUserIcon(dynamicContent.getBgImg());
			if (FROM_MSG_DYNAMIC.equals(fromMsgFlag)) {
				binding.container2.addView(audioHolder.getRootView(), 0);
			} else {
				binding.container.addView(audioHolder.getRootView(), 0);
			}
			break;
		case 8:
			// A locked type 8 dynamic uses the holder that also receives the poster id, guid and
			// list position. An unlocked one is shown like a type 2 dynamic.
			if (dynamicContent.getLock() == Constants.LOCK_TYPE_LOCKED) {
				DynamicDetailImageHolder holder = new DynamicDetailImageHolder(
						this, 8, dynamicContent.getUserId() + "", content.getGuid()+"",dynamicPosition);
				holder.setData(content);
				holder.refreshView();		
				if (FROM_MSG_DYNAMIC.equals(fromMsgFlag)) {
					holder.enableOnClick = false;
					binding.container2.addView(holder.getRootView(), 0);
				} else {
					binding.container.addView(holder.getRootView(), 0);
				}
			}else {
				DynamicDetailImageHolder holder = new DynamicDetailImageHolder(
						this, 2);
				holder.setData(content);
				holder.refreshView();
				if (FROM_MSG_DYNAMIC.equals(fromMsgFlag)) {
					holder.enableOnClick = false;
					binding.container2.addView(holder.getRootView(), 0);
				} else {
					binding.container.addView(holder.getRootView(), 0);
					binding.container.invalidate();
				}
			}
			break;
		}
		// The text is the topic name followed by the description, or by the tag when the
		// description is empty: topic "#A", no description and tag "B" give "#AB".
		StringBuilder builder = new StringBuilder();
		if (!StringUtils.isEmpty(content.getTopicName())) {
			builder.append(content.getTopicName());
		}
		if(!StringUtils.isEmpty(content.getContentDesc())){
			builder.append(content.getContentDesc());
		}else {
			if (!StringUtils.isEmpty(content.getTag())) {
				builder.append(content.getTag());
			}
		}	
		binding.contentText.setText(builder.toString());
	}

	/**
	 * On success this grants message privilege locally, updates the bottom bar letter and opens
	 * the chat with the FLAG_GOUDA flag.
	 */
	public void onGoudaCallback(boolean res) {
		DialogUtils.closeProgressFragment();
		if (res) {
			dynamicContent.setMsgPrivilege(1);
			bottomBarHolder.refreshLetter(1);
			String userIcon = null, nickName = null;
			if (dynamicContent.getUserInfo() != null) {
				userIcon = dynamicContent.getUserInfo().getUserIcon();
				nickName = dynamicContent.getUserInfo().getNickName();
			}
			IntentUtils.toChat(this, dynamicContent.getUserId()+"", userIcon,
					nickName, "FLAG_GOUDA");
		} else {
			UIUtils.showToast("勾搭失败");
		}
	}

	/**
	 * Set at load time from isLike and on the first like tap, and guards against sending a like
	 * twice.
	 */
	boolean liked;

	@Override
	protected void onPause() {
		// Pauses any playing video and audio when the activity leaves the foreground.
		if (videoHolder != null) {
			videoHolder.getVideoView().onActivityOnPause();
		}
		if (audioHolder != null) {
			audioHolder.pausePlay();
		}
		// Clearing this stops a pending auto-scroll from running while the activity is paused.
		resumed = false;
		super.onPause();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		if (videoHolder != null) {
			videoHolder.getVideoView().onActivityOnPause();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		resumed = true;
	}

	@Override
	protected void onStop() {
		// Closes any tips the bottom bar shows when the screen is no longer visible.
		super.onStop();
		if (bottomBarHolder != null) {
			bottomBarHolder.closeTips();
			bottomBarHolder.closeTipsRight();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the audio player and removes the bottom bar's own EventBus registration along
		// with this activity's.
		EventBus.getDefault().unregister(this);
		if (audioHolder != null) {
			audioHolder.release();
		}
		if (bottomBarHolder != null) {
			bottomBarHolder.unregistEventBus();
		}
	}

	@Override
	public void onClick(View v) {
		// Every tap is ignored until the dynamic has loaded.
		if (dynamicContent == null)
			return;
		switch (v.getId()) {
		case R.id.tv_dynamic:
			binding.viewpager.setCurrentItem(0);
			break;
		case R.id.tv_space:
			binding.viewpager.setCurrentItem(1);
			break;
		case R.id.like_action:
			// liked is set before the request and is not cleared on failure, so this screen sends
			// at most one like.
			if (liked)
				return;
			liked = true;
			viewModel.likeDynamic(dynamicContent.getGuid(),dynamicContent.getTopicId());
			onLikeDynamicUI();
			break;
		case R.id.user_icon:
		case R.id.shortcut:
			// Request code 4231 is matched in onActivityResult. That sets needCheckAttention,
			// which onPostResume then consumes on return to recheck the follow state.
			ToolsUtil.startSpaceActivity(dynamicContent.getUserId() + "",
					4231, 2, this);
			break;
		case R.id.action:
			onHelloClick();
			break;
		}
	}

	/**
	 * 勾搭
	 */
	public void onHelloClick() {
		// With message privilege 1 this opens the chat directly. Otherwise it shows a dialog
		// offering a chat for 2 beibi.
		if (dynamicContent == null)
			return;
		if (dynamicContent.getMsgPrivilege() == 1) {
			// Without user info the chat opens with no icon or nickname, as in onGoudaCallback.
			IntentUtils.toChat(getApplication(), dynamicContent.getUserId()+ ""// 收件人ID
					, dynamicContent.getUserInfo() == null ? null : dynamicContent.getUserInfo().getUserIcon(),// 收件人头像
					dynamicContent.getUserInfo() == null ? null : dynamicContent.getUserInfo().getNickName(),// 收件人昵称
					null);
		} else {
			// The balance is refreshed from the login data when available. Otherwise the last
			// known value is kept, which starts at 0.
			UserDatas userDatas = LogInPresenter.getUserDatas();
			if (userDatas != null && userDatas.getBaseInfo() != null) {
				beibi = userDatas.getBaseInfo().getBeibi();
			}
			PayMeetDialog id = PayMeetDialog.getInstance();
			id.setContent("使用2贝币获取畅聊机会");
			id.setBei(beibi);
			id.settBtnText("畅聊一次");
			id.setListener(new android.view.View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// A balance below 2 opens the payment page. Otherwise a progress dialog shows
					// while sendGouda runs, with the view model passed as the receiver of the
					// result.
					if (2 > beibi) {
						IntentUtils.startPayH5Activity(
								DynamicDetailActivity.this,
								1, null, null);
						return;
					} else {
						DialogUtils.showProgressFragment("",
								getSupportFragmentManager());
						NetworkDataApi.sendGouda(
								dynamicContent.getUserId(), viewModel);
						
					}
				}
			});
			id.show(getSupportFragmentManager(), null);
			DialogUtils.closeProgressFragment();
		}
	}

	/**
	 * Plays the heart animation at once on tap, before the server answers.
	 */
	public void onLikeDynamicUI() {
		binding.heartLayout.playDefault();
	}

	/**
	 * On success this posts a PraiseEvent, sets RESULT_OK for the caller and records a like
	 * message in the chat store.
	 */
	public void onLikeDynamicCallback(boolean success) {
		if (success) {
			EventBus.getDefault().post(new PraiseEvent());
			setResult(RESULT_OK);
			ViewGroup.LayoutParams heartLayouParams = binding.like.getLayoutParams();
			heartLayouParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
			heartLayouParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
			binding.like.setLayoutParams(heartLayouParams);
			binding.like.setImageResource(R.drawable.dd_prise_pre);
			// Evaluated left to right, so the integers are added before the string is joined: a
			// loaded count of 7 shows "8". The stored count itself is not changed.
			binding.likeNumber.setText(dynamicContent.getLikeCount() + 1 + "");
			if (userView != null) {
				String msg = null;
				// Chooses a preview for the like message: the video's first frame, then the first
				// image, and otherwise the poster's icon.
				switch (dynamicContent.getType()) {
				case 1:
					msg = dynamicContent.getVideo() != null ? dynamicContent
							.getVideo().getFirstFramePath() : userView
							.getUserIcon();
					break;
				case 2:
					msg = CollectionUtils.hasData(dynamicContent.getImages()) ? dynamicContent
							.getImages().get(0) : userView.getUserIcon();
					break;
				case 3:
					msg = userView.getUserIcon();
					break;
				default:
					msg = userView.getUserIcon();
					break;
				}
				ChatUtils.insertLikeMsg(
						1,
						userView.getUserId(), userView.getUserIcon(), msg,
						dynamicContent.getGuid() + "",
						dynamicContent.getType() + "");
			}

		} else {
			UIUtils.showToast("响应失败");
		}
	}

	@Override
	public void onFollowSuccess(View v) {
	}

	/**
	 * Serves the pages from the activity's fragments list and reports zero pages while that list
	 * is null.
	 */
	final class DynamicDetailPagerAdapter extends FragmentPagerAdapter {

		public DynamicDetailPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			return fragments.get(position);
		}

		@Override
		public int getCount() {
			return fragments == null ? 0 : fragments.size();
		}
	}

	/**
	 * After a gift unlocks the photo, the local lock state is marked unlocked.
	 */
	@Subscribe
	public void onSendGift2PhotoSucess(SendGiftPhotoFromDetailEvent event) {
		dynamicContent.setLock(Constants.LOCK_TYPE_UNLOCK);
	}

	/**
	 * Set by onActivityResult and consumed by onPostResume.
	 */
	boolean needCheckAttention;

	@Override
	protected void onPostResume() {
		super.onPostResume();
		// On return from another activity, onActivityResult runs before onResume, so the flag set
		// there is seen here.
		if (needCheckAttention) {
			// Cleared before the check, so one result triggers exactly one follow recheck.
			needCheckAttention = false;
			if (bottomBarHolder != null) {
				bottomBarHolder.checkAttention();
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case 4231:
			// Set for any result code, including a cancelled return.
			needCheckAttention = true;
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void getUserInfoSuccess(UserView view) {
		// Builds the bottom bar only once, and later user info callbacks are ignored. It needs
		// dynamicContent for the topic id.
		if (bottomBarHolder == null) {
			// Sets a shared static in Constants that other code reads.
			Constants.SOURCE_TO_ATTENT = 1;
			bottomBarHolder = new SpaceBottomBarHolder();
			bottomBarHolder.setContext(this);
			bottomBarHolder.setTopicId(dynamicContent.getTopicId());
			bottomBarHolder.setType(4);
			FrameLayout.LayoutParams bottomBarParams = new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.MATCH_PARENT,
					FrameLayout.LayoutParams.WRAP_CONTENT);
			bottomBarParams.gravity = Gravity.BOTTOM;
			// In message mode the bar is never added to the layout, and dynamicMsg is false.
			if (!FROM_MSG_DYNAMIC.equals(fromMsgFlag)) {
				binding.layout.addView(bottomBarHolder.getRootView(),
						bottomBarParams);
				bottomBarHolder.dynamicMsg = true;
			} else if (FROM_MSG_DYNAMIC.equals(fromMsgFlag)) {
				bottomBarHolder.dynamicMsg = false;
			}

			bottomBarHolder.setData(view);
			// The interest guide needs a male viewer, a poster with interests, no earlier interest
			// hail and no message privilege. It also needs a registration within the window below
			// and fewer than 3 guides counted today.
			if (ToolsUtil.isMan()) {
				if (!CollectionUtils.isEmpty(view.getInterests())
						&& view.getIsInterestHail() != 1
						&& view.getMsgPrivilege() != 1) {
					String uid = MyApplication.getInstance().getUserView()
							.getUserId();
					String regitTime = SharePreferenceUtil.getString("KEY_REGIST_TIME"
							+ uid, "");
					// A stored registration time that is not a number, including the default when
					// none is saved, makes parseLong throw, and the catch absorbs it.
					try {
						// within two days of registration
						if (Long.parseLong(regitTime)
								+ 172800000L > System
								.currentTimeMillis()) {

							// Keys combine the user id with TimeUtil.getRoughDate(), so the count
							// and flag start fresh for each new date value.
							if (SharePreferenceUtil.getNum(uid
									+ TimeUtil.getRoughDate()
									+ "SP_INTEREST_GUIDE_COUNT", 0) < 3) {
								if (!SharePreferenceUtil.getBoolean(uid
										+ TimeUtil.getRoughDate()
										+ "SP_INTEREST_GUIDE_DYNAMIC",
										false)) {
									SharePreferenceUtil
											.saveBoolean(
													uid
															+ TimeUtil
																	.getRoughDate()
															+ "SP_INTEREST_GUIDE_DYNAMIC",
													true);
								}
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}

				}
			}

		}
	}

	/**
	 * Built in onGetDynamicSuccess and null before that, which is why onLikeDynamicCallback checks
	 * it.
	 */
	private UserView userView;

	@Override
	public void clearInterestGuide() {
	}

	/**
	 * After an interest hello is sent, the bottom bar shows the hail as done and rechecks the
	 * follow state.
	 */
	@Subscribe
	public void onEventMainThread(InterestSayhiEvent event) {
		if (bottomBarHolder != null) {
			bottomBarHolder.refreshInterestSayhi(1);
			bottomBarHolder.checkAttention();
		}
	}
	
	/**
	 * The last known beibi balance, read inside the pay dialog's click handler.
	 */
	int beibi = 0;
}
