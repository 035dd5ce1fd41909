/*
 * Full-screen photo viewer that pages through a parcelled photo list, with a praise button, a like
 * control and a delete control whose visibility depends on the caller's source string under
 * FROM_KEY. onCreate reads every extra, sets the controls up and binds ImagePagerAdapter. The page
 * listener keeps position and mDeletePosition on the shown photo, and the praise, like and delete
 * handlers read them. Praise and delete go through BrowsePicturePresenter, which reports back
 * through the IBrowsePictureView methods setPraiseBtn, setPraiseBtnByPraise, onDeletePhotoSuccess
 * and onDeletePhotoFail.
 */
package com.midenix.peanut.view.activityimpl;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalmerel.net.HttpException;
import com.dalmerel.net.NetWorkCallBack;
import com.dalmerel.net.image.PicassoUtil;
import com.midenix.peanut.R;
import com.midenix.peanut.event.LikeDynamicEvent;
import com.midenix.peanut.model.request.PhotoPraiseRequest;
import com.midenix.peanut.model.response.GetUserPhotosResponse;
import com.midenix.peanut.net.NetworkDataApi;
import com.midenix.peanut.presenter.BrowsePicturePresenter;
import com.midenix.peanut.util.DialogUtils;
import com.midenix.peanut.util.LogUtil;
import com.midenix.peanut.util.SharePreferenceUtil;
import com.midenix.peanut.util.StringUtil;
import com.midenix.peanut.view.IBrowsePictureView;
import com.midenix.peanut.view.custome.MyAmimatorListener;
import com.midenix.peanut.view.custome.MyDialogListener;
import com.midenix.peanut.view.custome.ZoomImageViewFressco;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

public class BrowsePictureActivity extends BaseActivity implements
		View.OnClickListener, NetWorkCallBack, IBrowsePictureView {
	public static final String KEY_POSITION = "position";
	public static final String KEY_DYNAMIC_POSITION = "dynamic_position";
	public static final String PHOTO_LIST = "photo_list";
	private BrowsePicturePresenter presenter;
	public static final String KEY_BYUSERID = "byuserid";
	public static final String KEY_NOTEID = "noteid";
	public static final String KEY_DELETEID = "delete_id";

	public static final String KEY_NICK = "user_nick";
	public static final String KEY_ICON = "user_icon";
	public static final String FROM_KEY = "browsepic";

	public static final String FROM_HOME_DYNAMIC = "from_dynamic";// 从主页的动态进行查看
	public static final String FROM_CHAT = "from_chat";// 从聊天消息界面进行查看
	public static final String FROM_MYSPACE = "my_space";// 自己空间查看
	public static final String FROM_HERSPACE = "her_space";// 她的空间查看
	/**
	 * Has the same value as FROM_HOME_DYNAMIC, so every equals check on that value treats both
	 * constants alike.
	 */
	public static final String FROM_TREND = "from_dynamic";// 从动态里面查看大图
	public static final String NONE = "none";// 空
	public static final String FROM_CONTENT = "content";
	private AnimatorSet praiseAnimSet;
	/**
	 * Index of the shown page in photos; the page listener updates it and the praise handlers read
	 * it.
	 */
	int position;
	/**
	 * Sized to the photo count at creation and never reallocated, so it can be longer than photos
	 * after deletions.
	 */
	private ImageView[] pageViews;
	ArrayList<com.midenix.peanut.model.bean.ImageView> photos;
	private ImagePagerAdapter pagerAdapter;// 配置器
	private ViewPager viewPager;
	private ImageView praiseIcon;
	private RelativeLayout praiseButton;
	private String byUserId;

	private String noteId;
	TextView picNumText;
	private String fromType;
	private TextView praiseNumText;
	private String content;
	/**
	 * 女 条目id
	 */
	String cid = "";
	/**
	 * 话题 id
	 */
	int topicId;

	/**
	 * 女 点喜欢
	 */
	TextView likeTextView;
	Drawable likedIcon;
	Drawable likeIcon;
	View likeContainer;

	public static final String FROM_NEW_V_DYNAMIC_Y = "from_n_v_dynamic_y";
	public static final String FROM_NEW_V_DYNAMIC_M = "from_n_v_dynamic_me";
	public static final String FROM_NEW_V_DYNAMIC_Y_SAME_SEX = "from_n_v_dynamic_y_samesex";

	/**
	 * Stays -1 when the caller passes no KEY_DYNAMIC_POSITION; it is sent unchanged in each
	 * LikeDynamicEvent.
	 */
	int dynamicPosition = -1;
	ImageView deleteButton;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_browsepicture);
		photos = getIntent().getParcelableArrayListExtra(PHOTO_LIST);
		fromType = getIntent().getStringExtra(FROM_KEY);
		content = getIntent().getStringExtra(FROM_CONTENT);
		position = getIntent().getIntExtra(KEY_POSITION, 0);
		// Delete targets the shown page, starting with the one the caller opened.
		mDeletePosition = position;
		byUserId = getIntent().getStringExtra(KEY_BYUSERID);
		noteId = getIntent().getStringExtra(KEY_NOTEID);
		userNick = getIntent().getStringExtra(KEY_NICK);
		userIcon = getIntent().getStringExtra(KEY_ICON);
		cid = getIntent().getStringExtra("cid");// 条目id
		topicId = getIntent().getIntExtra("topicId", 0);

		dynamicPosition = getIntent().getIntExtra(KEY_DYNAMIC_POSITION, -1);
		deleteBeans = getIntent().getParcelableArrayListExtra(KEY_DELETEID);
		presenter = new BrowsePicturePresenter(this);
		likeTextView = (TextView) findViewById(R.id.tv_like_dynamic);
		likeContainer = findViewById(R.id.ll_like_contanier);

		picNumText = (TextView) findViewById(R.id.browsepic_picnum);
		praiseButton = (RelativeLayout) findViewById(R.id.browse_pic_btn);
		praiseIcon = (ImageView) findViewById(R.id.browse_pic_btn_icon);

		viewPager = (ViewPager) findViewById(R.id.viewpager);
		praiseNumText = (TextView) findViewById(R.id.browse_pic_praise_num);
		praiseButton.setOnClickListener(this);
		praiseButton.setClickable(true);
		// Counter is one-based: opening at position 2 of 5 photos shows "3/5".
		if (photos != null)
			picNumText.setText(position + 1 + "/" + photos.size());

		// An empty or missing source skips this block, so the praise button and like container
		// keep their layout visibility.
		if (!StringUtil.isEmpty(fromType)) {

			if (fromType.equals(FROM_HOME_DYNAMIC)) {
				// 显示点赞和照片张数
			} else if (fromType.equals(FROM_MYSPACE)) {
				// 显示完整图片和删除按钮
				praiseIcon.setVisibility(View.GONE);
				praiseButton.setVisibility(View.GONE);
			} else if (fromType.equals("space")) {
				// 显示完整图片，点击退出
				praiseIcon.setVisibility(View.GONE);
				praiseButton.setVisibility(View.GONE);
			} else if (fromType.equals(NONE)) {
				praiseIcon.setVisibility(View.GONE);
				praiseButton.setVisibility(View.GONE);
			}
			// Only FROM_NEW_V_DYNAMIC_Y keeps the like container.
			if (!fromType.equals(FROM_NEW_V_DYNAMIC_Y)) {
				likeContainer.setVisibility(View.GONE);
			}

		}

		// With no photos, neither the adapter nor the page listener is set.
		if (photos != null && photos.size() != 0) {
			pageViews = new ImageView[photos.size()];
			pagerAdapter = new ImagePagerAdapter();
			viewPager.setAdapter(pagerAdapter);
			viewPager.setCurrentItem(position);

			// Asks the presenter for the first photo's praise state; a null source skips this
			// step.
			if (fromType != null && !fromType.equals("space")) {
				presenter.preIsPhotoPraise(photos.get(position).getPhotoId());
			}
			viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
				@Override
				public void onPageSelected(int selectedPosition) {
					LogUtil.i(TAG, "onPageSelected(int arg0) :: " + selectedPosition);
					// Keeping mDeletePosition equal to position makes delete act on the page being
					// shown.
					position = selectedPosition;
					mDeletePosition = position;
					picNumText.setText(position + 1 + "/" + photos.size());
					if (photos.get(position).isPraiseLocal())
						setPraiseBtn(false);
					else
						setPraiseBtn(true);
				}

				@Override
				public void onPageScrolled(int scrolledPosition, float positionOffset, int positionOffsetPixels) {
					LogUtil.i(TAG,
							"onPageScrolled(int arg0, float arg1, int arg2) :: "
									+ scrolledPosition + ":" + positionOffset + "::" + positionOffsetPixels);
				}

				@Override
				public void onPageScrollStateChanged(int state) {
					LogUtil.i(TAG,
							"onPageScrollStateChanged(int arg0) :: " + state);
				}
			});
		}
		deleteButton = (ImageView) findViewById(R.id.iv_delete);

		// setCompoundDrawables draws with the drawable's bounds, so they are set to the intrinsic
		// minimum size before use.
		likedIcon = getResources().getDrawable(R.drawable.dynamic_icon_liked);
		likedIcon.setBounds(0, 0, likedIcon.getMinimumWidth(),
				likedIcon.getMinimumHeight());

		likeIcon = getResources().getDrawable(R.drawable.dynamic_icon_like);
		likeIcon.setBounds(0, 0, likeIcon.getMinimumWidth(),
				likeIcon.getMinimumHeight());
		deleteButton.setVisibility(View.GONE);
		// Delete button starts hidden; only FROM_MYSPACE shows it.
		if (!StringUtil.isEmpty(fromType)) {

			/**
			 * 女 点赞
			 */
			if (fromType.equals(FROM_NEW_V_DYNAMIC_Y)) {
				setTvOtherLikeDisplay(likeTextView, cid);
				likeContainer.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// The like state is kept per cid in preferences, so only the first tap
						// sends the request and saves the state; a LikeDynamicEvent is posted on
						// every tap.
						if (!SharePreferenceUtil
								.getUserDynamicLikedState(cid)) {
							NetworkDataApi.likeDynamicContent(cid, topicId, 3,
									BrowsePictureActivity.this);
							SharePreferenceUtil.saveUserDynamicLikedState(cid);
							likeTextView.setText("已喜欢");
							likeTextView.setCompoundDrawables(likedIcon, null,
									null, null);
							EventBus.getDefault().post(
									new LikeDynamicEvent(dynamicPosition));
						}

						EventBus.getDefault().post(
								new LikeDynamicEvent(dynamicPosition));
					}
				});
			} else if (fromType.equals(FROM_HOME_DYNAMIC)) {

			} else if (fromType.equals(FROM_NEW_V_DYNAMIC_Y_SAME_SEX)) {
				likeContainer.setVisibility(View.GONE);
			} else if (fromType.equals(FROM_MYSPACE)) {
				deleteButton.setVisibility(View.VISIBLE);
			} else if (fromType.equals(NONE)) {
				deleteButton.setVisibility(View.GONE);
				likeContainer.setVisibility(View.GONE);
			}

		}
	}

	/**
	 * Label and icon come from the stored liked state for dynamicId, not from the server.
	 */
	public void setTvOtherLikeDisplay(TextView tv_like_other, String dynamicId) {
		if (SharePreferenceUtil.getUserDynamicLikedState(dynamicId)) {

			tv_like_other.setText("已喜欢");
			tv_like_other.setCompoundDrawables(likedIcon, null, null, null);
		} else {

			tv_like_other.setText("喜欢");
			tv_like_other.setCompoundDrawables(likeIcon, null, null, null);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.browse_pic_btn:
			// Praise only acts for FROM_HOME_DYNAMIC, and fromType must be non-null when this
			// runs.
			if (fromType.equals(FROM_HOME_DYNAMIC)) {
				PhotoPraiseRequest request = new PhotoPraiseRequest();
				request.setByPraiseUserId(byUserId);
				// The explicit note id from the intent wins; otherwise the shown photo's own notes
				// id is sent.
				if (StringUtil.isEmpty(noteId))
					request.setNotesId(photos.get(position).getNotesId());
				else
					request.setNotesId(noteId);
				request.setPhotoId(photos.get(position).getPhotoId());
				request.setIsIcon(1);
				presenter.prePhotoPraise(request, photos.get(position),
						userNick, userIcon);
				createPraiseAnim();
				praiseAnimSet.start();
			} else if (fromType.equals(FROM_MYSPACE)) {
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Builds the icon pulse. At the end of the animation the photo is marked praised locally and
	 * the button is disabled. The set is then cleared so the next call builds a fresh one.
	 */
	protected void createPraiseAnim() {
		if (praiseAnimSet == null) {
			praiseAnimSet = new AnimatorSet();
		}
		praiseAnimSet.addListener(new MyAmimatorListener() {
			@Override
			public void onAnimationEnd(Animator animation) {
				praiseAnimSet = null;
				photos.get(position).setPraiseLocal(true);
				setPraiseBtn(false);
			}
		});
		if (praiseIcon != null) {
			PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat("scaleX",
					1.0f, 1.3f, 1f); // 这个是动画的属性名字
			PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat("scaleY",
					1.0f, 1.3f, 1f); // 这个是动画的属性名字
			ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(
					praiseIcon, scaleX, scaleY); // 第一个参数是指向的view
			// Each pass takes 500 ms, scaling 1.0 to 1.3 and back. One repeat in reverse mode
			// gives about 1000 ms in all before onAnimationEnd runs.
			animator.setDuration(500);
			animator.setRepeatCount(1); // 设置重复执行的次数
			animator.setRepeatMode(ValueAnimator.REVERSE); // 设置重复执行的模式 从A-B-A
			praiseAnimSet.playTogether(animator);
		}
	}

	private boolean deleted;

	/**
	 * Network callback for the like request; none of the four callbacks does anything, and each
	 * returns false.
	 */
	@Override
	public boolean onStart(String url) {

		return false;
	}

	@Override
	public boolean onSuccess(String url, Object result) {

		return false;
	}

	@Override
	public boolean onFailure(String url, HttpException httpException) {

		return false;
	}

	@Override
	public boolean onLoading(String url, long total, long current,
			boolean isUploading) {

		return false;
	}

	@Override
	public void setPraiseBtn(boolean enable) {

		// enable true hides the praise count and allows clicks. false blocks clicks. For
		// FROM_MYSPACE the button is always hidden.
		if (fromType.equals(FROM_HOME_DYNAMIC)) {
			if (enable) {
				praiseButton.setClickable(true);
				praiseNumText.setVisibility(View.GONE);
			} else {
				praiseButton.setClickable(false);
				praiseButton.setFocusable(true);
			}
		} else if (fromType.equals(FROM_MYSPACE)) {

			praiseButton.setClickable(true);
			praiseIcon.setBackgroundResource(R.drawable.selector_broser_delete);
			praiseButton.setVisibility(View.GONE);
		}
	}

	@Override
	public void setPraiseBtnByPraise(boolean isPraise) {
		// Presenter result: an unpraised photo from the home dynamic blocks the button; every
		// other case keeps it clickable.
		if (fromType.equals(FROM_HOME_DYNAMIC) && !isPraise) {
			praiseButton.setClickable(false);
			praiseButton.setFocusable(true);
		} else {
			praiseButton.setClickable(true);
		}
	}

	@Override
	public void onDeletePhotoFail() {

		DialogUtils.closeProgressFragment();
	}

	/**
	 * Page index used for deletion; deleteBeans is read at this index plus one.
	 */
	protected int mDeletePosition;

	/**
	 * Indexed one ahead of photos: page i matches entry i + 1.
	 */
	public ArrayList<? extends GetUserPhotosResponse.PhotosBean> deleteBeans;
	private String userNick;
	private String userIcon;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onDeletePhotoSuccess() {
		LogUtil.e(TAG, "---onDeletePhotoSuccess-----");
		deleted = true;
		// The result code is set before the list changes, so the caller gets it even when the last
		// removal ends in finish().
		setResult(4417);
		if (mDeletePosition < photos.size()) {
			com.midenix.peanut.model.bean.ImageView imageView = photos
					.remove(mDeletePosition);
			// Keeps deleteBeans aligned with photos using the same one-slot offset.
			deleteBeans.remove(mDeletePosition + 1);
			LogUtil.e(TAG, "---onDeletePhotoSuccess-----remove--->" + imageView);
		}
		// A fresh adapter makes ViewPager drop its old pages and build them again from the
		// shortened list.
		pagerAdapter = new ImagePagerAdapter();
		viewPager.setAdapter(pagerAdapter);

		pagerAdapter.notifyDataSetChanged();
		DialogUtils.closeProgressFragment();
		// An empty list closes the viewer.
		if (pagerAdapter.getCount() > 0) {
			picNumText.setText(viewPager.getCurrentItem() + 1 + "/"
					+ photos.size());
			// With 3 photos and deletion at index 2, 2 remain. 2 < 3 selects index 2, which
			// ViewPager clamps to the last page, 1.
			if (mDeletePosition == photos.size() + 1) {
				viewPager.setCurrentItem(photos.size() - 1, false);
			} else if (mDeletePosition < photos.size() + 1) {
				viewPager.setCurrentItem(mDeletePosition, false);
			}

		} else
			finish();

	}

	/**
	 * ViewPager适配器
	 * 
	 */
	final class ImagePagerAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return photos.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// Guards the index because pageViews can be longer than photos after deletions.
			if (position < pageViews.length)
				container.removeView(pageViews[position]);
		}

		@Override
		public Object instantiateItem(ViewGroup container, final int position) {
			ZoomImageViewFressco imageView = new ZoomImageViewFressco(
					getApplicationContext());
			PicassoUtil.loadSourceImg(photos.get(position).getBigPhotoUrl(),
					imageView);
			imageView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					finish();
				}
			});
			container.addView(imageView);
			// position is below photos.size(), which is never above pageViews.length, so the store
			// stays in range.
			pageViews[position] = imageView;

			// The handler is set again for each page built, but it reads mDeletePosition when
			// tapped, so it always deletes the selected page.
			deleteButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					DialogUtils.showTwoBtnDialogFragmentNew("", "确定要删除照片吗",
							new MyDialogListener() {

								@Override
								public void onConfirm(DialogFragment fragment) {
									try {
										// The server id comes from deleteBeans at the shifted
										// index; any exception here skips the delete call.
										String photoId = deleteBeans.get(
												mDeletePosition + 1).get_id();
										presenter.deletePhoto(photoId);
									} catch (Exception e) {
									}

								}

								@Override
								public void onCancel() {
								}
							}, getSupportFragmentManager());
				}

			});
			return imageView;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

}
