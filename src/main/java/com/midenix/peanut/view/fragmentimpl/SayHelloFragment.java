/*
 * Shows a full-screen, non-cancelable dialog that lists preset greeting questions for one target
 * user and sends the one the user picks. Builder.show first requests NetworkDataApi.beforeMsg,
 * stores the returned BaseInfo and ContentBean in static fields, and only then creates the
 * fragment with a serialized ShowInfo as its argument. onViewCreated reads those statics to show
 * the beibi balance and to build a cost-sorted AnswerItem list for AnswerAdapter. In
 * FROM_SOMEBODYTOLOVE mode the first answer is preselected and the send button sends it; in every
 * other mode tapping a row sends at once. After a successful send the dialog closes, local
 * MessageBean records are written through MessageDao according to fromTag, the contact is updated
 * through ContactsDao and a SayHelloEvent is posted.
 */
package com.midenix.peanut.view.fragmentimpl;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.DefaultCallBack;
import com.dalmerel.net.HttpException;
import com.dalmerel.utils.UserPreference;
import com.midenix.peanut.R;
import com.midenix.peanut.application.MyApplication;
import com.midenix.peanut.dao.ContactsDao;
import com.midenix.peanut.dao.MessageDao;
import com.midenix.peanut.event.SayHelloEvent;
import com.midenix.peanut.model.bean.BaseInfo;
import com.midenix.peanut.model.bean.BeforeMsg;
import com.midenix.peanut.model.bean.MessageBean;
import com.midenix.peanut.model.bean.TopicQuestion;
import com.midenix.peanut.model.bean.UserView;
import com.midenix.peanut.model.response.SendTopicMsgResponse;
import com.midenix.peanut.net.NetworkDataApi;
import com.midenix.peanut.util.DialogUtils;
import com.midenix.peanut.util.IntentUtils;
import com.midenix.peanut.util.RecommendHelper;
import com.midenix.peanut.view.activityimpl.MyPointActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONStringer;

public class SayHelloFragment extends DialogFragment implements View.OnClickListener{

	private Button sendButton;
	private TextView beibiText;
	private TextView beibiCountText;
	private TextView payText;
	private TextView beibiGetText;
	UserView userView;
	AnswerAdapter adapter;
	/**
	 * Popup built by initRightToast; a rejected send closes it if it is showing.
	 */
	PopupWindow dialogWindow;
	/**
	 * Read from the arguments in onCreateView. Nearly every method, and the view holder
	 * constructor, read it, so it must be set before the view and the adapter exist.
	 */
	ShowInfo showInfo;
	private RecyclerView recyclerView;
	/**
	 * Content of the most recently selected answer, set by refresh and written as the body of the
	 * reply message in sendReplyMsg.
	 */
	private String message = "";
	/**
	 * Static, so it is shared by every instance. It is written in the beforeMsg callback just
	 * before a fragment is created and read in onViewCreated for the balance.
	 */
	private static BaseInfo baseInfo;
	/**
	 * Answer groups keyed by a beibi cost string, written together with baseInfo and flattened
	 * into AnswerItems in onViewCreated.
	 */
	public static BeforeMsg.ContentBean mContentBean;
	SharedPreferences videoPlayPrefs;
    SharedPreferences.Editor prefsEditor;
    
	/**
	 * Values for ShowInfo.fromTag. They choose the layout, the receiver id and flags sent with a
	 * message, and which local messages are written after a send.
	 */
	public interface FromTag{
		int FROM_VIDEO_DETAIL = 23;
		int FROM_HER_SPACE = 24;
		int FROM_SOMEBODYTOLOVE = 25;
	}
	
	/**
	 * Every setter writes into the single ShowInfo created in the constructor and returns this, so
	 * calls can be chained before show.
	 */
	public static class Builder{
		
		private ShowInfo info;
		
		public Builder isGril(boolean isGril){
			info.isGirl = isGril;
			return this;
		}
		
		public Builder uid(long uid){
			info.uid = uid;
			return this;
		}
		
		public Builder contentId(long contentId){
			info.contentId = contentId;
			return this;
		}
		
		public Builder topicId(int topicId){
			info.topicId = topicId;
			return this;
		}
		
		public Builder content(String content){
			info.content = content;
			return this;
		}
		
		public Builder firstFramePath(String firstFramePath){
			info.firstFramePath = firstFramePath;
			return this;
		}
		
		public Builder nickName(String nickName){
			info.nickName = nickName;
			return this;
		}
		
		public Builder videoPath(String videoPath){
			info.videoPath = videoPath;
			return this;
		}
		
		public Builder userIcon(String userIcon){
			info.userIcon = userIcon;
			return this;
		}
		
		/**
		 * @param fromTag 打招呼来源，取值见 FromTag
		 */
		public Builder fromTag(int fromTag){
			info.fromTag = fromTag;
			return this;
		}
		
		public Builder(){
			info = new ShowInfo();
		}
		
		public void show(final FragmentActivity activity){
			// The progress dialog stays up until one of the two callbacks closes it, on success
			// and on failure alike.
			DialogUtils.showProgressFragment("打招呼",activity.getSupportFragmentManager());
			NetworkDataApi.beforeMsg(info.uid, info.topicId, new DefaultCallBack() {
				
				@Override
				public boolean onSuccess(String method, final Object o) {
					DialogUtils.closeProgressFragment();
					// The response is used only when it is a BeforeMsg whose content is non-null.
					// Any other result shows the failure toast and no dialog opens.
					if(o != null && o instanceof BeforeMsg && ((BeforeMsg) o).getContent()!=null){
						// The FirstFragment step runs only when the helper allows it, the user is
						// not a girl and the source is not FROM_SOMEBODYTOLOVE. setShow is
						// recorded before it appears, and the say-hello dialog opens from its
						// dismiss callback, so the statics are written only at that point.
						if(FirstFragment.Helper.shouldShow() && !info.isGirl && info.fromTag != FromTag.FROM_SOMEBODYTOLOVE){
							FirstFragment.Helper.setShow();
							FirstFragment.newInstance(new FirstFragment.OnDismissListener() {
								
								@Override
								public void dismiss() {
									// The statics must be assigned before the fragment is created,
									// because onViewCreated reads them rather than the arguments.
									baseInfo = ((BeforeMsg) o).getBaseInfo();
									mContentBean = ((BeforeMsg) o).getContent();
									Bundle arguments = new Bundle();
									// This key must match the one read in onCreateView. The whole
									// ShowInfo travels as a Serializable.
									arguments.putSerializable("EXTRA_SHOW_INFO", info);
									SayHelloFragment fragment = new SayHelloFragment();
									fragment.setArguments(arguments);
									fragment.show(activity.getSupportFragmentManager(),"");
								}
							}).show(activity.getSupportFragmentManager(),"");
						}else{
							baseInfo = ((BeforeMsg) o).getBaseInfo();
							mContentBean = ((BeforeMsg) o).getContent();
							Bundle arguments = new Bundle();
							arguments.putSerializable("EXTRA_SHOW_INFO", info);
							SayHelloFragment fragment = new SayHelloFragment();
							fragment.setArguments(arguments);
							fragment.show(activity.getSupportFragmentManager(),"");
						}
					}else{
						UIUtils.showToast("打招呼失败");
					}
					return super.onSuccess(method, o);
				}
				
				@Override
				public boolean onFailure(String method, HttpException error) {
					DialogUtils.closeProgressFragment();
					UIUtils.showToast("打招呼失败");
					return super.onFailure(method, error);
				}
			});
			
			
		}
	}
	
	final class AnswerItem implements Comparable{
		
		int questionId;
		int beibiCount;
		String content;
		
		/**
		 * Drives the highlight in onBindViewHolder. selectAnswer sets it, and the row click
		 * listener clears the previous one.
		 */
		boolean selected = false;

		@Override
		public int compareTo(Object o) {
			// Ascending by beibiCount. It returns 1 only when this count is strictly greater,
			// otherwise -1; for example 5 against 10 gives -1 and 10 against 5 gives 1.
			AnswerItem item = (AnswerItem) o;
			return this.beibiCount > item.beibiCount?1:-1;
		}
	}
	final class AnswerViewHolder extends RecyclerView.ViewHolder{

		TextView answerText;
		TextView beibiKeyView;
		View background;
		View checkIcon;
		/**
		 * Reads showInfo, so holders can only be created after onCreateView. The cost label is
		 * removed entirely for FROM_SOMEBODYTOLOVE or for a girl.
		 */
		public AnswerViewHolder(View itemView) {
			super(itemView);
			answerText = ((TextView) itemView.findViewById(R.id.answer_content));
			beibiKeyView = ((TextView) itemView.findViewById(R.id.beibi_key));
			background = itemView.findViewById(R.id.bg);
			checkIcon = itemView.findViewById(R.id.check_icon);
			if(showInfo.fromTag == FromTag.FROM_SOMEBODYTOLOVE || showInfo.isGirl){
				beibiKeyView.setVisibility(View.GONE);
			}
		}
	}
	
	/**
	 * Holds the sorted list handed over by onViewCreated, which replaces the empty list created at
	 * the field.
	 */
	final class AnswerAdapter extends RecyclerView.Adapter{
		
		private List<AnswerItem> items = new ArrayList<SayHelloFragment.AnswerItem>();

		public AnswerAdapter(List<AnswerItem> list){
			this.items = list;
		}
		/**
		 * Position of the selected row; -1 means nothing is selected yet.
		 */
		private int selectedPosition = -1;
		/**
		 * Ignores out-of-range positions and empty lists. It does not clear an earlier selection,
		 * which the row click listener does before calling it. Removing the item and reinserting
		 * it at the same index keeps the order. refresh then wires the send button, and in every
		 * mode other than FROM_SOMEBODYTOLOVE the answer is sent at once.
		 */
		public void selectAnswer(final int position){
			if(position < 0 || items == null || items.isEmpty() || position >= items.size()){
				return;
			}
			AnswerItem item = items.get(position);
			items.remove(item);
			item.selected = true;
			items.add(position, item);
			notifyDataSetChanged();
			SayHelloFragment.this.refresh(item);
			selectedPosition = position;
			if(!isFromSomebodyToLove()){
				long contentId = showInfo.contentId;
				DialogUtils.showProgressFragment("发送", getFragmentManager());
				// A receiver id is set only for FROM_HER_SPACE. In this branch fromTag is never
				// FROM_SOMEBODYTOLOVE, so both flags are 0; for example FROM_VIDEO_DETAIL sends a
				// null receiver, while FROM_HER_SPACE with uid 42 sends "42".
				String receiveId = null;
				if(showInfo.fromTag == FromTag.FROM_HER_SPACE){
					receiveId = showInfo.uid + "";
				}
				int girlFlag = showInfo.fromTag == FromTag.FROM_SOMEBODYTOLOVE?1:0;
				int flagValue = showInfo.fromTag == FromTag.FROM_SOMEBODYTOLOVE?2:0;
				NetworkDataApi.sendTopicMsg(item.questionId, contentId, 
						showInfo.fromTag == FromTag.FROM_SOMEBODYTOLOVE?showInfo.uid+"":receiveId,girlFlag,flagValue , new DefaultCallBack() {

							@Override
							public boolean onSuccess(String method, Object o) {
								// The progress dialog is closed immediately and again 1000 ms
								// later.
								UIUtils.postDelayed(new Runnable() {
									
									@Override
									public void run() {
										DialogUtils.closeProgressFragment();
									}
								}, 1000);
								DialogUtils.closeProgressFragment();
								// Only a SendTopicMsgResponse reporting success counts. Any other
								// response closes the popup and shows the low-balance toast,
								// without writing any local message.
								if(o != null && o instanceof SendTopicMsgResponse && ((SendTopicMsgResponse) o).isSuccessful()){
									UIUtils.showToast("发送成功");
									// The fields stay readable after dismiss, so the local writes
									// below still see showInfo and message.
									dismiss();
									RecommendHelper.sayHelloCount();
									// The local records depend on the source. Video detail writes
									// a 10102 message carrying the video ext JSON, then the reply
									// and a 10114 message. The other two sources write a 10101
									// message, the reply and a 10114 message. Each call stamps the
									// current time, so insertion order matches time order.
									if(showInfo.fromTag == FromTag.FROM_VIDEO_DETAIL){
										MessageBean messageBean = new MessageBean();
										messageBean.setAvatar(showInfo.userIcon);
										messageBean.setMsgId(UUID.randomUUID() + "");
										messageBean.setSendId(UserPreference.getUserId());
										messageBean.setReceiveId(showInfo.uid + "");
										messageBean.setNickName(showInfo.nickName);
										messageBean.setExt(buildExtJson());
										messageBean.setContent(showInfo.content);
										messageBean.syncSendTime(System.currentTimeMillis());
										messageBean.setTypeId("10102");
										messageBean.setIsCreateByMyself(true);
										MessageDao.insertMsg(messageBean);
										sendReplyMsg();
										sendInteractMsg();
									}else if(showInfo.fromTag == FromTag.FROM_HER_SPACE){
										sendLikeStyleMsg();
										sendReplyMsg();
										sendInteractMsg();
									}else if(showInfo.fromTag == FromTag.FROM_SOMEBODYTOLOVE){
										sendLikeStyleMsg();
										sendReplyMsg();
										sendInteractMsg();
										IntentUtils.toChat(getActivity(), String.valueOf(showInfo.uid),showInfo.userIcon, showInfo.nickName, "");
									}
									// Runs for every successful send, whatever the source, after
									// the per-source messages.
									ContactsDao.updateShow(showInfo.uid + "", true, true);
									EventBus.getDefault().post(new SayHelloEvent());
								}else{
									if(dialogWindow != null && dialogWindow.isShowing()){
										dialogWindow.dismiss();
									}
									UIUtils.showToast("你的贝币不足哦，明天登录还可获得20贝币");
								}
								return super.onSuccess(method, o);
							}

							@Override
							public boolean onFailure(String method, HttpException error) {
								DialogUtils.closeProgressFragment();
								UIUtils.showToast("发送失败");
								return super.onFailure(method, error);
							}
				});
			}
		}
	
		
		/**
		 * Rows use item_answer_2, inflated against the parent.
		 */
		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
				int viewType) {
			return new AnswerViewHolder(UIUtils.inflate(R.layout.item_answer_2, parent));
		}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder,
				final int position) {
			if(holder instanceof AnswerViewHolder){
				// Only the last row has its bottom margin cleared; the other rows keep the margin
				// from the layout.
				if(position == items.size()-1){
					RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
					lp.bottomMargin = 0;
					holder.itemView.setLayoutParams(lp);
				}
				AnswerItem item = items.get(position);
				AnswerViewHolder itemHolder = (AnswerViewHolder) holder;
				if(item != null){
					// Selected rows get red text and the highlighted background, and unselected
					// rows get grey. The check icon is toggled only in FROM_SOMEBODYTOLOVE mode,
					// whose layout shows it.
					if(item.selected){
						itemHolder.background.setBackgroundResource(R.drawable.corners_bg_answer);
						itemHolder.answerText.setTextColor(Color.parseColor("#e2373d"));
						if(isFromSomebodyToLove()){
							itemHolder.checkIcon.setVisibility(View.VISIBLE);
						}
					}else{
						itemHolder.answerText.setTextColor(Color.parseColor("#808080"));
						itemHolder.background.setBackgroundResource(R.drawable.corners_bg_answer_default);
						if(isFromSomebodyToLove()){
							itemHolder.checkIcon.setVisibility(View.INVISIBLE);
						}
					}
					// For a non-girl the cost label is filled in, for example a beibiCount of 5
					// shows "5贝币".
					if(!showInfo.isGirl){
						itemHolder.beibiKeyView.setText(item.beibiCount+"贝币");
					}
					itemHolder.answerText.setText(item.content);
				}
				((AnswerViewHolder)holder).itemView.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// The listener captures the position it was bound at. Tapping the row that
						// is already selected does nothing; otherwise the old flag is cleared and
						// the new row selected.
						if(selectedPosition != position){
							if(selectedPosition >= 0 && selectedPosition < items.size()){
								items.get(selectedPosition).selected = false;
							}
							selectAnswer(position);
						}
					}
				});
			}
		}

		@Override
		public int getItemCount() {
			return items.size();
		}
		
		
		
	}
	
	public void initRightToast(Spanned spanned) {
		// Builds a wrap-content popup holding the given text, and a tap on its layout dismisses
		// it. This method does not show the popup.
		View view = getActivity().getLayoutInflater().inflate(
				R.layout.popview_video_right_new_toast, null, false);
		dialogWindow = new PopupWindow(view,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
		RelativeLayout layout = (RelativeLayout) view.findViewById(R.id.toast_right_layout);
		((TextView) view.findViewById(R.id.text)).setText(spanned);
		layout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(dialogWindow != null && dialogWindow.isShowing()){
					dialogWindow.dismiss();
				}
				
			}
		});
	}
	
	/**
	 * Stores the answer text for sendReplyMsg and replaces the send button's listener, so the
	 * button always sends the last selected answer. The request and result handling are the same
	 * as in selectAnswer.
	 */
	public  void refresh(final AnswerItem item){
		message = item.content;
		sendButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				long contentId = showInfo.contentId;
				DialogUtils.showProgressFragment("发送", getFragmentManager());
				// The ternary below decides the receiver. In FROM_SOMEBODYTOLOVE mode with uid 42
				// the call carries "42", girlFlag 1 and flagValue 2; for FROM_HER_SPACE it carries
				// "42", 0 and 0.
				String receiveId = null;
				if(showInfo.fromTag == FromTag.FROM_HER_SPACE){
					receiveId = showInfo.uid + "";
				}
				int girlFlag = showInfo.fromTag == FromTag.FROM_SOMEBODYTOLOVE?1:0;
				int flagValue = showInfo.fromTag == FromTag.FROM_SOMEBODYTOLOVE?2:0;
				NetworkDataApi.sendTopicMsg(item.questionId, contentId, 
						showInfo.fromTag == FromTag.FROM_SOMEBODYTOLOVE?showInfo.uid+"":receiveId,girlFlag,flagValue , new DefaultCallBack() {

							@Override
							public boolean onSuccess(String method, Object o) {
								UIUtils.postDelayed(new Runnable() {
									
									@Override
									public void run() {
										DialogUtils.closeProgressFragment();
									}
								}, 1000);
								DialogUtils.closeProgressFragment();
								if(o != null && o instanceof SendTopicMsgResponse && ((SendTopicMsgResponse) o).isSuccessful()){
									UIUtils.showToast("发送成功");
									dismiss();
									RecommendHelper.sayHelloCount();
									if(showInfo.fromTag == FromTag.FROM_VIDEO_DETAIL){
										MessageBean messageBean = new MessageBean();
										messageBean.setAvatar(showInfo.userIcon);
										messageBean.setMsgId(UUID.randomUUID() + "");
										messageBean.setSendId(UserPreference.getUserId());
										messageBean.setReceiveId(showInfo.uid + "");
										messageBean.setNickName(showInfo.nickName);
										messageBean.setExt(buildExtJson());
										messageBean.setContent(showInfo.content);
										messageBean.syncSendTime(System.currentTimeMillis());
										messageBean.setTypeId("10102");
										messageBean.setIsCreateByMyself(true);
										MessageDao.insertMsg(messageBean);
										sendReplyMsg();
										sendInteractMsg();
									}else if(showInfo.fromTag == FromTag.FROM_HER_SPACE){
										sendLikeStyleMsg();
										sendReplyMsg();
										sendInteractMsg();
									}else if(showInfo.fromTag == FromTag.FROM_SOMEBODYTOLOVE){
										sendLikeStyleMsg();
										sendReplyMsg();
										sendInteractMsg();
										IntentUtils.toChat(getActivity(), String.valueOf(showInfo.uid),showInfo.userIcon, showInfo.nickName, "");
									}
									ContactsDao.updateShow(showInfo.uid + "", true, true);
									EventBus.getDefault().post(new SayHelloEvent());
								}else{
									if(dialogWindow != null && dialogWindow.isShowing()){
										dialogWindow.dismiss();
									}
									UIUtils.showToast("你的贝币不足哦，明天登录还可获得20贝币");
								}
								return super.onSuccess(method, o);
							}

							@Override
							public boolean onFailure(String method, HttpException error) {
								DialogUtils.closeProgressFragment();
								UIUtils.showToast("发送失败");
								return super.onFailure(method, error);
							}
				});
			}
		});
	}
	
	/**
	 * Writes a local-only message of type 10114 with fixed text. Unlike the two methods below, it
	 * leaves isCreateByMyself unset.
	 */
	void sendInteractMsg(){
		MessageBean bean = new MessageBean();
		bean.setMsgId(UUID.randomUUID() + "");
		bean.setAvatar(showInfo.userIcon);
		bean.setContent("发个表情互动一下吧");
		bean.setSendId(UserPreference.getUserId());
		bean.setReceiveId(showInfo.uid + "");
		bean.setNickName(showInfo.nickName);
		bean.syncSendTime(System.currentTimeMillis());
		bean.setTypeId("10114");
		MessageDao.insertMsg(bean);
	}
	/**
	 * Writes a local message of type 10101 with fixed text, marked as created by the current user.
	 */
	void sendLikeStyleMsg(){
		MessageBean bean = new MessageBean();
		bean.setMsgId(UUID.randomUUID() + "");
		bean.setAvatar(showInfo.userIcon);
		bean.setContent("我很喜欢你的风格");
		bean.setSendId(UserPreference.getUserId());
		bean.setReceiveId(showInfo.uid + "");
		bean.setNickName(showInfo.nickName);
		bean.syncSendTime(System.currentTimeMillis());
		bean.setTypeId("10101");
		bean.setIsCreateByMyself(true);
		MessageDao.insertMsg(bean);
	}
	/**
	 * The body is the message field, so refresh must have run first. The type is 10103.
	 */
	void sendReplyMsg(){
		MessageBean bean = new MessageBean();
		bean.setMsgId(UUID.randomUUID() + "");
		bean.setAvatar(showInfo.userIcon);
		bean.setSendId(UserPreference.getUserId());
		bean.setReceiveId(showInfo.uid + "");
		bean.setNickName(showInfo.nickName);
		bean.setContent(message);
		bean.syncSendTime(System.currentTimeMillis());
		bean.setTypeId("10103");
		bean.setIsCreateByMyself(true);
		MessageDao.insertMsg(bean);
	}
	
	/**
	 * Produces an object with the keys thumbnail and url taken from ShowInfo's firstFramePath and
	 * videoPath. If building it throws, it returns an empty string instead.
	 */
	String buildExtJson(){
		JSONStringer stringer = null;
		try {
			stringer = new JSONStringer().object().key("thumbnail")
					.value(showInfo.firstFramePath).key("url").value(showInfo.videoPath).endObject();
	    }catch(Exception e){
	        e.printStackTrace();
            return "";
	    }
		return stringer.toString();
	}
	
	/**
	 * Serializable so that it can be placed in the fragment's argument Bundle. It is filled only
	 * through the Builder, and fromTag takes a FromTag value.
	 */
	static final class ShowInfo implements Serializable{
		public long contentId;
		public int topicId;
		public String content;
		public long uid;
		public String firstFramePath;
		public String videoPath;
		public String nickName;
		public String userIcon;
		public boolean isGirl;
		public  int fromTag;
	}
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Needs the arguments set by Builder.show; a fragment created without them would fail here
		// on a null Bundle.
		showInfo = (ShowInfo) getArguments().getSerializable("EXTRA_SHOW_INFO");
		userView = MyApplication.getInstance().getUserView();
		getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));// 让dialog的背景变透明
		// The title feature is requested here, before the dialog's content view is set.
		getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Back presses and outside taps do not close the dialog. Only the cancel button, the pay
		// and beibi-get links, or a successful send dismiss it.
		setCancelable(false);
		int layoutRes = isFromSomebodyToLove()?R.layout.say_hello_dialog_2:R.layout.say_hello_dialog_2_b;
		return View.inflate(getActivity(),layoutRes ,null);
	}
	
	@Override
	public void onStart() {
		super.onStart();
		try {
			Window window = getDialog().getWindow();
			if(window != null){				
				// Stretches the dialog window to the full screen size; any exception is only
				// printed.
				window.setLayout(UIUtils.getScreenWidth(), UIUtils.getScreenHeight());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	boolean isFromSomebodyToLove(){
		return showInfo.fromTag == FromTag.FROM_SOMEBODYTOLOVE;
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// The preferences are opened and an editor is taken when the view is created.
		videoPlayPrefs = getActivity().getSharedPreferences("videoPlayCount", Context.MODE_PRIVATE);
	    prefsEditor = videoPlayPrefs.edit();
		sendButton = (Button) view.findViewById(R.id.send);
		TextView titleText = (TextView) view.findViewById(R.id.title);
		recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
		beibiText = (TextView) view.findViewById(R.id.beibi);
		beibiCountText = (TextView) view.findViewById(R.id.beibi_count);
		payText = (TextView) view.findViewById(R.id.pay);
		beibiGetText = (TextView) view.findViewById(R.id.beibi_get);

		// For a girl the balance views are made invisible but keep their space.
		if(showInfo.isGirl){
			beibiText.setVisibility(View.INVISIBLE);
			beibiCountText.setVisibility(View.INVISIBLE);
			payText.setVisibility(View.INVISIBLE);
			beibiGetText.setVisibility(View.INVISIBLE);
		}
		// The balance comes from the static baseInfo. At 5 or more beibi the pay and get links are
		// removed; for example 3 keeps them and 5 hides them.
		if(baseInfo != null){
			int beibi = baseInfo.getBeibi();
			beibiCountText.setText(String.valueOf(beibi));
			if(beibi >= 5){
				payText.setVisibility(View.GONE);
				beibiGetText.setVisibility(View.GONE);
			}
		}
		
		view.findViewById(R.id.cancel).setOnClickListener(this);
		beibiGetText.setOnClickListener(this);
		payText.setOnClickListener(this);
		
		BeforeMsg.ContentBean bean = mContentBean;
		List<AnswerItem> items = new ArrayList<AnswerItem>();
		// Builder.show sets mContentBean before creating this fragment, but it is null when the
		// system restores the dialog after the process was killed; the list then opens empty.
		Map<String, List<TopicQuestion>> data = bean != null ? bean.getData() : null;
		if(data != null){
			// Flattens the map: each key is parsed as the cost of every question in its list. For
			// example {"5":[a,b],"10":[c]} yields three items costing 5, 5 and 10. A key that
			// cannot be parsed leaves the cost at 0.
			for (Map.Entry<String, List<TopicQuestion>> entry : data.entrySet()) {
				String beibiCountKey = entry.getKey();
				List<TopicQuestion> qList = entry.getValue();
				if(qList != null){
					List<AnswerItem> dataItems = new ArrayList<SayHelloFragment.AnswerItem>();
					for(TopicQuestion topicQuestion : qList){
						AnswerItem item = new AnswerItem();
						try{
							item.beibiCount = Integer.parseInt(beibiCountKey);
						}catch(NumberFormatException e){
							e.printStackTrace();
						}
						item.questionId = topicQuestion.getQid();
						item.content = topicQuestion.getContent();
						dataItems.add(item);
					}
					items.addAll(dataItems);
				}
			}
		}
		// Sorting puts the cheapest answers first before the adapter is built.
		Collections.sort(items);
		adapter = new AnswerAdapter(items);
		// Preselecting runs refresh, which gives the send button its listener. If the list is
		// empty, selectAnswer returns early and the button has no listener.
		if(isFromSomebodyToLove()){
			adapter.selectAnswer(0);
		}
		recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
		recyclerView.setAdapter(adapter);
		// FROM_SOMEBODYTOLOVE mode hides the balance views and relabels the title and button.
		// Every other mode hides the send button, because tapping a row sends.
		if(showInfo.fromTag == FromTag.FROM_SOMEBODYTOLOVE){
			beibiText.setVisibility(View.INVISIBLE);
			beibiCountText.setVisibility(View.INVISIBLE);
			payText.setVisibility(View.INVISIBLE);
			beibiGetText.setVisibility(View.INVISIBLE);
			titleText.setText("打破尴尬,从选一个问题开始吧");
			sendButton.setText("已选好,发送");
		}
		if(!isFromSomebodyToLove()){
			sendButton.setVisibility(View.GONE);
		}
		super.onViewCreated(view, savedInstanceState);
	}
	
	
	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}
	
	
	@Override
	public void onClick(View v) {
		// The pay link opens the pay page with the arguments 5, null, the target uid and 1. Each
		// of the three handled clicks closes the dialog.
		switch(v.getId()){
		case R.id.pay:
			IntentUtils.startPayH5Activity(getActivity(), 5, null, showInfo.uid + "", 1);
			dismiss();
			break;
		case R.id.cancel:
			dismiss();
			break;
		case R.id.beibi_get:
			startActivity(new Intent(getActivity(),MyPointActivity.class));
			dismiss();
			break;
		}
	}
	
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
}
