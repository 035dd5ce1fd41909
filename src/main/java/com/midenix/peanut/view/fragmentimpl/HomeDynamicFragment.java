/*
 * Shows a two-column grid feed of posts, loaded page by page through HomeDynamicViewModel, with
 * pull-to-refresh and load-more. The view model reports back through onGetDynamicIndexSuccess and
 * onGetDynamicIndexFail. The fragment keeps the latest response in dynamicIndexResponse, which
 * then drives hasMore, the paging timestamps and the video-certification state. For users whose
 * sex is 1, position 0 spans both columns and a NewAdvHolder header is filled through
 * AdvEditorDataProvider and advEditorCallback. EventBus events and activity results change like
 * counts, lock state and the header in place. pageNo is shared by the first load, refresh and
 * load-more.
 */
package com.midenix.peanut.view.fragmentimpl;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalmerel.common.utils.CollectionUtils;
import com.dalmerel.common.utils.LogUtil;
import com.dalmerel.common.utils.StringUtils;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.image.ImageLoader;
import com.dalmerel.net.image.PicassoUtil;
import com.dalmerel.ui.fragment.BaseLoadingFragment;
import com.midenix.peanut.R;
import com.midenix.peanut.adapter.BaseRecyclerViewAdapter;
import com.midenix.peanut.adapter.BaseViewHolder;
import com.midenix.peanut.adapter.MoreViewHolder;
import com.midenix.peanut.application.MyApplication;
import com.midenix.peanut.data.AdvEditorDataProvider;
import com.midenix.peanut.databinding.FDynamicHomeBinding;
import com.midenix.peanut.databinding.ItemDynamicHomeBinding;
import com.midenix.peanut.event.AnswerEditorQaSuccess;
import com.midenix.peanut.event.OnScrollStartEvent;
import com.midenix.peanut.event.PraiseEvent;
import com.midenix.peanut.event.SendGiftPhotoFromHomeEvent;
import com.midenix.peanut.event.VideoIdentifyEvent;
import com.midenix.peanut.model.bean.DynamicFeedBean;
import com.midenix.peanut.model.bean.TalkUserAnswer;
import com.midenix.peanut.model.response.GetDynamicIndexResponse;
import com.midenix.peanut.util.BlurBitmapDisplayer;
import com.midenix.peanut.util.ChatUtils;
import com.midenix.peanut.util.Constants;
import com.midenix.peanut.util.DividerGridItemDecoration;
import com.midenix.peanut.util.DividerGridItemInterBankDecoration;
import com.midenix.peanut.util.IntentUtils;
import com.midenix.peanut.util.StringUtil;
import com.midenix.peanut.util.TimeUtil;
import com.midenix.peanut.util.ToolsUtil;
import com.midenix.peanut.util.UmsAgentManager;
import com.midenix.peanut.view.HomeFragment2View;
import com.midenix.peanut.view.activityimpl.HomeActivity;
import com.midenix.peanut.view.holder.NewAdvHolder;
import com.midenix.peanut.view.widget.WrapContentGridLayoutManager;
import com.midenix.peanut.viewModel.HomeDynamicViewModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HomeDynamicFragment extends
		BaseLoadingFragment implements
		SwipeRefreshLayout.OnRefreshListener {

	private DynamicFeedAdapter adapter;
	private FDynamicHomeBinding binding;
	/**
	 * Next page to request. load and onRefresh reset it to 1. It goes up by one after each success
	 * callback and after each load-more that returns data.
	 */
	private int pageNo = 1;
	HomeDynamicViewModel viewModel;
	private int mediaHeight;//item 媒体部分高度
	/**
	 * Latest response from any source, success callback or onLoadMore. It is overwritten even with
	 * null, which makes hasMore return false and sends checkLoadMoreState to the base behaviour.
	 */
	private GetDynamicIndexResponse dynamicIndexResponse;
	private HomeFragment2View fragment2View;


	@Override
	protected void load() {
		// A new view model is built on every load. Zero timestamps ask for a fresh first page, and
		// the result arrives through onGetDynamicIndexSuccess or onGetDynamicIndexFail.
		viewModel = new HomeDynamicViewModel(this);
		pageNo = 1 ;
		viewModel.getDynamicIndex(pageNo,0,0);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		UmsAgentManager.arriveHomePage();
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	protected View createLoadedView(Object data) {
		// Registering here, once the loaded view is built, means the @Subscribe handlers only run
		// after adapter exists.
		EventBus.getDefault().register(this);
		binding = (FDynamicHomeBinding) inflate(R.layout.f_dynamic_home);
		binding.swipeRefreshLayout.setOnRefreshListener(this);
		GridLayoutManager manager = new WrapContentGridLayoutManager(UIUtils.getContext(), 2, GridLayoutManager.VERTICAL, false);
		// For sex 1, position 0 returns span 2 and every other position returns 1. So position 0
		// fills a row, and positions 1 and 2 share the next row.
		if (MyApplication.getInstance().getUserView().getSex() == 1) {
			//女性 首位占2格
			manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
				@Override
				public int getSpanSize(int position) {
					return position == 0 ? 2 : 1;
				}
			});
		}
		binding.recyclerView.setLayoutManager(manager);

		// Reading dynamicIndexResponse needs it set first; onGetDynamicIndexSuccess stores it
		// before calling onLoadFinish. With no data the adapter is built with a null list.
		List<DynamicFeedBean> dynamicFeedBeanList = null;
		if (dynamicIndexResponse.hasData()) {
			dynamicFeedBeanList = dynamicIndexResponse.getContent().getData();
		}
		adapter = new DynamicFeedAdapter(binding.recyclerView, dynamicFeedBeanList);
		binding.recyclerView.setAdapter(adapter);
		if (MyApplication.getInstance().getUserView().getSex() == 1) {
			//为女性用户添加item 之间间隔
			binding.recyclerView.addItemDecoration(new DividerGridItemInterBankDecoration(UIUtils.getContext()));
		} else {
			binding.recyclerView.addItemDecoration(new DividerGridItemDecoration(UIUtils.getContext()));
		}

		binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
			}

			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				// Each scroll-state change schedules hiding the tips 3 seconds later. If the
				// activity is not a HomeActivity or the fragment is detached, the cast or call
				// throws and is only logged.
				UIUtils.postDelayed(new Runnable() {
					@Override
					public void run() {
						try {
							((HomeActivity)getActivity()).hideDynamicTips();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}, 3000);

				// Posted for every new state, idle included, so subscribers see both the start and
				// the end of a scroll.
				EventBus.getDefault().post(new OnScrollStartEvent(newState));
			}
		});

		// Media height is half of the screen width minus 30 dp. For example, a 1080 px screen
		// where dip2px(30) gives 90 px yields (1080 - 90) / 2 = 495 px.
		mediaHeight = (UIUtils.getScreenWidth() - UIUtils.dip2px(10 + 10 + 10)) / 2;

		if (MyApplication.getInstance().getUserView().getSex() == 1) {
			// The header is shown with no data at first, so it appears before the task request
			// answers. The certification flag comes from videoCertifyState, and getUndoneUserTask
			// later fills the header through advEditorCallback.
			advHolder = new NewAdvHolder(getActivity(), 2);
			advHolder.setData(null);
			advHolder.setVideoCertificate(isVideoCertified());
			adapter.setHeaderHolder(new BaseViewHolder(advHolder.getRootView()) {
				@Override
				public void bindData2View(Object t, int position) {
				}
			});
			AdvEditorDataProvider.getInstance(advEditorCallback).getUndoneUserTask();
		}
		
		
		
		return binding.getRoot();
	}



	boolean isVideoCertified() {
		// States 0 and 1 count as certified. The default -1 and any other value do not.
		return videoCertifyState == 1 || videoCertifyState == 0;
	}


	@Override
	public void onDestroyView() {
		super.onDestroyView();
		EventBus.getDefault().unregister(this);
	}

	/**
	 * Feed adapter that reads paging state straight from the fragment's dynamicIndexResponse and
	 * pageNo.
	 */
	final class DynamicFeedAdapter extends BaseRecyclerViewAdapter<DynamicFeedBean> {

		@Override
		protected void onItemClicked(View itemView, int position) {
			LogUtil.e("onItemClicked:",String.valueOf(position));
			LogUtil.e(TAG, "onItemClicked: " + "getData.size"
					+ getData().size() + " getItemCount()"
					+ getItemCount());

			if (null != adapter.getHeaViewHolder()) {
				// With a header, the data index is position - 2, clamped at 0. For example,
				// position 3 opens data item 1, and positions 0, 1 and 2 all open item 0. This
				// branch opens detail for every item type.
				DynamicFeedBean data = getData().get(Math.max(0, position - 2));
				IntentUtils.startDynamicDetail(HomeDynamicFragment.this,
						data.getGuid(),data.topicId, position,
						data.getUserId() + "",data.getUserInfo().getUserIcon(),data.getUserInfo().getSex());
			} else {
				//上锁的礼物大图
				if (getData().get(position).getType() == Constants.TYPE_DYNAMIC_GIFT_PHOTO
						&&getData().get(position).getLock()== Constants.LOCK_TYPE_LOCKED){
					IntentUtils.browerBigGiftPhoto(getActivity(),(ArrayList<String>)getData().get(position).getImages(),
							getData().get(position).getUserId()+"","FROM_HOME_DYNAMICS",position, getData().get(position).getGuid()+"");
				}else{
					DynamicFeedBean data = getData().get(position);
					IntentUtils.startDynamicDetail(HomeDynamicFragment.this,
							getData().get(position).getGuid(),getData().get(position).topicId, position,
							data.getUserId() + "",data.getUserInfo().getUserIcon(),data.getUserInfo().getSex());
				}
			}

			// The raw adapter position is kept for updateLikeState, which applies the header
			// offset itself.
			lastClickedPosition = position;
		}

		@Override
		protected boolean hasMore() {
			if (dynamicIndexResponse != null) {
				return dynamicIndexResponse.hasNext();
			}
			return false;
		}

		@Override
		public void setData(List<DynamicFeedBean> data) {
			super.setData(data);
		}

		@Override
		protected List<DynamicFeedBean> onLoadMore() {
			long commonTime = 0 ;
			long specialTime = 0 ;
			if (dynamicIndexResponse != null && dynamicIndexResponse.hasData()){
				commonTime = dynamicIndexResponse.getContent().getCommonTime();
				specialTime = dynamicIndexResponse.getContent().getSpecialTime();
			}

			dynamicIndexResponse = viewModel.getDynamicIndexImme(pageNo,commonTime,specialTime);
			if (dynamicIndexResponse != null && dynamicIndexResponse.hasData()) {
				pageNo++;
				return dynamicIndexResponse.getContent().getData();
			}

			return null;
		}

		@Override
		protected MoreViewHolder.State checkLoadMoreState(List<DynamicFeedBean> newData) {
			if (dynamicIndexResponse != null) {
				return dynamicIndexResponse.hasNext() ? MoreViewHolder.State.HAS_MORE : MoreViewHolder.State.NO_MORE;
			}

			return super.checkLoadMoreState(newData);
		}

		@Override
		protected BaseViewHolder onCreateViewHolder(int viewType,
				ViewGroup parent) {
			// All rows use one layout; viewType is not consulted.
			View inflate = UIUtils.inflate(R.layout.item_dynamic_home, parent);
			DynamicFeedViewHolder viewHolder = new DynamicFeedViewHolder(
					inflate);

			return viewHolder;
		}

		/**
		 * Starts at 0, so a like event before any click updates the first data row.
		 */
		int lastClickedPosition;
		
		public DynamicFeedAdapter(RecyclerView recyclerView, List<DynamicFeedBean> data) {
			super(recyclerView, data);
		}

		/**
		 * Marks the last clicked item as liked and adds one to its count. With a header the data
		 * index is lastClickedPosition - 2, and the adapter position redrawn is
		 * lastClickedPosition.
		 */
		public final void updateLikeState(){
			if (null != adapter.getHeaViewHolder()) {
				getData().get(lastClickedPosition - 2).setLikeCount(getData().get(lastClickedPosition - 2).getLikeCount() + 1);
				getData().get(lastClickedPosition - 2).setIsLike(1);
				notifyItemChanged(lastClickedPosition);
			} else {
				getData().get(lastClickedPosition).setLikeCount(getData().get(lastClickedPosition).getLikeCount() + 1);
				getData().get(lastClickedPosition).setIsLike(1);
				notifyItemChanged(lastClickedPosition);
			}
		}
	}

	@Subscribe
	public void onPraiseEvent(final PraiseEvent event) {
		adapter.updateLikeState();
	}

	@Subscribe
	public void onAnswerEditorQaSuccess(final AnswerEditorQaSuccess event) {
		// Asks for the header's pending task again after an answer is saved.
		AdvEditorDataProvider.getInstance(advEditorCallback).getUndoneUserTask();
	}

	@Subscribe
	public void onRrefreshVideoIdentifyInfo(final VideoIdentifyEvent event) {
		// Only acts when a header exists, either built for sex 1 or created by advEditorCallback.
		if (advHolder != null) {
			advHolder.setVideoCertificate(true);
		}
	}
	
	@Subscribe
	public void onSendGiftPhotoEventSuccess(final SendGiftPhotoFromHomeEvent event) {
		// The event's position indexes the data list directly, with no header offset. The whole
		// list is then redrawn.
		adapter.getData().get(event.getPosition()).setLock(Constants.LOCK_TYPE_UNLOCK);
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onRefresh() {
		// This flag makes the success callback replace the list instead of calling onLoadFinish.
		// The page resets to 1 with zero timestamps, and for sex 1 the header task is fetched
		// again.
		refreshing = true;
		pageNo = 1;
		viewModel.getDynamicIndex(pageNo,0,0);
		
		if (MyApplication.getInstance().getUserView().getSex() == 1) {
			AdvEditorDataProvider.getInstance(advEditorCallback).getUndoneUserTask();
		}
		
	}

	boolean refreshing;

	public void startRefreshUI() {
		// Does nothing when the view is not built or a refresh is already showing. The spinner is
		// started through post so it runs on the layout's next message.
		if (binding != null && binding.swipeRefreshLayout != null && !binding.swipeRefreshLayout.isRefreshing()) {
			binding.swipeRefreshLayout.post(new Runnable() {
				@Override
				public void run() {
					binding.swipeRefreshLayout.setRefreshing(true);
				}
			});
		}
	}

	private void stopRefresh() {
		// The flag is cleared even when no spinner is showing, so a late failure is not treated as
		// a refresh.
		refreshing = false;

		if (binding != null && binding.swipeRefreshLayout != null && binding.swipeRefreshLayout.isRefreshing()) {
			binding.swipeRefreshLayout.setRefreshing(false);
		}
	}

	public void onGetDynamicIndexSuccess(GetDynamicIndexResponse getDynamicIndexResponse) {
		// The stored response supplies the cursors and hasNext for the next load-more. Its certify
		// state feeds isVideoCertified.
		dynamicIndexResponse = getDynamicIndexResponse;
		videoCertifyState = dynamicIndexResponse.getMyVideoCertifyState();

		if (refreshing) {
			stopRefresh();
			// A refresh with no data stops the spinner but keeps the old list on screen.
			if (getDynamicIndexResponse.hasData()) {
				adapter.setData(getDynamicIndexResponse.getContent().getData());
				adapter.notifyDataSetChanged();
				binding.recyclerView.scrollToPosition(0);
			}
		} else {
			onLoadFinish(getDynamicIndexResponse);
		}
		// Runs after both a first load and a refresh, so the first load-more asks for page 2.
		pageNo++;
	}

	public void onGetDynamicIndexFail() {
		// stopRefresh clears refreshing, so its earlier value is kept. Only a failed first load
		// (not a refresh, pageNo == 1) takes the loading-failure path. Any other failure shows a toast.
		boolean wasRefreshing = refreshing;
		stopRefresh();
		if (!wasRefreshing && pageNo == 1) {
			onLoadFinish(null);
		} else {
			UIUtils.showToast("响应异常");
		}
	}
	
	public void onLikeDynamicCallback(boolean result){
		// Only redraws on success. The click listener already changed isLike and the count before
		// sending the request.
		if (result){
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onActivityResult(int requestCode,int resultCode,Intent data){
		LogUtil.i(TAG, "onActivityResult request:" + requestCode + " result:" + resultCode);
		switch (requestCode){
			// With request code 4192 and RESULT_OK, the last clicked item is marked liked. Every
			// other code or result only reaches super.
			case 4192:
				if(resultCode == Activity.RESULT_OK){
					adapter.updateLikeState();
				}
				break;
			default:
				break;
		}

		super.onActivityResult(requestCode,resultCode,data);
	}
	
	/**
	 * Row holder for one post. The item binding is kept so each bind only updates views.
	 */
	final class DynamicFeedViewHolder extends BaseViewHolder  {
		private final ItemDynamicHomeBinding binding;

		@Override
		public void bindData2View(Object t, int pos) {
			final DynamicFeedBean data = (DynamicFeedBean) t;
			if (data != null) {
				// The bound item is stored so the avatar click listener built in the constructor
				// always opens the current item's user.
				this.feedBean = data;
				ViewGroup.LayoutParams params = binding.mediaContainer.getLayoutParams();
				// Every bind gives the media area the same precomputed height, whatever the image
				// size.
				params.height = mediaHeight;
				binding.mediaContainer.setLayoutParams(params);

				if (data.getUserInfo() != null) {
					// Sex 0 shows the boy icon and any other value shows the girl icon. An item
					// without userInfo keeps the recycled row's icon, avatar and nickname.
					if (data.getUserInfo().getSex() == 0) {
						binding.sexIcon.setImageResource(R.drawable.icon_boy_d);
					} else {
						binding.sexIcon.setImageResource(R.drawable.icon_girl_d);
					}

					ImageLoader.loadCircle(binding.userIcon, data.getUserInfo().getUserIcon(), R.drawable.default_usericon, true);
					binding.nickname.setText(data.getUserInfo().getNickName());
				}

				// isLike 0 means not liked; any other value shows the liked icon.
				if (data.getIsLike() == 0){
					binding.likeImg.setImageResource(R.drawable.dynamic_list_icon_like);
				}else{
					binding.likeImg.setImageResource(R.drawable.dynamic_list_icon_liked);
				}

				binding.like.setText(""+data.getLikeCount());

				binding.likeImgLayout.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						// Only a not-yet-liked item reacts. The count is raised locally before the
						// request, and the row is redrawn later by onLikeDynamicCallback.
						if (data.getIsLike() == 0) {
							data.setIsLike(1);
							data.setLikeCount(data.getLikeCount() + 1);

							viewModel.likeDynamic(data.getGuid(), data.topicId);

								// Picks the preview for the like message. Type 1 uses the video's
								// first frame and type 2 the first image, each falling back to the
								// user icon when missing. Every other type uses the user icon.
								String pic = "";
								switch (data.getType()){
									case 1://视频
										if (data.getVideo() != null) {
											pic = data.getVideo().getFirstFramePath();
										} else {
											pic = data.getUserInfo().getUserIcon();
										}
										break;
									case 2://图片
										if (CollectionUtils.hasData(data.getImages())) {
											pic = data.getImages().get(0);
										} else {
											pic = data.getUserInfo().getUserIcon();
										}
										break;
									case 3://语音
										pic = data.getUserInfo().getUserIcon();
										break;
									default:
										pic = data.getUserInfo().getUserIcon();
										break;
								}
								ChatUtils.insertLikeMsg(1, data.getUserId() + "", data.getUserInfo().getUserIcon(), pic, data.getGuid()+"",data.getType()+"");
						}
					}
				});

				binding.time.setText(TimeUtil.activeTime2(data.getCreateTime()));
				// mediaType is only set by the cases below, so any type outside 1, 2, 3 and 8
				// keeps whatever the recycled row showed.
				switch (data.getType()) {
					case 1://视频
						binding.mediaType.setVisibility(View.VISIBLE);
						binding.mediaType.setImageResource(R.drawable.state_icon_vedio);
						if (data.getVideo() != null) {
							ImageLoader.load(binding.videoFisrtFrame, data.getVideo().getFirstFramePath(), R.drawable.loading_item);
						} else {
							binding.videoFisrtFrame.setImageResource(R.drawable.loading_item);
						}
						break;
					case 2: {//图片
						// The pictures badge shows only with more than one image. For example, 3
						// images show it, while 1 image hides it.
						boolean hasMorePhotos = false;
						if (CollectionUtils.hasData(data.getImages())) {
							hasMorePhotos = data.getImages().size() > 1;
							ImageLoader.load(binding.videoFisrtFrame, data.getImages().get(0), R.drawable.loading_item);
						} else {
							binding.videoFisrtFrame.setImageResource(R.drawable.loading_item);
						}
						if (hasMorePhotos) {
							binding.mediaType.setVisibility(View.VISIBLE);
							binding.mediaType.setImageResource(R.drawable.state_icon_pictures);
						} else {
							binding.mediaType.setVisibility(View.INVISIBLE);
						}
					}
					break;
					case 3://语音
						binding.mediaType.setVisibility(View.VISIBLE);
						binding.mediaType.setImageResource(R.drawable.state_icon_audio);
						// A voice post with a URL background shows that image blurred through
						// BlurBitmapDisplayer; otherwise it shows the default voice background.
						if (StringUtil.isUrl(data.getBgImg())) {
							ImageLoader.load(binding.videoFisrtFrame, data.getBgImg(), R.drawable.loading_item,new BlurBitmapDisplayer());
						} else {
							binding.videoFisrtFrame.setImageResource(R.drawable.voice_bg_default);
						}
						break;
					case 8:
						binding.mediaType.setVisibility(View.INVISIBLE);
						// Locked items load their first image through
						// PicassoUtil.loadCenterCropGauss, and unlocked items load it plainly.
						if (data.getLock()==Constants.LOCK_TYPE_LOCKED){
							if (CollectionUtils.hasData(data.getImages())){
								PicassoUtil.loadCenterCropGauss(data.getImages().get(0), binding.videoFisrtFrame, getActivity(), R.drawable.loading_item);
							}else{
								binding.videoFisrtFrame.setImageResource(R.drawable.loading_item);
							}
						}else{
							if (CollectionUtils.hasData(data.getImages())) {
								ImageLoader.load(binding.videoFisrtFrame, data.getImages().get(0), R.drawable.loading_item);
							}else{
								binding.videoFisrtFrame.setImageResource(R.drawable.loading_item);
							}
						}
						break;
				}

				// The text is the topic name followed directly by the description, or by the tag
				// when the description is empty. For example, topic "#A" with description "hi"
				// gives "#Ahi", with no separator.
				StringBuilder info = new StringBuilder();
				if (!StringUtils.isEmpty(data.getTopicName())) {
					info.append(data.getTopicName());
				}
				if (!StringUtils.isEmpty(data.getContentDesc())) {
					info.append(data.getContentDesc());
				} else if (!StringUtils.isEmpty(data.getTag())) {
					info.append(data.getTag());
				}
				binding.contentText.setText(info.toString());

				// Only one badge is shown, by priority: video certified, then songLidf == 1, then
				// sincerity, then weixin. A sincere user with sex 0 gets no badge even when weixin
				// is set.
				if (data.getUserInfo()!=null&&data.getUserInfo().isVideoCertify()){
					binding.attend.setVisibility(View.VISIBLE);
					binding.attend.setImageResource(R.drawable.dynamic_icon_vedio);
				}else if (data.getSongLidf()==1){
					binding.attend.setVisibility(View.VISIBLE);
					binding.attend.setImageResource(R.drawable.dynamic_icon_taste);
				}else if (data.getUserInfo()!=null&&data.getUserInfo().isSincerity()){
					if (data.getUserInfo().getSex()!=0){
                        binding.attend.setVisibility(View.VISIBLE);
                        binding.attend.setImageResource(R.drawable.dynamic_icon_honest);
                    } else {
                        binding.attend.setVisibility(View.INVISIBLE);
                    }
				}else if (data.getUserInfo()!=null&&data.getUserInfo().isWeixin()){
					binding.attend.setVisibility(View.VISIBLE);
					binding.attend.setImageResource(R.drawable.dynamic_icon_weixin);
				}else{
					binding.attend.setVisibility(View.INVISIBLE);
				}
			}
		}

		DynamicFeedBean feedBean;

		protected DynamicFeedViewHolder(View itemView) {
			super(itemView);

			// DataBindingUtil.bind reuses the row that onCreateViewHolder inflated from
			// item_dynamic_home.
			binding = DataBindingUtil.bind(itemView);

			binding.userIcon.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					ToolsUtil.startSpaceActivity(feedBean.getUserId() + "", 0, 1, getActivity());
				}
			});


		}
	}
	
	/**
	 * Built in createLoadedView for sex 1, or lazily by advEditorCallback when a task result
	 * arrives first.
	 */
	NewAdvHolder advHolder;
	
	private AdvEditorDataProvider.IAdvEditorDataCallBack advEditorCallback = new AdvEditorDataProvider.IAdvEditorDataCallBack() {
		@Override
		public void onAdvEditorCallBack(TalkUserAnswer talkUserAnswer) {
			// Both branches create the holder if needed and set certification before data. A null
			// answer clears the header with setData(null).
			if (talkUserAnswer==null){
				if (advHolder == null) {
					advHolder = new NewAdvHolder(getActivity(), 2);
				}
				advHolder.setVideoCertificate(isVideoCertified());
				advHolder.setData(null);
			}else{
				if (advHolder == null) {
					advHolder = new NewAdvHolder(getActivity(), 2);
				}
				advHolder.setVideoCertificate(isVideoCertified());
                advHolder.setData(talkUserAnswer);
			}
		}

		@Override
		public String tag() {
			return TAG;
		}
	};

	protected final String TAG = getClass().getSimpleName();

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		LogUtil.e("homeDynamic_isv",String.valueOf(isVisibleToUser));
		if (getActivity() instanceof HomeActivity){
			((HomeActivity)getActivity()).setDynamicFragIsVisibleToUser(isVisibleToUser);
			AdvEditorDataProvider.getInstance(advEditorCallback).getUndoneUserTask();
		}
		super.setUserVisibleHint(isVisibleToUser);
	}

	public void setFragment2View(HomeFragment2View homeFragment2View) {
		fragment2View = homeFragment2View;
	}

	/**
	 * -1 until the first successful response, so isVideoCertified is false before then.
	 */
	int videoCertifyState = -1;//默认-1

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// The header task is only fetched again when the fragment becomes shown.
		if (!hidden) {
			AdvEditorDataProvider.getInstance(advEditorCallback).getUndoneUserTask();
		}
		LogUtil.e("homeDynamic",String.valueOf(hidden));
	}
	
	@Override
	public void onResume() {
		super.onResume();
		LogUtil.e("homeDynamic","resume");
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
		// Removing the callback stops AdvEditorDataProvider from calling back into this fragment
		// after it is destroyed.
		AdvEditorDataProvider.removeCallBack(advEditorCallback);
	}
}
