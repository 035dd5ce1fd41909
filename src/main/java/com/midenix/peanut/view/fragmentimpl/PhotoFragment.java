/*
 * Shows the device's local images in a grid grouped by folder, lets the user pick a bounded number
 * of them, and passes the picks to one of several publishing flows. onCreateView reads mode flags
 * from the hosting activity and from the intent to set maxCount, minCount and the hint text, then
 * loads images on a background pool and posts back to the UI thread to bind the grid and the
 * folder list. Each grid tap resolves the media URI to a file path, reads the image size, and
 * appends to selectedImages and photoModules, which are kept in step by index;
 * SelectedPhotoAdapter shows both lists and removes from both at the same index. The finish button
 * tests the modes in a fixed order and either starts an activity, uploads the files or starts a
 * render request. Upload results come back through onSuccess and onFailure, which tell the calls
 * apart by URL path.
 */
package com.midenix.peanut.view.fragmentimpl;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.BounceInterpolator;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.duanqu.qupai.bean.PhotoModule;
import com.duanqu.qupaicustomuidemo.photocompose.render.PhotoProgressActivity;
import com.duanqu.qupaicustomuidemo.session.RenderRequest;
import com.duanqu.qupaicustomuidemo.session.VideoSessionClientFactoryImpl;
import com.dalmerel.common.utils.LogUtil;
import com.dalmerel.common.utils.ThreadManager;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.HttpException;
import com.dalmerel.net.NetWorkCallBack;
import com.dalmerel.net.image.ColorImageLoaderListener;
import com.dalmerel.net.image.ImageLoader;
import com.dalmerel.ui.fragment.BaseFragment;
import com.dalmerel.utils.UserPreference;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.midenix.peanut.R;
import com.midenix.peanut.adapter.PhotoFolderAdapter;
import com.midenix.peanut.event.RefreshAlbumEvent;
import com.midenix.peanut.event.RefreshGirlRewardList;
import com.midenix.peanut.event.RefreshGirlRewardListTool;
import com.midenix.peanut.model.response.DynamicTopicListResponse;
import com.midenix.peanut.model.response.FollowCountsResponse;
import com.midenix.peanut.model.response.GetTopicListNewResponse;
import com.midenix.peanut.model.response.InvitationStatusResponse;
import com.midenix.peanut.model.response.QuestionnaireResponse;
import com.midenix.peanut.model.response.UploadImageResponse;
import com.midenix.peanut.model.response.VistorCountResponse;
import com.midenix.peanut.net.NetworkDataApi;
import com.midenix.peanut.presenter.HomePresenter;
import com.midenix.peanut.util.Constants;
import com.midenix.peanut.util.DialogUtils;
import com.midenix.peanut.util.IntentUtils;
import com.midenix.peanut.util.LocalImageHelper;
import com.midenix.peanut.util.LocalImageHelper.LocalFile;
import com.midenix.peanut.util.SharePreferenceUtil;
import com.midenix.peanut.util.ToolsUtil;
import com.midenix.peanut.util.UmsAgentManager;
import com.midenix.peanut.view.IHomeView;
import com.midenix.peanut.view.activityimpl.CameraActivity;
import com.midenix.peanut.view.activityimpl.DynamicPublishPhoto;
import com.midenix.peanut.view.activityimpl.RecordVideoActivity;
import com.midenix.peanut.view.activityimpl.ReleaseActivity;
import com.midenix.peanut.view.activityimpl.SendMultiMediaActivity;
import com.midenix.peanut.view.widget.HorizontalListView;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import org.greenrobot.eventbus.EventBus;

public class PhotoFragment extends BaseFragment implements
		OnClickListener,NetWorkCallBack<BaseResponse>,IHomeView {
	private TextView topicNameView,topicCancelView;// 话题名字
	private RelativeLayout cancelTopicLayout;// 取消话题
	/**
	 * Default limits of 10 and 3; onCreateView lowers them by mode. maxCount caps grid taps and
	 * camera results, and minCount decides the finish-label colour and the default render path.
	 */
	private int maxCount = 10;// 最多上传图片数量
	private int minCount = 3;// 最小上传图片数量
	private int uploadFlag = 0;
	GridView photoGrid;
	Button backButton;
	TextView finishView;
	Button publishButton;
	TextView albumTitleView;
	RelativeLayout albumTitleLayout;
	ListView albumListView;
	TextView hintView;
	ImageView arrowView;
	/**
	 * Rebuilt and set on selectedList after every successful pick.
	 */
	SelectedPhotoAdapter selectedAdapter;
	/**
	 * True while the folder list overlay covers the grid; the title clicks and a folder pick flip
	 * it.
	 */
	boolean albumListShown;
	/**
	 * Images of the current folder. MyAdapter copies this reference when it is built, so assigning
	 * a new list here also needs a new adapter, as onItemClick does.
	 */
	List<LocalFile> folderImages;
	HorizontalListView selectedList;
	Map<String, List<LocalFile>> folderMap;
	List<String> folderNames;// 文件夹名字
	LocalImageHelper imageHelper = LocalImageHelper.getInstance();
	MyAdapter gridAdapter;
	int currentIndex = 0;
	/**
	 * selectedImages and photoModules are appended and removed at the same index, so position i in
	 * one matches position i in the other.
	 */
	List<LocalFile> selectedImages = new ArrayList<LocalFile>();
	/**
	 * Name passed to imageHelper.getFolder on the first load; replaced by the folder the user
	 * picks.
	 */
	String currentFolderName = "所有图片";
	List<PhotoModule> photoModules = new ArrayList<PhotoModule>();
	private int photoType = Constants.TYPE_PUBLISH_PHOTO_NORMAL;
	private HomePresenter presenter;
	String dynamicTopicName,dynamicTopicDesc;
	private String topicId;
	private String from = "";
	private ColorImageLoaderListener imageLoaderListener;
	private String requestFrom;
	private String requestKey;//是否从上传头像过来，特殊处理
	public int dynamicPublishPhoto; // 判断是否来自动态发照片，默认为0，1为来自动态
	TextView topicGuideView;
	/**
	 * Starts at -2 so no grid cell matches on first draw: the comparison in getView uses position
	 * - 1, whose smallest value is -1.
	 */
	private int selectedIndex = -2;

	public int rewardPublishPhoto;//判断是否来自悬赏发照片，默认为0，1为来自悬赏
	private String rewardId;
	private String rewardIdContentId;
	/**
	 * When 1, the reward upload uses type code 17 and is followed by putRewardTool; otherwise it
	 * uses 12 and is followed by putReward.
	 */
	private int toolFlag;
	/**
	 * When 1, selection is limited to one image, which is handed straight to
	 * startSendMultiMediaWithTextAct together with dmxId.
	 */
	private int dmxTool;
	private String dmxId;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The layout is inflated without a parent, so the container's layout params are not
		// applied to the root.
		View view = inflater.inflate(R.layout.fragment_photo, null);
		imageLoaderListener = new ColorImageLoaderListener();
		topicGuideView = (TextView) view.findViewById(R.id.tv_dynamic_topic_guide);
		topicCancelView = (TextView) view.findViewById(R.id.tv_dynamic_topic_cancel);

		// Only a DynamicPublishPhoto host supplies mode flags; any other host keeps the 10/3
		// defaults unless requestKey overrides them below.
		if(getActivity() instanceof DynamicPublishPhoto){
			dynamicPublishPhoto = ((DynamicPublishPhoto) getActivity()).dynamicPublishPhoto;
			photoType = ((DynamicPublishPhoto) getActivity()).mPhotoType;
			// Gift mode forces exactly one image and skips the reward and dmx checks in the else
			// branch.
			if(photoType == Constants.TYPE_PUBLISH_PHOTO_GIFT){
				maxCount = 1;
				minCount = 1;
				// This local hintView hides the field of the same name, because the field is only
				// assigned further down.
				TextView hintView = (TextView) view.findViewById(R.id.text);
				hintView.setText("请选择上传1张照片");
			} else {
				// These checks run in order, so later ones win: a host with both
				// dynamicPublishPhoto and rewardPublishPhoto set to 1 ends with reward's 1/1
				// limits and hint.
				if(dynamicPublishPhoto ==1){
					maxCount = 9;
					minCount = 1;
					TextView hintView = (TextView) view.findViewById(R.id.text);
					hintView.setText("请选择上传1到9张照片");
				}

				// 私人订制
				rewardPublishPhoto = ((DynamicPublishPhoto) getActivity()).rewardPublishPhoto;
				rewardId = ((DynamicPublishPhoto) getActivity()).rewardId;
				rewardIdContentId = ((DynamicPublishPhoto) getActivity()).rewardIdContentId;
				toolFlag = ((DynamicPublishPhoto) getActivity()).isTool;

				if(rewardPublishPhoto ==1){
					maxCount = 1;
					minCount = 1;
					TextView hintView = (TextView) view.findViewById(R.id.text);
					hintView.setText("请选择上传1张照片参与");
				}

				// 私人订制 DMX
				dmxTool = ((DynamicPublishPhoto) getActivity()).isTooldmx;
				dmxId = ((DynamicPublishPhoto) getActivity()).dmxid;
				if(dmxTool == 1){
					maxCount = 1;
					minCount = 1;
					TextView hintView = (TextView) view.findViewById(R.id.text);
					hintView.setText("请选择上传1张照片参与");
				}
			}
		}
		// The presenter reports back through the IHomeView methods below; only onLoadDynamicTopic
		// does anything here.
		presenter = new HomePresenter(this);
		topicNameView = (TextView)view.findViewById(R.id.topic_name);
		cancelTopicLayout=(RelativeLayout)view.findViewById(R.id.cencle_topic);
		// Read after the host flags, so the upload modes below override any counts set above.
		requestKey = getActivity().getIntent().getStringExtra("key_from");

		photoGrid = (GridView) view.findViewById(R.id.gridview);
		finishView = (TextView) view.findViewById(R.id.album_finish);
		selectedList = (HorizontalListView) view.findViewById(R.id.horizontalListView);
		backButton = (Button) view.findViewById(R.id.album_back);
		albumTitleView = (TextView) view.findViewById(R.id.album_title);
		hintView = (TextView) view.findViewById(R.id.text);
		albumTitleLayout = (RelativeLayout) view.findViewById(R.id.album_title_click);
		albumListView = (ListView) view.findViewById(R.id.local_album_list);
		arrowView = (ImageView) view.findViewById(R.id.arrow);
		publishButton = (Button) view.findViewById(R.id.public_photo);

		finishView.setOnClickListener(this);
		backButton.setOnClickListener(this);
		albumTitleView.setOnClickListener(this);
		albumTitleLayout.setOnClickListener(this);
		publishButton.setOnClickListener(this);
		cancelTopicLayout.setOnClickListener(this);

		// Picking a folder builds a new MyAdapter, because the old one still holds the previous
		// folder's list, then closes the overlay and restores the grid controls.
		albumListView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int pos,
									long id) {
				String folderName = folderNames.get(pos);
				currentFolderName = folderName;
				folderImages = imageHelper.getFolder(folderName);
				MyAdapter adapter = new MyAdapter(getActivity());
				gridAdapter = adapter;
				photoGrid.setAdapter(adapter);
				Animation animation = AnimationUtils
						.loadAnimation(getActivity(), R.anim.outdowntoup);
				albumListView.startAnimation(animation);
				albumListView.setVisibility(View.GONE);
				albumTitleView.setText(folderName);
				hintView.setVisibility(View.VISIBLE);
				photoGrid.setVisibility(View.VISIBLE);
				selectedList.setVisibility(View.VISIBLE);
				finishView.setVisibility(View.VISIBLE);
				backButton.setVisibility(View.VISIBLE);
				arrowView.setImageDrawable(getActivity().getResources()
						.getDrawable(R.drawable.arrow_spread));
				albumListShown = false;

			}
		});

		// Avatar mode allows exactly one image; the upload-photo modes allow 1 to 10. Both hide
		// the publish button and show a fixed finish label, which updateFinishCount leaves alone
		// while requestKey is set.
		if (null != requestKey) {
			if (requestKey.equals("KEY_UPLOAD_AVATAR")) {
				maxCount = 1;
				hintView.setText("选择上传头像");
				finishView.setText("完成");
				uploadFlag = -1;
				publishButton.setVisibility(View.INVISIBLE);
				minCount = 1;
			}else if(requestKey.equals("KEY_UPLOAD_PHOTO")
					|| requestKey.equals("KEY_UPLOAD_PHOTO_FROM_PAIR")
					|| requestKey.equals("KEY_UPLOAD_PHOTO_FROM_PAIR2")){
				maxCount = 10;
				hintView.setText("最多上传10张");
				finishView.setText("完成");
				uploadFlag = -1;
				publishButton.setVisibility(View.INVISIBLE);
				minCount = 1;
			}
		}
		// The topic guide is hidden for reward and dmx flows, since neither carries a topic.
		if(rewardId != null && !rewardId.equals("")){
			topicGuideView.setVisibility(View.GONE);
		} else if (dmxTool == 1) {
			topicGuideView.setVisibility(View.GONE);
		}
		// 异步加载本地图片
		ThreadManager.getLongPool().execute(new Runnable() {
			@Override
			public void run() {
				if (imageHelper != null) {
					imageHelper.initImage();
					folderImages = imageHelper.getFolder(currentFolderName);
					UIUtils.post(new Runnable() {
						@Override
						public void run() {
							// If the folder comes back null, the grid gets no adapter, but the
							// folder list is still built.
							if (null != folderImages) {
								gridAdapter = new MyAdapter(getActivity());
								photoGrid.setAdapter(gridAdapter);
							}
							folderMap = imageHelper.getFolderMap();
							folderNames = new ArrayList<String>();
							for (Entry<String, List<LocalFile>> entry : folderMap.entrySet()) {
								folderNames.add(entry.getKey());
							}
							// 按文件夹内图片数量从多到少排序
							Collections.sort(folderNames, new Comparator<String>() {
								@Override
								public int compare(String o1, String o2) {
									Integer integer = imageHelper.getFolder(o1).size();
									return Integer.valueOf(imageHelper.getFolder(o2).size()).compareTo(integer);
								}
							});

							albumListView.setAdapter(new PhotoFolderAdapter(
									getActivity(), folderMap, folderNames));
						}
					});
				}
			}
		});
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	public void setRequestFrom(String requestFrom) {
		this.requestFrom = requestFrom;
	}
	private String requestTag;
	public void setRequestTag(String requestTag) {
		this.requestTag = requestTag;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			// Clears the topic so later intents carry empty strings for the topic name and id.
			case R.id.cencle_topic:
				topicNameView.setVisibility(View.GONE);// 取消话题
				cancelTopicLayout.setVisibility(View.GONE);
				dynamicTopicName = "";
				topicId = "";
				break;
            // Casts the host directly, so it only works when this fragment sits in a
            // ReleaseActivity.
            case R.id.public_photo:
                ((ReleaseActivity)getActivity()).openFragmentPhotoFilm();
                break;
			// The upload modes close the screen; otherwise the host type decides where back leads.
			case R.id.album_back:

				if (requestKey != null
						&& (requestKey.equals("KEY_UPLOAD_AVATAR")
						|| requestKey.equals("KEY_UPLOAD_PHOTO")
						|| requestKey.equals("KEY_UPLOAD_PHOTO_FROM_PAIR")
						|| requestKey
						.equals("KEY_UPLOAD_PHOTO_FROM_PAIR2"))) {
					finish();
				} else if (getActivity() instanceof ReleaseActivity) {
					((ReleaseActivity) getActivity()).openFragmentvideo();
				} else if (getActivity() instanceof RecordVideoActivity) {
					((RecordVideoActivity) getActivity()).showVideoFragment();
				} else if (getActivity() instanceof DynamicPublishPhoto) {
					finish();
				}
				break;
			// Toggles the folder overlay: showing it hides the grid, the selection strip, the hint
			// and both buttons, and swaps the arrow icon.
			case R.id.album_title_click:

				if (!albumListShown) {
					Animation animation = AnimationUtils
							.loadAnimation(getActivity(), R.anim.inuptodown);
					albumListView.startAnimation(animation);
					albumListView.setVisibility(View.VISIBLE);
					hintView.setVisibility(View.GONE);
					photoGrid.setVisibility(View.GONE);
					selectedList.setVisibility(View.GONE);
					finishView.setVisibility(View.GONE);
					backButton.setVisibility(View.GONE);
					arrowView.setImageDrawable(getActivity().getResources()
							.getDrawable(R.drawable.arrow_shrink));
					albumListShown = true;
				} else {
					Animation animation = AnimationUtils
							.loadAnimation(getActivity(), R.anim.outdowntoup);
					albumListView.startAnimation(animation);
					albumListView.setVisibility(View.GONE);
					hintView.setVisibility(View.VISIBLE);
					photoGrid.setVisibility(View.VISIBLE);
					selectedList.setVisibility(View.VISIBLE);
					finishView.setVisibility(View.VISIBLE);
					backButton.setVisibility(View.VISIBLE);
					arrowView.setImageDrawable(getActivity().getResources()
							.getDrawable(R.drawable.arrow_spread));
					albumListShown = false;
				}
				break;
			// Same toggle as the title layout, but it also hides or restores ReleaseActivity's
			// bottom tabs.
			case R.id.album_title:
				if (!albumListShown) {
					Animation animation = AnimationUtils
							.loadAnimation(getActivity(), R.anim.inuptodown);
					albumListView.startAnimation(animation);
					albumListView.setVisibility(View.VISIBLE);
					hintView.setVisibility(View.GONE);
					photoGrid.setVisibility(View.GONE);
					selectedList.setVisibility(View.GONE);
					finishView.setVisibility(View.GONE);
					backButton.setVisibility(View.GONE);
					arrowView.setImageDrawable(getActivity().getResources()
							.getDrawable(R.drawable.arrow_shrink));
					albumListShown = true;
					if (getActivity() instanceof ReleaseActivity) {
						((ReleaseActivity) getActivity()).hideBottomTabLayout();
					}
				} else {
					Animation animation = AnimationUtils
							.loadAnimation(getActivity(), R.anim.outdowntoup);
					albumListView.startAnimation(animation);
					albumListView.setVisibility(View.GONE);
					hintView.setVisibility(View.VISIBLE);
					photoGrid.setVisibility(View.VISIBLE);
					selectedList.setVisibility(View.VISIBLE);
					finishView.setVisibility(View.VISIBLE);
					backButton.setVisibility(View.VISIBLE);
					arrowView.setImageDrawable(getActivity().getResources()
							.getDrawable(R.drawable.arrow_spread));
					albumListShown = false;
					if (getActivity() instanceof ReleaseActivity) {
						((ReleaseActivity) getActivity()).openBottomTabLayout();
					}
				}
				break;
			// Modes are tested in order: dynamic, reward, dmx, avatar, upload photo, then the
			// default render. Each earlier branch returns, so at most one runs.
			case R.id.album_finish:

				// Dynamic publishing hands the selection and topic data to SendMultiMediaActivity;
				// the list is passed as Serializable.
				if(dynamicPublishPhoto == 1){
					if (selectedImages != null && selectedImages.size() > 0) {
						Intent intent = new Intent(getActivity(),	SendMultiMediaActivity.class);
						intent.putExtra("dynamic_topic_name",dynamicTopicName);
						intent.putExtra("dynamic_topic_desc",dynamicTopicDesc);
						intent.putExtra("dynamic_topic_id",topicId);
						intent.putExtra("list", (Serializable) selectedImages);
						intent.putExtra("dynamic_type",photoType+"");
						intent.putExtra("from",from);
						intent.putExtra("dynamic_type",photoType + "");
						startActivity(intent);
					} else {
						UIUtils.showToast("请选择上传1到9张照片");
					}
					return;
				}
				// 私人订制
				if(rewardPublishPhoto == 1){
					if (selectedImages != null && selectedImages.size() > 0) {
						DialogUtils.showProgressFragment("正在发布订制图片，请稍候...",
								getFragmentManager());
						ArrayList<String> filePathList = new ArrayList<String>();
						for (LocalFile localFile : selectedImages) {
							filePathList.add(localFile.getRealPath());
							LogUtil.i(TAG, "upload image : " + localFile);
						}
						if (toolFlag ==1) {
							NetworkDataApi.uploadImageOnPutTopicDynamic(filePathList,PhotoFragment.this, 17);
						} else {
							NetworkDataApi.uploadImageOnPutTopicDynamic(filePathList,PhotoFragment.this, 12);
						}

					} else {
						UIUtils.showToast("请选择照片");
					}
					return;
				}

				// 私人订制 dmx
				if(dmxTool == 1){
					if (selectedImages.size() > 0) {
						IntentUtils.startSendMultiMediaWithTextAct(getActivity(),selectedImages.get(0).getRealPath(),dmxId);
						finish();
					} else {
						UIUtils.showToast("请选择照片");
					}
					return;
				}
				// 上传头像
				if (requestKey != null
						&& requestKey.equals("KEY_UPLOAD_AVATAR")) {
					if (selectedImages.size() > 0) {
						((ReleaseActivity) getActivity())
								.uploadAvatar(selectedImages.get(0).getRealPath());
					}
					return;
				}

				// Also accepts KEY_UPLOAD_PHOTO_FROM_POPULARITY, for which onCreateView sets no
				// limits, so the 10/3 defaults or the host's values apply.
				if (requestKey != null
						&& (requestKey.equals("KEY_UPLOAD_PHOTO")
						|| requestKey
						.equals("KEY_UPLOAD_PHOTO_FROM_POPULARITY")
						|| requestKey
						.equals("KEY_UPLOAD_PHOTO_FROM_PAIR") || requestKey
						.equals("KEY_UPLOAD_PHOTO_FROM_PAIR2"))) {

					if (selectedImages.size() > 0) {
						DialogUtils.showProgressFragment(null, getActivity().getSupportFragmentManager());
						List<String> pathList = new ArrayList<String>();
						for (LocalFile localFile : selectedImages) {
							pathList.add(localFile.getRealPath());
							LogUtil.i(TAG, "upload image : " + localFile);
						}
						// A BaseResponse whose getIsSucceed() is 0 counts as failure and the
						// screen stays open. Any other result shows a toast chosen by requestFrom,
						// logs the pair statistic with 1 or 2, closes the screen and posts
						// RefreshAlbumEvent.
						NetworkDataApi.uploadImageOnPutTopic(pathList, photoType, new NetWorkCallBack() {
							@Override
							public boolean onStart(String url) {
								return false;
							}

							@Override
							public boolean onSuccess(String url, Object result) {
								DialogUtils.closeProgressFragment();
								if(result instanceof BaseResponse
										&& ((BaseResponse) result).getIsSucceed() == 0){
									ToolsUtil.showLongToast("上传失败");
								} else {
									if("KEY_UPLOAD_PHOTO_FROM_POPULARITY".equals(requestFrom)){
										ToolsUtil.showLongToast("提交成功，审核通过后会增加人气哦\n赶快去完成其他任务吧~");
									}else{
										ToolsUtil.showLongToast("上传成功");
									}
									if("KEY_UPLOAD_PHOTO_FROM_PAIR".equals(requestKey)){
										UmsAgentManager.SpeeddatingPhoto(1);
									}
									if("KEY_UPLOAD_PHOTO_FROM_PAIR2".equals(requestKey)){
										UmsAgentManager.SpeeddatingPhoto(2);
									}
									finish();
									EventBus.getDefault().post(new RefreshAlbumEvent());
								}
								return false;
							}

							@Override
							public boolean onFailure(String url, HttpException ex) {
								ToolsUtil.showLongToast("上传失败");
								DialogUtils.closeProgressFragment();
								// Unlike the succeed-flag failure in onSuccess, a network failure
								// also closes the screen.
								finish();
								return false;
							}

							@Override
							public boolean onLoading(String url, long count, long current, boolean isUploading) {
								return false;
							}
						});
					}
					return;

				}

				// Default path: needs at least minCount images (3 by default). It renders
				// photoModules with render mode 4 and request code 4, and passes requestTag on to
				// the request.
				if (selectedImages.size() >= minCount) {
					if (photoModules != null) {

						// 渲染模式 4，请求码 4
						RenderRequest  renderRequest = new PhotoProgressActivity.Request(new VideoSessionClientFactoryImpl(),null)
						.setPhotoList(photoModules)
						.setRenderMode(4);
						((PhotoProgressActivity.Request) renderRequest).setRequestTag(requestTag);
						renderRequest.startForResult(getActivity(), 4);


					}
				} else {
					Toast.makeText(getActivity(),"您要上传3到10张照片才能开始制作", Toast.LENGTH_SHORT).show();
				}

			default:
				break;
		}
	}

	/**
	 * A null name asks the presenter for topics with argument 2; the answer comes back in
	 * onLoadDynamicTopic, which calls this again with a real name. An empty name hides the guide.
	 */
	public void setDynamicTopicName(String dynamicTopicName) {
		this.dynamicTopicName = dynamicTopicName;
		if(dynamicTopicName == null){
			presenter.getTopicList(2);
		} else {

			if (this.dynamicTopicName != null
					&& !this.dynamicTopicName.equals("")) {
				topicGuideView.setText(this.dynamicTopicName);
			} else {
				topicGuideView.setVisibility(View.GONE);
			}

			topicGuideView.setOnClickListener( new OnClickListener() {
				@Override
				public void onClick(View view) {

					// A Boolean false tag on the guide turns off the toggle; no tag or true lets
					// it run.
					if(view.getTag()!=null && !(boolean) view.getTag()){
						return;
					}

					// The first tap shows the cancel view, restyles the guide and bounces it 85 px
					// upward over 500 ms; the next tap hides the cancel view and bounces it back
					// to 0.
					if(topicCancelView.getVisibility() == View.GONE){
						topicCancelView.setVisibility(View.VISIBLE);
						topicGuideView.setBackgroundResource(R.drawable.round_bg_c14_10);
						topicGuideView.setTextColor(Color.parseColor("#ffffff"));

						ObjectAnimator animator = ObjectAnimator.ofFloat(topicGuideView,"translationY",-85);
						AnimatorSet animatorSet = new AnimatorSet();
						animatorSet.setDuration(500);
						animatorSet.setInterpolator(new BounceInterpolator());
						animatorSet.playTogether(animator);
						animatorSet.start();

					} else {
						// 隐藏
						topicCancelView.setVisibility(View.GONE);

						ObjectAnimator animator = ObjectAnimator.ofFloat(topicGuideView,"translationY",0);
						AnimatorSet animatorSet = new AnimatorSet();
						animatorSet.setDuration(500);
						animatorSet.setInterpolator(new BounceInterpolator());
						animatorSet.playTogether(animator);
						animatorSet.start();
					}
				}
			});

			// 取消话题
			topicCancelView.setOnClickListener( new OnClickListener() {
				@Override
				public void onClick(View view) {
					// Only the name is cleared here, so topicId keeps its value.
					topicCancelView.setVisibility(View.GONE);
					topicGuideView.setVisibility(View.GONE);
					PhotoFragment.this.dynamicTopicName = "";
				}
			});
		}
	}

	public void setFrom(String from){
		this.from = from;
	}

	public void setTopicId(String topicId){
		this.topicId = topicId;
	}

	@Override
	public void refreshUnreadCount() {

	}

	@Override
	public void onSecondLoginGuide(long secondId, long nextGuideId) {

	}

	@Override
	public void onFirstLoginGuide() {

	}

	@Override
	public void onFirstLoginGuideHotDynamics() {

	}

	/**
	 * Uses the first entry of the list for the id, name and description; a null response hides
	 * both topic views.
	 */
	@Override
	public void onLoadDynamicTopic(DynamicTopicListResponse response) {
		if(response != null){
			setTopicId(response.getList().get(0).getTopicId()+"");
			setDynamicTopicName(response.getList().get(0).getTopicName());
			setDynamicTopicDesc(response.getList().get(0).getTopicContent());
		} else {
			topicGuideView.setVisibility(View.GONE);
			topicCancelView.setVisibility(View.GONE);
		}
	}

	@Override
	public void onLoadDefaultTopic(DynamicTopicListResponse response) {

	}

	@Override
	public void onLoadAllTopic(GetTopicListNewResponse response) {

	}

	@Override
	public void loadNewFollowerCount(FollowCountsResponse response) {

	}

	@Override
	public void loadNewVisitorCount(VistorCountResponse response) {

	}

	@Override
	public void pinResponse(BaseResponse response) {

	}

	@Override
	public void onShowQuestionnaireDialog(QuestionnaireResponse response) {

	}

	@Override
	public void loadVirusPinVisable(InvitationStatusResponse response) {

	}

	@Override
	public void onSetLightReplySucc() {

	}

	/**
	 * The grid has a camera tile at position 0, and image i sits at position i + 1, so getCount
	 * adds one: a folder of 20 images gives 21 cells. Avatar mode has no camera tile and puts
	 * image i at position i.
	 */
	public class MyAdapter extends BaseAdapter{
		private Context context;
		List<LocalFile> folderImages;
		DisplayImageOptions displayOptions;

		public MyAdapter(Context c) {
			try {
				context = c;

				// Copies the reference, not the list, so onActivityResult's insert at index 0
				// shows up here after notifyDataSetChanged.
				this.folderImages = PhotoFragment.this.folderImages;
				displayOptions = new DisplayImageOptions.Builder()
						.cacheInMemory(true)
						.cacheOnDisk(false)
						.showImageForEmptyUri(R.drawable.img_loading)
						.showImageOnFail(R.drawable.img_loading)
						.showImageOnLoading(R.drawable.img_loading)
						.bitmapConfig(Bitmap.Config.RGB_565)
						.displayer(new SimpleBitmapDisplayer()).build();
			} catch (Exception e) {
				e.printStackTrace();
			}

		}

		@Override
		public int getCount() {
			return folderImages.size() + 1;
		}

		@Override
		public LocalFile getItem(int position) {
			return folderImages.get(position);
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}


		@Override
		public View getView(final int position, View convertView,
							ViewGroup parent) {

			// Views are reused through the tag holder, so every branch below must reset the click
			// handler and image of a recycled cell.
			final GridItemHolder holder;
			if (convertView != null && convertView.getTag() != null) {
				holder = (GridItemHolder) convertView.getTag();
			} else {
				holder = new GridItemHolder();
				convertView = getActivity().getLayoutInflater().inflate(R.layout.simple_list_item, null);
				holder.imageView = (ImageView) convertView.findViewById(R.id.imageView);
				holder.checkBg = (ImageView) convertView.findViewById(R.id.check_bg);
				convertView.setTag(holder);
			}
			// The check mark shows on the cell whose image index (position - 1) equals the most
			// recently tapped image.
			if(selectedIndex == position - 1){
				holder.checkBg.setVisibility(View.VISIBLE);
			} else {
				holder.checkBg.setVisibility(View.INVISIBLE);
			}

			ImageView imageView = holder.imageView;

			/**
			 * 上传头像特殊处理
			 */
			if (requestKey != null
					&& requestKey.equals("KEY_UPLOAD_AVATAR")) {
				// In avatar mode the extra last position (index equal to the size) has no image,
				// and its view is returned without binding.
				if(position < folderImages.size()){

					LocalFile file = folderImages.get(position);
					ImageLoader.getInstance().displayImage(file.getOriginalUri(),
							new ImageViewAware(holder.imageView), displayOptions,
							imageLoaderListener);
					holder.imageView.setClickable(true);
					holder.imageView.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View view) {
							// Same selection flow as the normal branch below, but indexed by
							// position itself.
							try {
								selectedIndex = position;
								if (selectedImages.size() < maxCount) {
									String realPath = getRealPathFromURI(Uri.parse(PhotoFragment.this.folderImages.get(position).getOriginalUri()));
									if(realPath == null || !new File(realPath).exists()){
										Toast.makeText(getActivity(),"该照片已被删除，无法选择", Toast.LENGTH_SHORT).show();

										return;
									}
									PhotoFragment.this.folderImages.get(position).setRealPath(getRealPathFromURI(Uri.parse(PhotoFragment.this.folderImages.get(position).getOriginalUri())));
									selectedImages.add(PhotoFragment.this.folderImages.get(position));
									PhotoModule module = new PhotoModule();
									BitmapFactory.Options options = new BitmapFactory.Options();
									// inJustDecodeBounds reads only the header, so width and
									// height come back without allocating pixels; a size of zero
									// or less means the file could not be decoded.
									options.inJustDecodeBounds = true;
									BitmapFactory.decodeFile(PhotoFragment.this.folderImages.get(position).getRealPath(),options);
									if(options.outHeight <=0 || options.outWidth <=0){
										Toast.makeText(getActivity(),"该照片已被删除，无法选择", Toast.LENGTH_SHORT).show();
										return;
									}
									module.setWidth(options.outWidth);
									module.setHeight(options.outHeight);
									module.setPhotoPath(PhotoFragment.this.folderImages.get(position).getRealPath());
									photoModules.add(module);
									gridAdapter.notifyDataSetChanged();
									selectedAdapter = new SelectedPhotoAdapter(getActivity());
									selectedList.setAdapter(selectedAdapter);
									selectedAdapter.notifyDataSetChanged();
									updateFinishCount(selectedImages.size());

								} else {
									// The limit toast is shown only when no upload mode is active.
									if (requestKey == null) {
										Toast.makeText(getActivity(), "您最多只能发布"	+ maxCount + "张图片", Toast.LENGTH_SHORT).show();
									}
								}
							} catch (OutOfMemoryError e) {
								e.printStackTrace();
							}
						}
					});
				}
				return convertView;
			} else if(position > 0){
				LocalFile file = folderImages.get(position-1);

				ImageLoader.getInstance().displayImage(file.getOriginalUri(),
						new ImageViewAware(holder.imageView), displayOptions,
						imageLoaderListener);

				holder.imageView.setClickable(true);
				// Selection flow: remember the index, enforce maxCount, resolve the file path
				// through MediaStore, refuse files that are gone, store the path on the LocalFile,
				// append it, read its size into a PhotoModule, then refresh both adapters and the
				// counter.
				holder.imageView.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						selectedIndex = position-1;
						if (selectedImages.size() < maxCount) {
							String realPath = getRealPathFromURI(Uri.parse(PhotoFragment.this.folderImages.get(position-1).getOriginalUri()));
							if(realPath == null || !new File(realPath).exists()){
								Toast.makeText(getActivity(),"该照片已被删除，无法选择", Toast.LENGTH_SHORT).show();

								return;
							}

							PhotoFragment.this.folderImages.get(position-1).setRealPath(getRealPathFromURI(Uri.parse(PhotoFragment.this.folderImages.get(position-1).getOriginalUri())));
							selectedImages.add(PhotoFragment.this.folderImages.get(position-1));
							PhotoModule module = new PhotoModule();
							BitmapFactory.Options options = new BitmapFactory.Options();
							options.inJustDecodeBounds = true;
							BitmapFactory.decodeFile(PhotoFragment.this.folderImages.get(position-1).getRealPath(),options);
							if(options.outHeight <=0 || options.outWidth <=0){
								Toast.makeText(getActivity(),"该照片已被删除，无法选择", Toast.LENGTH_SHORT).show();
								return;
							}
							module.setWidth(options.outWidth);
							module.setHeight(options.outHeight);
							module.setPhotoPath(PhotoFragment.this.folderImages.get(position-1).getRealPath());
							photoModules.add(module);
							gridAdapter.notifyDataSetChanged();
							selectedAdapter = new SelectedPhotoAdapter(getActivity());
							selectedList.setAdapter(selectedAdapter);
							selectedAdapter.notifyDataSetChanged();
							updateFinishCount(selectedImages.size());
						} else {
							if (requestKey == null) {
								Toast.makeText(getActivity(),"您最多只能发布" + maxCount + "张图片",	Toast.LENGTH_SHORT).show();
							}
						}
					}
				});
			} else {

				// Camera tile: starts CameraActivity with request code 1; onActivityResult handles
				// result code 2 (new photo) and 3 (topic change).
				imageView.setImageDrawable(getResources().getDrawable(R.drawable.publish_btn_camera));
				holder.imageView.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						Intent intent = new Intent(getActivity(), CameraActivity.class);
						if(dmxTool != 1){
							// When a topic name is set, it is sent under the extra
							// "dynamic_topic_id".
							if(dynamicTopicName != null && !dynamicTopicName.equals("")){
								intent.putExtra("dynamic_topic_id",dynamicTopicName);
								startActivityForResult(intent, 1);
							} else {
								startActivityForResult(intent, 1);
							}
						} 	else {
							startActivityForResult(intent, 1);
						}

					}
				});
			}
			return convertView;
		}

		final class GridItemHolder {
			ImageView imageView;
			ImageView checkBg;
		}
	}

	/**
	 * 选择的列表
	 *
	 */
	final class SelectedPhotoAdapter extends BaseAdapter {

		/**
		 * Context is stored but views are inflated through getActivity().
		 */
		private Context context;
		DisplayImageOptions displayOptions;

		public SelectedPhotoAdapter(Context c) {
			context = c;
			displayOptions = new DisplayImageOptions.Builder()
					.cacheInMemory(true)
					.cacheOnDisk(false)
					.showImageForEmptyUri(R.drawable.ico_pic_cramera_back)
					.showImageOnFail(R.drawable.ico_pic_cramera_back)
					.showImageOnLoading(R.drawable.ico_pic_cramera_back)
					.bitmapConfig(Bitmap.Config.RGB_565)
					.displayer(new SimpleBitmapDisplayer()).build();
		}

		@Override
		public int getCount() {
			// Mirrors selectedImages directly, so the strip updates as soon as that list changes
			// and notifyDataSetChanged is called.
			return selectedImages.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(final int position, View convertView,
							ViewGroup parent) {
			PreviewItemHolder holder = new PreviewItemHolder();
			if (convertView != null && convertView.getTag() != null) {
				holder = (PreviewItemHolder) convertView.getTag();
			} else {
				holder = new PreviewItemHolder();
				convertView = getActivity().getLayoutInflater().inflate(
						R.layout.delete_img_layout, null);
				holder.imageView = (ImageView) convertView
						.findViewById(R.id.img);
				holder.deleteButton = (Button) convertView
						.findViewById(R.id.delete);
				convertView.setTag(holder);
			}
			ImageLoader.load(holder.imageView, selectedImages.get(position).getRealPath(), R.drawable.img_loading, R.drawable.img_loading);
			// Removes the same index from both lists to keep them paired. The position is captured
			// at bind time, and notifyDataSetChanged rebinds so later taps use fresh indices.
			holder.deleteButton.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					try {
						selectedImages.remove(position);
						photoModules.remove(position);
						updateFinishCount(selectedImages.size());
						selectedAdapter.notifyDataSetChanged();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});

			holder.imageView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// Opens the full-size viewer on the selected file's resolved path.
					IntentUtils.toBigImageActivity(PhotoFragment.this,selectedImages.get(position).getRealPath());
				}
			});
			return convertView;
		}

		final class PreviewItemHolder {
			ImageView imageView;
			Button deleteButton;
		}

	}

	/**
	 * With no upload mode, shows "完成" plus count/max, such as 2/10. The label turns pink below
	 * minCount and white at or above it: with minCount 3, a count of 2 is pink and 3 is white.
	 */
	final void updateFinishCount(int count) {
		try {
			if (requestKey == null) {
				finishView.setText("完成" + count + "/" + maxCount);
			}
			if (count < minCount) {
				finishView.setTextColor(Color.parseColor("#fe9498"));
			} else {
				finishView.setTextColor(Color.WHITE);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Result code 2 from the camera returns a LocalFile. It goes to the front of the current
		// folder, which the grid shares, and is auto-selected if there is room.
		if (requestCode == 1 && resultCode == 2) {
			LocalFile localFile = (LocalFile) data.getSerializableExtra("localFile");
			if (folderImages != null) {
				folderImages.add(0, localFile);
				gridAdapter.notifyDataSetChanged();
				if (selectedImages != null && selectedImages.size() < maxCount) {
					selectedImages.add(localFile);
					PhotoModule module = new PhotoModule();
					BitmapFactory.Options options = new BitmapFactory.Options();
					options.inJustDecodeBounds = true;
					BitmapFactory.decodeFile(localFile.getRealPath(),options);
					if(options.outHeight <=0 || options.outWidth <=0){
						Toast.makeText(getActivity(),"该照片已被删除，无法选择", Toast.LENGTH_SHORT).show();
						// Returning here leaves the new photo in selectedImages without a matching
						// PhotoModule.
						return;
					}
					module.setWidth(options.outWidth);
					module.setHeight(options.outHeight);
					module.setPhotoPath(localFile.getRealPath());
					if (photoModules != null) {
						photoModules.add(module);
					}
					selectedAdapter = new SelectedPhotoAdapter(getActivity());
					selectedList.setAdapter(selectedAdapter);
					selectedAdapter.notifyDataSetChanged();
					if (selectedImages != null)
						updateFinishCount(selectedImages.size());

				} else {
					if (requestKey == null) {
						Toast.makeText(getActivity(), "您只能发布一张图片", Toast.LENGTH_SHORT)
								.show();
					}
				}

			}
		}

		// 话题选择之后跳转回来的时候赋值话题
		if (requestCode == 1 && resultCode == 3) {
			// Result code 3 brings back a topic name; a null or empty one clears the topic and
			// hides its views, and a non-empty one is only stored.
			dynamicTopicName = (String) data.getSerializableExtra("camera_topic_name");
			if(dynamicTopicName == null){
				topicNameView.setVisibility(View.GONE);
				cancelTopicLayout.setVisibility(View.GONE);
				topicId = "";
				dynamicTopicName = "";
			} else if(dynamicTopicName.equals("")) {
				topicNameView.setVisibility(View.GONE);
				cancelTopicLayout.setVisibility(View.GONE);
				topicId = "";
				dynamicTopicName = "";
			}
		}
	}

	public void setDynamicTopicDesc(String dynamicTopicDesc) {
		this.dynamicTopicDesc = dynamicTopicDesc;
	}

	/**
	 * Looks up the DATA column for the URI and returns the first row's value. It returns null when
	 * there is no row or any exception is thrown, and callers treat null as a deleted photo.
	 */
	public String getRealPathFromURI(Uri contentUri) {
		try {
			String[] proj = {MediaStore.Images.Media.DATA };
			Cursor cursor = getActivity().getContentResolver().query(contentUri, proj, null, null, null);
			if (cursor != null && cursor.moveToFirst()) {
				int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
				String filePath = cursor.getString(column_index);
				cursor.close();
				return filePath;
			} else {
				if (cursor != null) {
					cursor.close();
				}
				return null;
			}
		} catch (Exception e) {
			return null;
		}

	}

	@Override
	public void onDestroy() {
		// Frees the bitmaps tracked by the listener and the loader's memory cache before the
		// fragment goes away.
		imageLoaderListener.cleanBitmapList();
		ImageLoader.getInstance().clearMemoryCache();
		System.gc();
		super.onDestroy();
	}

	public void setPhotoType(int type) {
		photoType = type;
	}

	@Override
	public boolean onStart(String url) {
		return false;
	}

	/**
	 * Dispatches on URL path. The image upload continues the reward flow with the returned
	 * content; the two reward endpoints end it.
	 */
	@Override
	public boolean onSuccess(String url, BaseResponse result) {

		// 私人订制
		if(url.equals("/upload/uploadImage.gg")){
			if (toolFlag == 1) {
				// Tool rewards pass the uploaded content with the fixed value 2; plain rewards
				// pass rewardIdContentId.
				NetworkDataApi.putRewardTool(((UploadImageResponse)result).getContent(),rewardId,2, this);
			} else {
				NetworkDataApi.putReward(((UploadImageResponse)result).getContent(),rewardId,rewardIdContentId, this);
			}

			return false;
		}

		if(url.equals("/plugin/hiGirl/addGirlAnswerOrder.gg")){
			DialogUtils.closeProgressFragment();
			// Status 1 is success: close the screen, show a toast, open the reward list and post a
			// refresh. Error code -3102 also closes the screen and navigates, and any non-empty
			// server message is shown.
			if(result.getStatus() == 1){
				//成功之后跳转到我发布的订制列表
				getActivity().finish();
				UIUtils.showToast("您在私人订制中参与成功");
				IntentUtils.startMyRewardListGirlActivity(getActivity());
				EventBus.getDefault().post(new RefreshGirlRewardList());
			}else{
				if(result.getErrorCode() == -3102){
					getActivity().finish();
					EventBus.getDefault().post(new RefreshGirlRewardList());
					IntentUtils.startMyRewardListGirlActivity(getActivity());
				}
				if(result.getErrorMsg() != null && !result.getErrorMsg().equals("")){
					UIUtils.showToast(result.getErrorMsg());
				}
			}

			return false;
		}
		// The host closes before the result is checked. On success the per-user USED_REWARD_TOOL
		// flag is set once, and the steps after the if repeat the toast, event and flag.
		if(url.equals("/tool/uploadSeduceMaterial.gg")){
			DialogUtils.closeProgressFragment();
			getActivity().finish();
			if(result.isSuccessful()){
				UIUtils.showToast("应撩图片素材发送成功");
				EventBus.getDefault().post(new RefreshGirlRewardListTool());
				if (!SharePreferenceUtil.getBoolean("USED_REWARD_TOOL" + UserPreference.getUserId(), false)) {
					SharePreferenceUtil.saveBoolean("USED_REWARD_TOOL" + UserPreference.getUserId(), true);
				}
			}else {
				UIUtils.showToast("应撩图片素材保存失败");
				return false;
			}
			UIUtils.showToast("您在私人订制中参与成功");
			EventBus.getDefault().post(new RefreshGirlRewardListTool());

			if (!SharePreferenceUtil.getBoolean("USED_REWARD_TOOL" + UserPreference.getUserId(), false)) {
				SharePreferenceUtil.saveBoolean("USED_REWARD_TOOL" + UserPreference.getUserId(), true);
			}
			return false;
		}
		return false;
	}


	@Override
	public boolean onFailure(String url, HttpException ex) {
		// The progress dialog always closes; only a failed answer-order call also closes the
		// screen and refreshes the reward list.
		DialogUtils.closeProgressFragment();
		if(url.equals("/plugin/hiGirl/addGirlAnswerOrder.gg")){
			UIUtils.showToast("订制信息已过期");
			getActivity().finish();
			EventBus.getDefault().post(new RefreshGirlRewardList());
		}
		return false;
	}

	@Override
	public boolean onLoading(String url, long count, long current, boolean isUploading) {
		return false;
	}

}
