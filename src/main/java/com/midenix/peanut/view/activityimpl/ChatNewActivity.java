/*
 * Drives a one-to-one chat screen for the conversation partner passed in the intent's inbox extra:
 * it shows the message list, picks the bottom panel from the newest messages, and runs the truth
 * and big-adventure light interactions. ChatNewPresenter loads and sends ordinary messages, and
 * its results are rendered by onGetMsgBack; the base LightPresenter starts, prices and answers
 * truth and big-adventure rounds and reports back through the ILightChatView callbacks. Content
 * observers on the message, sincere-word-state and DmxQ URIs re-query local data whenever those
 * tables change, so the list, the operation panel and the answer area follow the database. Fields
 * such as messages, currentDmxQuestion, sincereWordState and the pending pair flags carry state
 * between click handlers and asynchronous callbacks. onCreate must set inbox before any of them
 * run, and onDestroy unregisters what onCreate registered.
 */
package com.midenix.peanut.view.activityimpl;

import android.content.Intent;
import android.database.ContentObserver;
import android.graphics.Rect;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.DialogFragment;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.duanqu.qupaicustomuidemo.Event.SendMutiResourceEnd;
import com.duanqu.qupaicustomuidemo.VideoRenderEnd;
import com.dalmerel.common.utils.CollectionUtils;
import com.dalmerel.common.utils.MediaPlayUtils;
import com.dalmerel.common.utils.StringUtils;
import com.dalmerel.common.utils.ThreadManager;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.HttpException;
import com.dalmerel.net.MediaType;
import com.dalmerel.net.NetWorkCallBack;
import com.dalmerel.utils.UserPreference;
import com.midenix.peanut.R;
import com.midenix.peanut.adapter.ChatNewAdapter;
import com.midenix.peanut.application.MyApplication;
import com.midenix.peanut.basemvp.MvpBaseActivity;
import com.midenix.peanut.config.model.ConfigMessage_MessageType;
import com.midenix.peanut.dao.ContactsDao;
import com.midenix.peanut.dao.DmxQDao;
import com.midenix.peanut.dao.MessageDao;
import com.midenix.peanut.dao.SincereWordStateDao;
import com.midenix.peanut.databinding.ActivityChatNewBinding;
import com.midenix.peanut.function.soundrecorder.Recorder;
import com.midenix.peanut.model.bean.Chat;
import com.midenix.peanut.model.bean.MessageBean;
import com.midenix.peanut.model.bean.MessageInboxBean;
import com.midenix.peanut.model.bean.RelationBean;
import com.midenix.peanut.model.bean.sincereword.DmxQBean;
import com.midenix.peanut.model.bean.sincereword.SincereWordStateBean;
import com.midenix.peanut.model.response.CommonResponse;
import com.midenix.peanut.model.response.RelationShipStatusResponse;
import com.midenix.peanut.model.response.lightinteraction.GetBigAdventureResponse;
import com.midenix.peanut.model.response.lightinteraction.GetCanPlayResponse;
import com.midenix.peanut.model.response.lightinteraction.GetLoginReadyDataResponse;
import com.midenix.peanut.net.NetworkDataApi;
import com.midenix.peanut.presenter.ChatNewPresenter;
import com.midenix.peanut.presenter.LogInPresenter;
import com.midenix.peanut.presenter.SayHiPresenter;
import com.midenix.peanut.presenter.SpacePresenter;
import com.midenix.peanut.presenter.lightInteraction.LightPresenter;
import com.midenix.peanut.util.ChatUtils;
import com.midenix.peanut.util.Constants;
import com.midenix.peanut.util.DialogUtils;
import com.midenix.peanut.util.GiftStateManager;
import com.midenix.peanut.util.ISendMessageListner;
import com.midenix.peanut.util.IntentUtils;
import com.midenix.peanut.util.LogUtil;
import com.midenix.peanut.util.SharePreferenceUtil;
import com.midenix.peanut.util.SpacePresenterWrap;
import com.midenix.peanut.util.StategyUtils;
import com.midenix.peanut.util.StringUtil;
import com.midenix.peanut.util.ToolsUtil;
import com.midenix.peanut.util.UmsAgentManager;
import com.midenix.peanut.view.IChatNewView;
import com.midenix.peanut.view.activityimpl.light.LightSupplyAccessGuideActivity;
import com.midenix.peanut.view.custome.ChatInputBox;
import com.midenix.peanut.view.custome.CommonDialogListener;
import com.midenix.peanut.view.custome.ImageOneButtonDialog;
import com.midenix.peanut.view.custome.LightChatInputBox;
import com.midenix.peanut.view.custome.MyDialogListener;
import com.midenix.peanut.view.custome.ResizeLayout;
import com.midenix.peanut.view.custome.SendOneGiftNoWriteDialog;
import com.midenix.peanut.view.holder.ChatInputHolder;
import com.midenix.peanut.view.holder.ChatPayHolder;
import com.midenix.peanut.view.holder.ChatWaitHolder;
import com.midenix.peanut.view.holder.QAHolder;
import com.midenix.peanut.view.holder.QuestionHolder;
import com.midenix.peanut.view.holder.QuestionStrHolder;
import com.midenix.peanut.view.holder.TemplateWordHolder;
import com.midenix.peanut.view.holder.lightinteraction.LightAnswerDmxAudioHolder;
import com.midenix.peanut.view.holder.lightinteraction.LightAnswerDmxPicHolder;
import com.midenix.peanut.view.holder.lightinteraction.LightAnswerDmxVideoHolder;
import com.midenix.peanut.view.holder.lightinteraction.LightChatOperationHolder;
import com.midenix.peanut.view.holder.lightinteraction.LightInteractionHolder;
import com.midenix.peanut.view.lightInteraction.ILightChatView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements many listener interfaces so that the input boxes, answer holders, adapter and
 * interaction bar all call back into this one object instead of into separate callbacks.
 */
public class ChatNewActivity extends MvpBaseActivity<LightPresenter>
		implements View.OnClickListener, DialogUtils.MoreListener,
		ISendMessageListner, IChatNewView,
		ChatInputBox.ChatInputBoxListener, ChatInputBox.OnChatInputBoxInteractionListener,
		LightChatInputBox.LightChatInputBoxListener,
		LightAnswerDmxAudioHolder.LightAnswerAmxAudioLister,
		LightAnswerDmxPicHolder.OnClickStartPicListener, LightAnswerDmxVideoHolder.OnClickStartCamraListener,
		LightInteractionHolder.OnLightInteractionOperationListener, ILightChatView {
	/**
	 * KEY_DMX and KEY_ZXH are appended to the current user id to build per-user preference keys
	 * that record whether the icon highlight or intro panel has already been shown.
	 */
	public final static String KEY_DMX = "key_dmx";
	public final static String KEY_ZXH = "key_zxh";
	/**
	 * Intent extra name for fromFlag; the pair values are checked at the end of onCreate, and the
	 * flag is also passed to ChatUtils.parseTypeId when choosing message type ids.
	 */
	public final static String FROM_KEY = "from";
	/**
	 * Light-interaction bar; it is hidden while the keyboard, the selection area or the operation
	 * panel is showing, and shown again through showLightIfAllowed.
	 */
	private LightInteractionHolder interactionHolder;
	/**
	 * Created lazily by showSincereOperation when a stored state exists; null means no operation
	 * panel, and refreshSincereState resets it to null when the state is gone.
	 */
	LightChatOperationHolder chatOperationHolder;
	ActivityChatNewBinding binding;
	/**
	 * Filled asynchronously by SpaceCallback, so it stays null until the first relation response
	 * arrives; pullBlack checks for that, and the more popup receives whatever is current.
	 */
	RelationShipStatusResponse relationShipStatus;
	ChatInputHolder inputHolder;
	MessageInboxBean inbox;
	/**
	 * Full list from the last onGetMsgBack, including the bottom-style messages that are kept out
	 * of the adapter; the gift checks, triggerPlusIfNeeded and onSendMessageSuccess read it.
	 */
	List<MessageBean> messages;
	/**
	 * Question currently being answered; set by loadDmxQuestion or the onClick... entry points and
	 * cleared by onAnswerDmxSuccess. The audio, picture and video answer paths dereference it, so
	 * it must be set before they run.
	 */
	DmxQBean currentDmxQuestion;
	/**
	 * Set by onGetBigAdventureSuccess; while it is null, startBigAdventure shows a failure toast
	 * instead of starting.
	 */
	private GetBigAdventureResponse.BigAdventureBean bigAdventure;
	SincereWordStateBean sincereWordState;
	ChatNewPresenter chatPresenter;
	private SpacePresenter spacePresenter;
	/**
	 * Measured by resizeListener and used to size the selection area so it takes the keyboard's
	 * place at the same height; 0 until the keyboard has been seen once.
	 */
	private int keyboardHeight;
	/**
	 * Set by forbiddenGiftIcon and never cleared in this class; while true, prepareGiftIcon and
	 * showGiftIcon do nothing.
	 */
	private boolean giftForbidden;
	private PopupWindow morePopup;
	private PopupWindow reportPopup;
	/**
	 * Per-instance guard so shouldGiftDialog shows its dialog at most once while this activity
	 * lives.
	 */
	private boolean giftGuideShown = false;
	/**
	 * Replaced in onCreate with a URI that has the partner id appended, so only inserts for this
	 * conversation reach the observer; updateUri stays the shared URI.
	 */
	private Uri insertUri = MessageDao.INSERT_URI;
	private Uri updateUri = MessageDao.UPDATE_URI;
	private String fromFlag;

	/**
	 * new Handler() binds to the looper of the thread that constructs the activity, the main
	 * thread, so onChange runs there and may touch views and presenters directly.
	 */
	private ContentObserver messageObserver = new ContentObserver(new Handler()) {
		@Override
		public void onChange(boolean selfChange, Uri uri) {
			LogUtil.e("Thread-msg-uri", uri.toString());
			// An insert for this partner means a message arrived while the chat is open, so the
			// unread count is zeroed in the background and the relation is refreshed.
			if (insertUri.equals(uri)) {
				new AsyncTask<Void, Void, Void>() {
					@Override
					protected Void doInBackground(Void... params) {
						ContactsDao.updateUnreadCountZero(inbox.getUserId(), true);
						return null;
					}
				}.executeOnExecutor(ThreadManager.getLongPool().getPool());
				chatPresenter.refreshRelation();
			}
			// Both inserts and updates reload the conversation through the presenter and then
			// advance the read marker.
			if (insertUri.equals(uri) || updateUri.equals(uri)) {
				com.dalmerel.common.utils.LogUtil.i(TAG, "onChange: " + uri);
				if (chatPresenter != null) {
					chatPresenter.refresh(inbox);
					markMessagesRead();
				}
			}
		}
	};

	/**
	 * Preference flag read by triggerPlusIfNeeded as a reason to trigger, and reset to false once
	 * the trigger call is made.
	 */
	public final static String LIGHT_CL_PLUS = "light_cl_plus";
	/**
	 * Re-reads the stored sincere-word state on each insert or update notification;
	 * refreshSincereState queries the DAO on this main-thread callback.
	 */
	private ContentObserver sincereObserver = new ContentObserver(new Handler()) {
		@Override
		public void onChange(boolean selfChange, Uri uri) {
			LogUtil.e("=====================onchange");
			refreshSincereState();
		}
	};
	private MediaPlayUtils mediaPlayUtils;
	private QAHolder qaHolder;
	private ChatWaitHolder waitHolder;
	private ChatPayHolder payHolder;
	private TemplateWordHolder templateWordHolder;
	private QuestionHolder questionHolder;
	private QuestionStrHolder questionStrHolder;
	/**
	 * Registered only for DmxQ inserts; removal of an answered question is handled directly in
	 * onAnswerDmxSuccess.
	 */
	private ContentObserver dmxObserver = new ContentObserver(new Handler()) {
		@Override
		public void onChange(boolean selfChange, Uri uri) {
			LogUtil.e("=====================onchange:DMXQ");
			loadDmxQuestion();
		}
	};
	private ChatNewAdapter adapter;
	/**
	 * Both pending flags are set from fromFlag in onCreate and cleared by the matching
	 * start-success callback; while set they choose the pair start path or payment type and
	 * suppress the price tip.
	 */
	private boolean pairTruthPending = false;
	private boolean pairBigPending = false;
	/**
	 * Combined as prefix + partnerId + "_" + myUserId to record that a round was started with this
	 * partner; for partner "123" and user "45" the key is "zd_count_by_girl123_45".
	 */
	private String countKeyPrefix = "zd_count_by_girl";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The binding must exist before anything below touches views.
		binding = (ActivityChatNewBinding) bindView(R.layout.activity_chat_new);
		LogUtil.e("Thread-msg_oncreate：", Thread.currentThread() + toString());
		// Every later step reads inbox.getUserId(), so the screen closes at once when the extra is
		// missing.
		inbox = getIntent().getParcelableExtra("key_inbox");
		fromFlag = getIntent().getStringExtra(FROM_KEY);
		if (inbox == null) {
			finish();
			return;
		}
		// The presenter is given the inbox first so getRelation can supply the input holder's
		// source.
		chatPresenter = new ChatNewPresenter(this);
		chatPresenter.setInBox(inbox);
		inputHolder = new ChatInputHolder();
		inputHolder.setFrom(fromFlag);
		if (chatPresenter.getRelation() != null) {
			inputHolder.setSource(chatPresenter.getRelation().getSource());
		}
		inputHolder.setContext(this);
		// For the isMan branch the gift state follows VIP status; otherwise an unclaimed gift from
		// this partner limits the input box to hold-to-talk only.
		if (ToolsUtil.isMan()) {
			inputHolder.getInputBox().setGiftState(ToolsUtil.isVip());
		} else {
			//若与该用户有未领取的礼物
			if (GiftStateManager.hasGift(inbox.getUserId())) {
				//将底部输入面板改成只能按住说话
				inputHolder.getInputBox().setPressBotton("按住说话 即可收礼");
				//只显示按住说话
				inputHolder.getInputBox().switchText(false);
			}
		}
		inputHolder.getInputBox().setUserId(inbox.getUserId());
		binding.bottom.addView(inputHolder.getRootView());
		waitHolder = new ChatWaitHolder();
		payHolder = new ChatPayHolder(this, inbox.getUserId());
		qaHolder = new QAHolder();
		// Quick-answer and template holders send their chosen message straight through the
		// presenter.
		qaHolder.setListner(new ISendMessageListner() {
			@Override
			public void onSendMessage(MessageBean messageBean) {
				new StringBuilder().append(messageBean.getClientMsgId());
				chatPresenter.sendMesssageImme(messageBean);
			}
		});
		templateWordHolder = new TemplateWordHolder();
		templateWordHolder.setListner(new ISendMessageListner() {
			@Override
			public void onSendMessage(MessageBean messageBean) {
				new StringBuilder().append(messageBean.getClientMsgId());
				chatPresenter.sendMesssageImme(messageBean);
			}
		});
		questionHolder = new QuestionHolder();
		// Question holders first reset the bottom to state 1 with no view style, then send, then
		// delete the local question row by client id so it is not shown again on the next reload.
		questionHolder.setListner(new ISendMessageListner() {
			@Override
			public void onSendMessage(MessageBean messageBean) {
				setBottomLayout(null, null, 1, "");
				String clientMsgId = messageBean.getClientMsgId() + "";
				chatPresenter.sendMesssageImme(messageBean);
				MessageDao.deleteByClientId(clientMsgId);
			}
		});
		questionStrHolder = new QuestionStrHolder();
		questionStrHolder.setListner(new ISendMessageListner() {
			@Override
			public void onSendMessage(MessageBean messageBean) {
				setBottomLayout(null, null, 1, "");
				String clientMsgId = messageBean.getClientMsgId() + "";
				chatPresenter.sendMesssageImme(messageBean);
				MessageDao.deleteByClientId(clientMsgId);
			}
		});

		interactionHolder = new LightInteractionHolder(this);
		binding.llLightInteractionLayout.addView(interactionHolder.getRootView(), new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
		// An unset per-user preference means the icon was never opened, so icon index 0 gets the
		// highlighted background; the same check below uses index 1 with KEY_DMX.
		boolean zxhHadShown = SharePreferenceUtil.getBoolean(MyApplication.getInstance().getUserView().getUserId() + KEY_ZXH, false);
		if (!zxhHadShown) {
			interactionHolder.refreshLightIconBg(true, 0);
		} else {
			interactionHolder.refreshLightIconBg(false, 0);
		}

		boolean dmxHadShown = SharePreferenceUtil.getBoolean(MyApplication.getInstance().getUserView().getUserId() + KEY_DMX, false);
		if (!dmxHadShown) {
			interactionHolder.refreshLightIconBg(true, 1);
		} else {
			interactionHolder.refreshLightIconBg(false, 1);
		}

		inputHolder.getInputBox().setOnChatInputBoxInteractionListener(this);
		interactionHolder.setOnLightInteractionOperationListener(this);
		// For users whose sex value is not 1, the bar is told whether the relation came from
		// beauty dating, meet or smwd, or the partner is an EGirl.
		if (MyApplication.getInstance().getUserView().getSex() != 1) {
			boolean fromBeautyOrSmart = chatPresenter.chatByBeautyDating() || chatPresenter.chatByMeetOrSmwd() || MyApplication.getInstance().isEGirl(inbox.getUserId());
			interactionHolder.setRelationFromOYORSMWD(fromBeautyOrSmart);
		}
		// Initial online flag; onGetOnlineSuccessToLight updates it when the presenter's online
		// check returns.
		interactionHolder.isGirlOnline = chatPresenter.isOnline();

		// The truth intro panel starts hidden; tapping its background dismisses it and btnAsk
		// starts a round, which is the second step after onClickZXH first shows the panel.
		binding.llSincereContanier.setVisibility(View.GONE);
		binding.llSincereContanier.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				binding.llSincereContanier.setVisibility(View.GONE);
			}
		});

		binding.btnAsk.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startTruthByBoy();
			}
		});

		//大冒险
		binding.llDmxContainer.setVisibility(View.GONE);
		// Same arrangement for the big-adventure intro panel, reached from
		// onGetBigAdventureSuccess.
		binding.llDmxContainer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				binding.llDmxContainer.setVisibility(View.GONE);
			}
		});

		binding.btnAskDmx.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startBigAdventure();
			}
		});

		/*设置标题布局*/
		binding.navigation.setMcenterTitleVisiable(true);
		binding.navigation.setLeftBtnOnClickListener(this);
		// The resize listener tracks keyboard show and hide to size the selection area and toggle
		// the interaction bar.
		binding.root.setOnResizeListener(resizeListener);
		inputHolder.getInputBox().setListener(this);
		if (inbox != null) {
			binding.navigation.setmCenterTitle(inbox.getNickName());
			binding.navigation.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					ToolsUtil.startSpaceActivity(inbox.getUserId(), 0, 4, ChatNewActivity.this);
				}
			});
		}
		// On ACTION_DOWN, an open selection area is closed and the event is consumed so the tap
		// does not act on list items; otherwise the media panel and keyboard close and false lets
		// the list scroll.
		binding.chatListview.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				boolean ret = false;
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						if (inputHolder.getInputBox().selectAreaIsShow()) {
							inputHolder.getInputBox().showSelectArea(false);
							inputHolder.getInputBox().closeAllSelectInput();
							showLightInteraction();
							getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
							return true;
						}
						if (MyApplication.getInstance().getUserView().getSex() != 1 && inputHolder.getInputBox().getChatMediaSelectView().getVisibility() == View.VISIBLE) {
							inputHolder.getInputBox().setChatMediaSelectViewVisibility(View.GONE);
							showLightInteraction();
						}
						inputHolder.getInputBox().closeKeyBoard();
						break;
				}
				return ret;
			}
		});
		//listview header add

		TextView emptyView = new TextView(getApplicationContext());
		emptyView.setText(R.string.chat_hint);
		emptyView.setTextColor(UIUtils.getColor(R.color.color_855f08));
		emptyView.setBackgroundColor(UIUtils.getColor(R.color.color_fce6b4));
		emptyView.setGravity(Gravity.CENTER);
		emptyView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
		emptyView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, UIUtils.dip2px(35)));
		binding.chatListview.addHeaderView(emptyView);

		// listview footer add
		TextView emptyFooter = new TextView(this);
		// A narrow empty footer; setListShowLast counts it, so its last position is this view.
		emptyFooter.setLayoutParams(new AbsListView.LayoutParams(UIUtils.dip2px(6), AbsListView.LayoutParams.MATCH_PARENT));
		binding.chatListview.addFooterView(emptyFooter);
		binding.more.setOnClickListener(this);
		binding.giftIcon.setOnClickListener(this);
		// 消息采用contentProvider实现
		insertUri = Uri.withAppendedPath(MessageDao.INSERT_URI, inbox.getUserId());
		getContentResolver().registerContentObserver(insertUri, false, messageObserver);
		LogUtil.e("Thread-msg-chata", insertUri.toString());
		getContentResolver().registerContentObserver(updateUri, false, messageObserver);

		getContentResolver().registerContentObserver(SincereWordStateDao.AUTHORITY_URI_INSERT, false, sincereObserver);
		getContentResolver().registerContentObserver(SincereWordStateDao.AUTHORITY_URI_UPDATE, false, sincereObserver);

		getContentResolver().registerContentObserver(DmxQDao.AUTHORITY_URI_INSERT, false, dmxObserver);
		// Registration lets onOutPutVideoSuccess receive rendered-video events; onDestroy
		// unregisters it.
		EventBus.getDefault().register(this);
		mediaPlayUtils = new MediaPlayUtils();
		final MessageInboxBean inboxBean = inbox;
		// A missing partner icon is filled from contacts on a background thread; the final local
		// copy lets the Runnable reach the inbox, and any exception is only printed.
		ThreadManager.getLongPool().execute(new Runnable() {
			@Override
			public void run() {
				try {
					if (StringUtil.isEmpty(inboxBean.getReceiveIcon())) {
						String findUserIconById = ContactsDao.findUserIconById(inboxBean.getUserId());
						com.dalmerel.common.utils.LogUtil.i(TAG, "run findUserIconById :" + findUserIconById);
						inboxBean.setReceiveIcon(findUserIconById);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});


		// Requests the message list for this inbox; the light presenter gets the same inbox so its
		// rounds target this partner.
		chatPresenter.getMsgs(inbox);
		mBasePresenter.setInBox(inbox);
		// Global flag that stays true while this chat is open and is reset in onDestroy.
		MyApplication.isChatPage = true;
		UmsAgentManager.enter_chat(inbox.getUserId());
		markMessagesRead();
		chatPresenter.checkVIP();
		chatPresenter.checkOnlineState();

		// SpaceCallback receives relation status as well as report and block results for this
		// screen.
		spacePresenter = new SpacePresenter(new SpaceCallback());
		//获取个人关系
		spacePresenter.getRelationShipStatus(inbox.getUserId());

		// isGiftForbiddenByRelation already calls forbiddenGiftIcon when it matches, so the outer
		// call sets the same flag a second time.
		if (isGiftForbiddenByRelation()) forbiddenGiftIcon();

		ThreadManager.getLongPool().execute(new Runnable() {
			@Override
			public void run() {
				try {
					MessageDao.updateReadTime(inbox.getUserId(), false);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

		// Observers only fire on later changes, so the stored panel state and pending question are
		// loaded once here.
		refreshSincereState();
		loadDmxQuestion();
		// Each pending flag is set before the click handler runs so the handler takes the pair
		// path; a pair-chat entry instead sends a fixed greeting message at once.
		if ("FLAG_PAIR_TRUE".equals(fromFlag)) {
			pairTruthPending = true;
			onClickZXH();
		} else if ("FLAG_PAIR_BIG".equals(fromFlag)) {
			pairBigPending = true;
			onClickDMX();
		} else if ("FLAG_PAIR_CHAT".equals(fromFlag)) {
			MessageBean packageMessage = new MessageBean();
			packageMessage.setTypeId("100111");
			packageMessage.setContent("我们速配成功了，快来和我聊天吧！");

			chatPresenter.sendMesssageImme(packageMessage);
		}
	}

	/**
	 * Queries the latest stored question on the short pool; onPostExecute runs on the main thread,
	 * and a null result leaves the answer area as it was.
	 */
	private void loadDmxQuestion() {
		new AsyncTask<Void, Void, DmxQBean>() {
			@Override
			protected DmxQBean doInBackground(Void... params) {
				return DmxQDao.findPreDmxQ(UIUtils.getContext(),
						inbox.getUserId(),
						MyApplication.getInstance().getUserView().getUserId());
			}

			@Override
			protected void onPostExecute(DmxQBean dmxQBean) {
				currentDmxQuestion = dmxQBean;
				if (currentDmxQuestion != null) {
					//头像从会话信息中补充
					currentDmxQuestion.setUserIcon(inbox.getReceiveIcon());
					// The area is cleared before a holder is added, so only the newest question is
					// shown; a type outside 1–3 leaves it empty.
					binding.lightDmxQAnswerW.removeAllViews();
					switch (currentDmxQuestion.getType()) {
						case 1:
							LightAnswerDmxVideoHolder holder = new LightAnswerDmxVideoHolder();
							holder.setData(currentDmxQuestion);
							holder.setOnClickStartCamraListener(ChatNewActivity.this);
							binding.lightDmxQAnswerW.addView(holder.getRootView(), new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
							break;

						case 2:
							LightAnswerDmxPicHolder picHolder = new LightAnswerDmxPicHolder();
							picHolder.setData(currentDmxQuestion);
							picHolder.setOnClickStartPicListener(ChatNewActivity.this);
							binding.lightDmxQAnswerW.addView(picHolder.getRootView(), new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
							break;
						case 3:
							showDmxAudioHolder();
							break;
					}
				}
			}
		}.executeOnExecutor(ThreadManager.getShortPool().getPool());
	}

	/**
	 * Reads currentDmxQuestion, so callers must set it first; the view is added without clearing
	 * the area.
	 */
	private void showDmxAudioHolder() {
		LightAnswerDmxAudioHolder holderAudio = new LightAnswerDmxAudioHolder();
		holderAudio.setData(currentDmxQuestion);
		holderAudio.setListener(this);
		binding.lightDmxQAnswerW.addView(holderAudio.getRootView(), new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
	}

	public void onClickToShowDmxAudioHolder(DmxQBean dmxQBean) {
		currentDmxQuestion = dmxQBean;
		showDmxAudioHolder();
	}

	/**
	 * 读取本地保存的真心话/大冒险状态，有则在输入面板上显示操作面板
	 */
	private void refreshSincereState() {
		// Query runs synchronously on the calling thread; here it is called from onCreate and from
		// the main-thread observer.
		sincereWordState = SincereWordStateDao
				.findPreStateBean(this,
						inbox.getUserId(),
						MyApplication.getInstance().getUserView().getUserId());
		// States "1", "2" and "3" each show the same operation panel with the bean's data; any
		// other non-null state only hides the media view below.
		if (sincereWordState != null) {
			//需要显示操作面板
			if ("1".equals(sincereWordState.getState())) {
				showSincereOperation(sincereWordState);
			} else if ("2".equals(sincereWordState.getState())) {
				showSincereOperation(sincereWordState);
			} else if ("3".equals(sincereWordState.getState())) {
				showSincereOperation(sincereWordState);
			}
			//同时隐藏其余
			if (inputHolder != null) {
				inputHolder.getInputBox().setChatMediaSelectViewVisibility(View.GONE);
			}
			// The interaction bar is hidden only when the panel holder exists.
			if (chatOperationHolder != null) {
				interactionHolder.getRootView().setVisibility(View.GONE);
			}
		} else {
			// With no stored state the panel is removed and its holder dropped, so
			// showLightInteraction's null check lets the bar show again.
			binding.lightBottom.removeAllViews();
			chatOperationHolder = null;
			if (inputHolder != null && MyApplication.getInstance().getUserView().getSex() == 1) {
				inputHolder.getInputBox().setChatMediaSelectViewVisibility(View.VISIBLE);
				showLightIfAllowed();
			}
			if (chatOperationHolder != null) {
				showLightInteraction();
			}
		}
	}

	/**
	 * Returns true when the relation's source matches a listed value and, as a side effect, marks
	 * gifts forbidden; a null relation returns false. For example, source 15 returns true.
	 */
	private boolean isGiftForbiddenByRelation() {
		RelationBean relation = chatPresenter.getRelation();
		if (relation != null) {
			int source = relation.getSource();
			int[] forbiddenGift = {70, 14, 15, 16, 18, 19, 20, 21};
			for (int type : forbiddenGift) {
				if (type == source) {
					forbiddenGiftIcon();
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * paymentType is -1 when no free big-adventure times remain and this is not a pair round, else
	 * 1; bigTimes 0 with no pair gives -1, bigTimes 2 gives 1.
	 */
	final void startBigAdventure() {
		if (bigAdventure != null) {
			int paymentType = MyApplication.getInstance().bigTimes <= 0 && !pairBigPending ? -1 : 1;
			mBasePresenter.startBigAdventure(bigAdventure.getGuid(), paymentType, inbox.getUserId());
		} else {
			ToolsUtil.showToast(this, "获取大冒险数据失败");
		}
	}

	public LightPresenter getBasePresenter() {
		return mBasePresenter;
	}

	/**
	 * The panel is built and attached once; later calls only push the new state bean into its
	 * input box.
	 */
	private void showSincereOperation(SincereWordStateBean wordStateBean) {
		if (chatOperationHolder == null) {
			chatOperationHolder = new LightChatOperationHolder();
			chatOperationHolder.setContext(this);
			chatOperationHolder.getInputBox().setPressBotton("按住说话");
			binding.lightBottom.addView(chatOperationHolder.getRootView(),
					new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
							RelativeLayout.LayoutParams.WRAP_CONTENT));
			chatOperationHolder.getInputBox().setListener(this);
		}
		chatOperationHolder.getInputBox().setData(wordStateBean);
	}

	/**
	 * When offline, the bar re-renders with its current enable flags; when online, canPlay
	 * decides: type 1 enables only DMX, type 2 only ZXH, anything else disables both, then the bar
	 * re-renders.
	 */
	public void onGetOnlineSuccessToLight() {
		if (interactionHolder != null) {
			interactionHolder.isGirlOnline = chatPresenter.isOnline();
		}

		if (!chatPresenter.isOnline()) {
			interactionHolder.refreshUiByMultiCondition();
		} else {
			if (MyApplication.onLineUsersLightTouchBeans != null && MyApplication.onLineUsersLightTouchBeans.size() > 0) {
				for (GetLoginReadyDataResponse.LightTouchBean tempLightTouchBean : MyApplication.onLineUsersLightTouchBeans) {
					inbox.getUserId().equals(tempLightTouchBean.getUserId());
				}
			}
			NetworkDataApi.canPlay(inbox.getUserId(), new NetWorkCallBack() {
				@Override
				public boolean onStart(String reqUrl) {
					return false;
				}

				@Override
				public boolean onSuccess(String reqUrl, Object result) {
					if (result instanceof GetCanPlayResponse) {
						GetCanPlayResponse getCanPlayResponse = (GetCanPlayResponse) result;
						if (getCanPlayResponse.getCanPlay().getType() == 1) {
							interactionHolder.dmxEnable = true;
							interactionHolder.zxhEnable = false;
						} else if (getCanPlayResponse.getCanPlay().getType() == 2) {
							interactionHolder.dmxEnable = false;
							interactionHolder.zxhEnable = true;
						} else {
							interactionHolder.dmxEnable = false;
							interactionHolder.zxhEnable = false;
						}
						interactionHolder.refreshUiByMultiCondition();
					}
					return false;
				}

				@Override
				public boolean onFailure(String reqUrl, HttpException e) {
					return false;
				}

				@Override
				public boolean onLoading(String reqUrl, long count, long current, boolean isUploading) {
					return false;
				}
			});
		}
	}

	@Override
	public void onClickZXH() {
		UmsAgentManager.clickTruth();
		if (MyApplication.getInstance().getUserView().getSex() == 1) {
			mBasePresenter.startTruth(Long.valueOf(inbox.getUserId()));
			SharePreferenceUtil.saveBoolean(MyApplication.getInstance().getUserView().getUserId() + KEY_ZXH, true);
		} else {
			if (pairTruthPending) {
				mBasePresenter.startTruthForPair(Long.parseLong(inbox.getUserId()), 1);
			} else {
				if (!ToolsUtil.isVip() && SharePreferenceUtil.getBoolean(countKeyPrefix + inbox.getUserId() + "_" + MyApplication.getInstance().getUserView().getUserId(), false)) {
					//非会员且已与该用户玩过
					ToolsUtil.showLongToast("非会员与一个女用户只能玩一次真心话");
				} else {
					LogUtil.e("贝币：===========", "" + LogInPresenter.getBeibi());
					if (MyApplication.getInstance().truthTimes <= 0) {
						if (LogInPresenter.getBeibi() < 20) {
							showPayDialog();
						} else {
							//如果以前显示过了，就直接不显示
							if (!SharePreferenceUtil.getBoolean(MyApplication.getInstance().getUserView().getUserId() + KEY_ZXH, false)) {
								mBasePresenter.getTruthPrice();
								binding.llSincereContanier.setVisibility(View.VISIBLE);
								SharePreferenceUtil.saveBoolean(MyApplication.getInstance().getUserView().getUserId() + KEY_ZXH, true);
							} else {
								startTruthByBoy();
							}
						}
					} else {
						startTruthByBoy();
					}
				}
			}
			// For sex values other than 1 the icon highlight is removed whichever path ran above.
			interactionHolder.refreshLightIconBg(false, 0);
		}
	}

	/**
	 * paymentType is 1 while free truth times remain, else -1; reached from onClickZXH and from
	 * the intro panel's btnAsk.
	 */
	public void startTruthByBoy(){
		int paymentType = MyApplication.getInstance().truthTimes > 0 ? 1 : -1;
		mBasePresenter.startTruth(Long.valueOf(inbox.getUserId()), paymentType);

	}
	@Override
	public void onClickDMX() {
		UmsAgentManager.clickDare();
		if (MyApplication.getInstance().getUserView().getSex() == 1) {
			mBasePresenter.getBigAdventure(inbox.getUserId());
			SharePreferenceUtil.saveBoolean(MyApplication.getInstance().getUserView().getUserId() + KEY_DMX, true);
		} else {
			if (!pairBigPending) {
				if (!ToolsUtil.isVip() && SharePreferenceUtil.getBoolean(countKeyPrefix + inbox.getUserId() + "_" + MyApplication.getInstance().getUserView().getUserId(), false)) {
					//非会员且已与该用户玩过
					ToolsUtil.showLongToast("非会员与一个女用户只能玩一次大冒险");
				} else {
					if (MyApplication.getInstance().bigTimes <= 0 && LogInPresenter.getBeibi() < 20) {
						showPayDialog();
					} else {
						mBasePresenter.getBigAdventure(inbox.getUserId());//显示大冒险
					}
				}
			} else {
				mBasePresenter.getBigAdventure(inbox.getUserId());//显示大冒险
			}
			interactionHolder.refreshLightIconBg(false, 1);
		}
	}

	/**
	 * Confirm opens the pay page for this partner; both buttons dismiss the dialog.
	 */
	private void showPayDialog() {
		DialogUtils.showImageTwoButtonDialog("诚意金不足,请充值", R.drawable.pop_pic_bg1, new CommonDialogListener() {
			@Override
			public void onCancel(DialogFragment fragment) {
				fragment.dismiss();

			}

			@Override
			public void onConfirm(DialogFragment fragment) {
				IntentUtils.startPayH5Activity(ChatNewActivity.this, 1, null, inbox.getUserId());
				fragment.dismiss();
			}
		}, getSupportFragmentManager());

	}

	@Override
	public void onClickNHWC() {

	}

	@Override
	public void onClickGift() {
		inputHolder.getInputBox().handleOpeGift();
	}

	@Override
	public void onGetBigAdventureSuccess(GetBigAdventureResponse.BigAdventureBean bigAdventure) {
		this.bigAdventure = bigAdventure;
		if (pairBigPending) {
			binding.tvNeedDmxIndeed.setVisibility(View.GONE);
		} else {
			binding.tvNeedDmxIndeed.setVisibility(View.VISIBLE);
		}
		if (MyApplication.getInstance().bigTimes <= 0 && !SharePreferenceUtil.getBoolean(MyApplication.getInstance().getUserView().getUserId() + KEY_DMX, false)) {
			binding.llDmxContainer.setVisibility(View.VISIBLE);
			SharePreferenceUtil.saveBoolean(MyApplication.getInstance().getUserView().getUserId() + KEY_DMX, true);
		} else {
			startBigAdventure();
		}
	}


	@Override
	public void onInteraction(int targetVisiable) {
		if (targetVisiable != View.VISIBLE) {
			interactionHolder.getRootView().setVisibility(targetVisiable);
		} else {
			showLightIfAllowed();
		}
	}

	@Override
	public void onGetTruthPriceSuccess(int price) {
		binding.tvNeedIndeed.setText(price + "诚意金一次");
		if (interactionHolder != null) {
			interactionHolder.setMinusPrice(price);
		}
	}

	@Override
	public void onStartTruthSuccess(int price) {
		UmsAgentManager.askTruth();
		SharePreferenceUtil.saveBoolean(countKeyPrefix + inbox.getUserId() + "_" + MyApplication.getInstance().getUserView().getUserId(), true);
		binding.llSincereContanier.setVisibility(View.GONE);
		//有免费次数时扣减一次
		if (MyApplication.getInstance().truthTimes > 0) {
			MyApplication.getInstance().truthTimes -= 1;
		}
		if (MyApplication.getInstance().getUserView().getSex() != 1) {
			LogInPresenter.loadUserDatas();
		}
		if (MyApplication.getInstance().getUserView().getSex() != 1) {
			LogInPresenter.loadUserDatas();
		}
		if (!pairTruthPending) {
			if (price > 0) {
				interactionHolder.handleMinusTipShow(1, "-" + price + "诚意金");
			} else {
				if (MyApplication.getInstance().getUserView().getSex() != 1) {
					interactionHolder.handleMinusTipShow(1, "免费机会");
				}
			}
		}
		pairTruthPending = false;
	}

	@Override
	public void onStartTruthFail() {
		binding.llSincereContanier.setVisibility(View.GONE);
	}

	@Override
	public void onReplyTruthSuccess() {
		UmsAgentManager.tellTheTruth();
		LogInPresenter.loadUserDatas();
	}

	@Override
	public void onStartBigAdventureSuccess(int price) {
		UmsAgentManager.askDareSucc();
		binding.llDmxContainer.setVisibility(View.GONE);
		SharePreferenceUtil.saveBoolean(countKeyPrefix + inbox.getUserId() + "_" + MyApplication.getInstance().getUserView().getUserId(), true);
		//有免费次数时扣减一次
		if (MyApplication.getInstance().bigTimes > 0) {
			MyApplication.getInstance().bigTimes -= 1;
		}
		if (MyApplication.getInstance().getUserView().getSex() != 1) {
			LogInPresenter.loadUserDatas();
		}
		int type = ToolsUtil.isVip() ? 2 : 1;
		if (!pairBigPending) {
			if (price > 0) {
				interactionHolder.handleMinusTipShow(type, "-" + price + "诚意金");
			} else {
				if (MyApplication.getInstance().getUserView().getSex() != 1) {
					interactionHolder.handleMinusTipShow(type, "免费机会");
				}
			}
		}
		pairBigPending = false;
	}

	@Override
	public void onAnswerDmxSuccess() {
		UmsAgentManager.dareToDoSucc();
		if (currentDmxQuestion != null) {
			DmxQDao.deleteByBean(UIUtils.getContext(), currentDmxQuestion.getId() + "");
			currentDmxQuestion = null;
			binding.lightDmxQAnswerW.removeAllViews();
		}
	}

	@Override
	public void onAnswerDmxStartCamra() {
		IntentUtils.startRecordVideoActivity(this, "chat_light_dmx_answer");
	}

	/**
	 * Sets the question before recording so the video result knows which question it answers.
	 */
	public void onClickAnswerStartCamra(DmxQBean dmxQBean) {
		currentDmxQuestion = dmxQBean;
		IntentUtils.startRecordVideoActivity(this, "chat_light_dmx_answer");
	}

	@Override
	public void onAnswerDmxStartPic() {
		IntentUtils.toSelectPic(ChatNewActivity.this, 1, 0, 4608);
	}

	public void onClickAnswerStartPic(DmxQBean dmxQBean) {
		currentDmxQuestion = dmxQBean;
		onAnswerDmxStartPic();
	}

	@Override
	public void onRecordLightDmxAudio(String path, int length) {
		LogUtil.e("||||||||||||||" + path + "|" + length);
		SincereWordStateBean bean = new SincereWordStateBean();
		bean.setReceiveUserId(MyApplication.getInstance().getUserView().getUserId());
		bean.setSendUserId(inbox.getUserId());
		bean.setQuestion(currentDmxQuestion.getDmxGuid());
		bean.setState("3");
		getBasePresenter().sendLightDmxAudio(bean, currentDmxQuestion.getDmxGuid() + "", path, length);

	}

	/**
	 * The bottom tag caches viewStyle + bottomState + freeCount; viewStyle "" with state 1 and
	 * free count 3 gives "13", and a repeated call with the same values returns without
	 * rebuilding.
	 */
	void setBottomLayout(MessageBean qaMsg, MessageBean templateWord, int bottomState, String viewStyle) {
		String tag = (String) binding.bottom.getTag();
		int freeCount = 0;
		RelationBean relationBean = chatPresenter.getRelation();
		if (relationBean != null) {
			freeCount = relationBean.getFreeCount();
		}
		String newTag = viewStyle + bottomState + freeCount;
		if (tag != null && tag.equals(newTag)) {
			com.dalmerel.common.utils.LogUtil.i(TAG, "setBottomLayout: 显示样式和之前的一致  不切换 " + newTag);
			return;
		}
		// The old bottom views are removed and the gift icon hidden before the new panel is
		// chosen.
		binding.bottom.removeAllViews();
		showGiftIcon(View.GONE);
		boolean needHandleByViewstyle = false;
		// These view styles have their own holders and take priority over bottomState.
		switch (viewStyle) {
			case "500":
			case "501":
			case "503":
			case "504":
			case "703":
			case "711":
				needHandleByViewstyle = true;
				break;
			default:
				break;
		}
		// 不需要处理viewStyle才去处理底部状态
		if (!needHandleByViewstyle) {
			// State 1 shows the wait holder for poolMan users; states 6 and 8 with an exhausted
			// free count show the input with its intercept panel and may trigger plus; every other
			// case goes through addInputBottom.
			switch (bottomState) {
				case 1:
					if (StategyUtils.poolMan()) {
						binding.bottom.addView(waitHolder.getRootView());
						break;
					}
					addInputBottom();
					break;
				case 6:
				case 8:
					if (isFreeCountExhausted()) {//计数器完
						prepareGiftIcon();
						inputHolder.setInterceptPanelNew(true);
						binding.bottom.addView(inputHolder.getRootView());
						triggerPlusIfNeeded();
						break;
					}
					addInputBottom();
					break;
				default:
					addInputBottom();
					break;
			}
		} else {
			// onGetMsgBack maps 501 to 500 and 504 to 503, so those pairs share a holder here.
			switch (viewStyle) {
				case "500":
				case "501":
					qaHolder.setData(qaMsg);
					binding.bottom.addView(qaHolder.getRootView());
					break;
				case "503":
				case "504":
					templateWordHolder.setData(templateWord);
					binding.bottom.addView(templateWordHolder.getRootView());
					break;
				case "703":
					questionHolder.setData(qaMsg);
					binding.bottom.addView(questionHolder.getRootView());
					break;
				case "711":
					questionStrHolder.setData(qaMsg);
					binding.bottom.addView(questionStrHolder.getRootView());
					break;
				default:
					break;
			}
		}
		//设置tag
		binding.bottom.setTag(newTag);
	}

	/**
	 * Runs on a new thread. The listed relation sources always trigger; otherwise a message with
	 * type "60406", or the LIGHT_CL_PLUS flag while messages is non-empty, triggers. The call is
	 * skipped when the partner id already appears in the stored TRIGGER_PLUS_USERS string, and
	 * exceptions are only printed.
	 */
	private void triggerPlusIfNeeded() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					boolean isTriggerPlus = false;
					RelationBean bean = chatPresenter.getRelation();
					int source = 0;
					if (bean != null) {
						source = bean.getSource();
					}

					switch (source) {
						case 70:
						case 14:
						case 15:
						case 20:
						case 16:
						case 18:
						case 19:
						case 21:
							isTriggerPlus = true;
							break;
						default:
							if (messages != null) {
								for (MessageBean msgBean : messages) {
									if ("60406".equals(msgBean.getTypeId()) || SharePreferenceUtil.getBoolean(LIGHT_CL_PLUS, false)) {
										isTriggerPlus = true;
										break;
									}
								}
							}
							break;
					}
					if (isTriggerPlus) {
						String triggerUserIds = SharePreferenceUtil.getString(MyApplication.getInstance().getUserView().getUserId() + "TRIGGER_PLUS_USERS", "");
						if (StringUtils.isEmpty(triggerUserIds) || !triggerUserIds.contains(inbox.getUserId())) {
							chatPresenter.triggerPlus(inbox.getUserId());
							SharePreferenceUtil.saveBoolean(LIGHT_CL_PLUS, false);
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}).start();
	}

	/**
	 * True only for poolMan users whose relation is missing or has a free count of 0 or less; for
	 * anyone else it is always false.
	 */
	private boolean isFreeCountExhausted() {
		return StategyUtils.poolMan() && (chatPresenter.getRelation() == null || chatPresenter.getRelation().getFreeCount() <= 0);
	}

	/**
	 * Marks the gift icon as pending so showGiftIcon will act later; nothing changes while gifts
	 * are forbidden.
	 */
	private void prepareGiftIcon() {
		if (!giftForbidden) {
			giftIconPending = true;
			if (chatPresenter.isOnline()) {
				//当消息里有礼物的时候就不显示
				if (!ChatUtils.hasGiftMessage(messages)) {
					binding.giftIcon.setVisibility(View.GONE);
					if (interactionHolder != null && interactionHolder.isLightShow()) {
						binding.giftIcon.setVisibility(View.GONE);
					}
				}
			}
		}
	}

	public void hideGiftIcon() {
		binding.giftIcon.setVisibility(View.GONE);
	}

	/**
	 * Acts only when gifts are not forbidden and prepareGiftIcon has run; with onlineState VISIBLE
	 * and a gift message present it hides the icon and returns early.
	 */
	public void showGiftIcon(int onlineState) {
		if (!giftForbidden && giftIconPending) {
			if (onlineState == View.VISIBLE) {
				if (ChatUtils.hasGiftMessage(messages)) {
					binding.giftIcon.setVisibility(View.GONE);
					return;
				}
			}
			binding.giftIcon.setVisibility(View.GONE);
			if (interactionHolder != null && interactionHolder.isLightShow()) {
				binding.giftIcon.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * An exhausted free count adds the intercept panel and may trigger plus, otherwise the
	 * intercept panel is hidden. poolMan users with a tagged gift message also lose the gift
	 * button before the input is attached.
	 */
	private void addInputBottom() {
		if (isFreeCountExhausted()) {
			prepareGiftIcon();
			inputHolder.setInterceptPanelNew(true);
			triggerPlusIfNeeded();
		} else
			inputHolder.getInputBox().hideInterceptPanel();
		if (StategyUtils.poolMan() && ChatUtils.hasGiftMessageAndTags(messages)) {
			inputHolder.getInputBox().setGiftForbidden(true);
			inputHolder.getInputBox().setGiftIcon(false);
		}
		binding.bottom.addView(inputHolder.getRootView());
	}

	/**
	 * 操作面板未显示时，按输入面板的状态决定是否显示互动层
	 */
	private void showLightIfAllowed() {
		if (chatOperationHolder == null || chatOperationHolder.getRootView().getVisibility() != View.VISIBLE) {
			// For sex value 1 the bar shows regardless of the input panels; for others it shows
			// only when neither the selection area nor the media panel is visible.
			if (MyApplication.getInstance().getUserView().getSex() == 1) {
				showLightInteraction();
			} else {
				//选择区域和媒体选择面板都不可见时才显示互动层
				if (inputHolder.getInputBox().selectAreaIsShow()
						|| inputHolder.getInputBox().getChatMediaSelectView().getVisibility() == View.VISIBLE) {
					//do nothing
				} else {
					showLightInteraction();
				}
			}
		}
	}

	/**
	 * 操作面板未显示时显示互动层
	 */
	final void showLightInteraction() {
		if (chatOperationHolder == null || chatOperationHolder.getRootView().getVisibility() != View.VISIBLE) {
			interactionHolder.getRootView().setVisibility(View.VISIBLE);
		}
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.navi_left_btn:
				inputHolder.getInputBox().closeKeyBoard();
				finish();
				break;
			case R.id.shortcut:
				ToolsUtil.startSpaceActivity(inbox.getUserId(), 0, 4, this);
				break;
			case R.id.more:
				morePopup = DialogUtils.getPopubMore(this, getRelationShipAJP());
				morePopup.showAtLocation(v, Gravity.RIGHT | Gravity.TOP, UIUtils.dip2px(20), UIUtils.dip2px(70));
				break;
			case R.id.gift_icon:
				inputHolder.getInputBox().openGift();
				break;
		}
	}

	@Override
	public void sendLightMsg(String data, SincereWordStateBean stateBean) {
		MessageBean bean = new MessageBean();
		if ("2".equals(stateBean.getState())) {
			bean.setTypeId("100064");
		}
		if ("1".equals(stateBean.getState())) {
			bean.setTypeId("100066");
		}

		bean.setContent(data);
		bean.setTruthQuestionMsgId(stateBean.getTruthQuestionMsgId());
		bean.setTruthQuestionSendId(stateBean.getTruthQuestionSendId());
		bean.setTruthAnswerId(Integer.valueOf(stateBean.getAnswer()));
		if ("3".equals(stateBean.getState())) {
			bean.setTypeId("100071");
			bean.setBigAdventureId(stateBean.getQuestion());
			bean.setBigAdventureAnswerId(Long.parseLong(stateBean.getAnswer()));
		}

		mBasePresenter.sendMessageWithCheck(bean);
	}

	@Override
	public void onTouchLightEditText() {

	}

	@Override
	public void onClickLightEditText() {

	}

	@Override
	public void onRecordLightVoice(long time, String path, SincereWordStateBean stateBean) {
		mBasePresenter.sendLightAudio((int) time, path, stateBean);
	}

	@Override
	public boolean onClickLightVoice() {
		return false;
	}

	@Override
	public void sendMsg(String msg) {
		MessageBean bean = new MessageBean();
		bean.setTypeId(ChatUtils.parseTypeId(MediaType.NONE, fromFlag));
		bean.setContent(msg);
		chatPresenter.sendMessageWithCheck(bean);

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 4608) {
			ToolsUtil.showLongToast("大冒险拍照");
			if (CollectionUtils.isEmpty(Constants.mSelectedImage)) {
				LogUtil.i(TAG, "the pic list is null !!");
				chatPresenter.checkVIP();
			} else {
				ArrayList<String> picList = new ArrayList<>(Constants.mSelectedImage);
				Constants.mSelectedImage.clear();
				LogUtil.i(TAG, String.format("the pic list size is %1$s", picList.size()));
				SincereWordStateBean bean = new SincereWordStateBean();
				bean.setReceiveUserId(MyApplication.getInstance().getUserView().getUserId());
				bean.setSendUserId(inbox.getUserId());
				bean.setQuestion(currentDmxQuestion.getDmxGuid());
				bean.setState("3");
				getBasePresenter().sendLightPicMsg(bean, currentDmxQuestion.getDmxGuid() + "", picList.get(0), "100067");
				chatPresenter.checkVIP();
			}
		} else if (requestCode == 4247) {
			if (CollectionUtils.isEmpty(Constants.mSelectedImage)) {
				LogUtil.i(TAG, "the pic list is null !!");
			} else {
				ArrayList<String> picList = new ArrayList<>(Constants.mSelectedImage);
				Constants.mSelectedImage.clear();
				LogUtil.i(TAG, String.format("the pic list size is %1$s", picList.size()));
				chatPresenter.sendPicMsg(picList.get(0), ChatUtils.parseTypeId(MediaType.IMAGE, fromFlag));
			}
		} else {
			chatPresenter.checkVIP();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClickEditText() {

	}

	@Override
	public void starAlbum() {
		if (isChatRestricted()) {
			UmsAgentManager.clickPicture(UserPreference.getUserId(), inbox.getUserId());
			return;
		}
		IntentUtils.toSelectPic(ChatNewActivity.this, 1, 0, 4247);
	}

	@Override
	public void onRecordVoice(long time, String path) {
		chatPresenter.sendAudio((int) time, path, ChatUtils.parseTypeId(MediaType.AUDIO, fromFlag));
	}

	/**
	 * Written by prepareGiftIcon and read by showGiftIcon.
	 */
	volatile boolean giftIconPending;


	@Override
	public boolean onClickVoice() {
		if (isChatRestricted()) {
			UmsAgentManager.clickVoice(UserPreference.getUserId(), inbox.getUserId());
			return true;
		}
		return false;
	}

	@Override
	public boolean onClickExpression() {
		if (isChatRestricted()) {
			UmsAgentManager.clickExpression(UserPreference.getUserId(), inbox.getUserId());
			return true;
		}
		return false;
	}

	@Override
	public void startCamera() {
		if (isChatRestricted()) {
			UmsAgentManager.clickVideo(UserPreference.getUserId(), inbox.getUserId());
			return;
		}
		// 跳到视频拍摄页面
		IntentUtils.startRecordVideoActivity(this, "chat_tag");
	}

	@Override
	public void startVideoCall() {
		if (isVipRestricted()) return;
		Chat to = new Chat();
		to.setFrom(inbox.getUserId());
		to.setIcon(inbox.getReceiveIcon());
		to.setNickname(inbox.getNickName());
		ToolsUtil.startVideoCallActivityWithAction(to, "send_video_call");
	}

	@Override
	public void startCardMsg() {
		if (isVipRestricted()) return;
		if (SharePreferenceUtil.getBoolean("defalut_send_card", false)) {
			DialogUtils.showProgressFragment("", getSupportFragmentManager());
			NetworkDataApi.sendCardMsg("", "", inbox.getUserId(), new NetWorkCallBack() {
				@Override
				public boolean onStart(String reqUrl) {
					return false;
				}

				@Override
				public boolean onSuccess(String reqUrl, Object result) {
					Chat to = new Chat();
					to.setFrom(inbox.getUserId());
					to.setIcon(inbox.getReceiveIcon());
					to.setNickname(inbox.getNickName());
					MessageBean messageBean = new MessageBean();
					messageBean.setMsgId(to.getMsgId());
					messageBean.setSendId(UserPreference.getUserId());
					messageBean.setReceiveId(to.getFrom());
					messageBean.setNickName(to.getNickname());
					messageBean.setAvatar(to.getIcon());
					messageBean.setContent("我的名片");
					messageBean.syncSendTime(System.currentTimeMillis());
					messageBean.setTypeId("30206");
					messageBean.setIsCreateByMyself(true);
					messageBean.setExt(to.getExt());
					messageBean.setPic(to.getPic());
					MessageDao.insertMsg(messageBean);
					ContactsDao.updateShow(to.getFrom(), true, true);
					DialogUtils.closeProgressFragment();
					return false;
				}

				@Override
				public boolean onFailure(String reqUrl, HttpException e) {
					DialogUtils.closeProgressFragment();
					return false;
				}

				@Override
				public boolean onLoading(String reqUrl, long count, long current, boolean isUploading) {
					return false;
				}
			});

		} else {
			Chat to = new Chat();
			to.setFrom(inbox.getUserId());
			to.setIcon(inbox.getReceiveIcon());
			to.setNickname(inbox.getNickName());
			IntentUtils.startSendCardMsgAct(this, to, inbox.getUserId());
		}
	}

	/**
	 * Restricted means a poolMan user without a meet relation to this partner; the toast is shown
	 * as a side effect.
	 */
	private boolean isChatRestricted() {
		if (StategyUtils.poolMan() && !StategyUtils.isMeetRelation(inbox.getUserId())) {
			UIUtils.showToast(R.string.vip_right);
			return true;
		}
		return false;
	}

	private static boolean isVipRestricted() {
		if (StategyUtils.poolMan()) {
			UIUtils.showToast(R.string.vip_right);
			return true;
		}
		return false;
	}

	@Subscribe
	public void onOutPutVideoSuccess(VideoRenderEnd event) {
		com.dalmerel.common.utils.LogUtil.d(TAG, "onOutPutVideoSuccess: " + event);
		if (event == null || event.mVideoOutPut == null) {
			return;
		}
		EventBus.getDefault().post(new SendMutiResourceEnd());
		if ("chat_tag".equals(event.mVideoOutPut.getRequestTag())) {
			chatPresenter.sendVideo(event.mVideoOutPut.getImgPath(), event.mVideoOutPut.getPath(),
					(event.mVideoOutPut.getTime() / 1000L), event.mVideoOutPut.getWidth(), event.mVideoOutPut.getHeight(), ChatUtils.parseTypeId(MediaType.VIDEO, fromFlag));
		} else if ("chat_light_dmx_answer".equals(event.mVideoOutPut.getRequestTag())) {
			SincereWordStateBean bean = new SincereWordStateBean();
			bean.setReceiveUserId(MyApplication.getInstance().getUserView().getUserId());
			bean.setSendUserId(inbox.getUserId());
			bean.setQuestion(currentDmxQuestion.getDmxGuid());
			bean.setState("3");
			mBasePresenter.sendLightDmxVideo(bean, currentDmxQuestion.getDmxGuid() + "", event.mVideoOutPut.getImgPath(),
					event.mVideoOutPut.getPath(),
					(event.mVideoOutPut.getTime() / 1000L), event.mVideoOutPut.getWidth(),
					event.mVideoOutPut.getHeight(), "100069");
		}
	}

	@Override
	public void onBackPressed() {
		try {
			if (inputHolder.getInputBox().selectAreaIsShow()) {
				inputHolder.getInputBox().showSelectArea(false);
				inputHolder.getInputBox().closeAllSelectInput();
				getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
			} else {
				super.onBackPressed();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	private ResizeLayout.OnResizeListener resizeListener = new ResizeLayout.OnResizeListener() {
		@Override
		public void OnResize(int x, int y, int width, int height) {
			// Zero sizes come before layout and are ignored.
			if (width == 0 || height == 0) return;
			// A shrink is treated as the keyboard only when it exceeds a third of the root height:
			// with height 1800, y 1100 and a 2000 root, 700 > 666 sizes the selection area. The
			// bar is hidden for any shrink and, after a grow, re-shown through showLightIfAllowed
			// after 200 ms.
			if (y < height) {  //输入面板出现
				keyboardHeight = height - y;
				Rect r = new Rect();
				binding.root.getWindowVisibleDisplayFrame(r);
				int screenHeight = binding.root.getRootView().getHeight();
				boolean isHideInputHolder = keyboardHeight > screenHeight / 3;
				if (isHideInputHolder) {
					inputHolder.getInputBox().setSelectAreaHeight(keyboardHeight);
					keyboardVisible = true;
				}
				// hide
				if (interactionHolder != null) {
					interactionHolder.getRootView().setVisibility(View.GONE);
				}
			} else {  //输入面板收起
				if (interactionHolder != null) {
					UIUtils.postDelayed(new Runnable() {
						@Override
						public void run() {
							showLightIfAllowed();
						}
					}, 200);
				}
			}
		}
	};
	private boolean keyboardVisible = false;

	@Override
	public void onTouchEditText() {
		UIUtils.postDelayed(new Runnable() {
			@Override
			public void run() {
				inputHolder.getInputBox().showSelectArea(false);
				getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
			}
		}, 200);

	}

	@Override
	public void clickInputBtn(int state) {
		if (inputHolder.getInputBox().selectAreaIsShow()) {
			inputHolder.getInputBox().openKeyBoard();
			UIUtils.postDelayed(new Runnable() {
				@Override
				public void run() {
					inputHolder.getInputBox().showSelectArea(false);
					getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
				}
			}, 500);
		} else {
			// 展开选择区域时隐藏互动层
			inputHolder.getInputBox().showSelectArea(true);
			interactionHolder.getRootView().setVisibility(View.GONE);
			inputHolder.getInputBox().closeKeyBoard();
			inputHolder.getInputBox().setSelectAreaHeight(keyboardHeight);
			getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		}
	}

	@Override
	public void clickGift() {
		startActivity(new Intent(ChatNewActivity.this,
				GiftAvtivity.class));
	}


	/**
	 * getCount includes the header and footer, so count − 1 selects the footer and scrolls past
	 * the last message.
	 */
	public void setListShowLast() {
		binding.chatListview.setSelection(binding.chatListview.getCount() - 1);
	}

	/**
	 * The intercept dialog appears only when the stored pay status is 0.
	 */
	public void needToPay() {
		if (SharePreferenceUtil.getPayStatus() == 0) {
			showInterceptDialog();
		}
	}

	public void derectPay() {
		IntentUtils.startPayH5Activity(this, 1, null, inbox.getUserId());
	}

	@Override
	protected void onDestroy() {
		EventBus.getDefault().unregister(this);
		getContentResolver().unregisterContentObserver(messageObserver);
		getContentResolver().unregisterContentObserver(sincereObserver);
		getContentResolver().unregisterContentObserver(dmxObserver);
		if (chatPresenter != null) {
			chatPresenter.detachView();
		}
		super.onDestroy();
		MyApplication.isChatPage = false;

	}

	@Override
	protected LightPresenter createPresenter() {
		return new LightPresenter();
	}

	@Override
	protected void onStop() {
		super.onStop();
		mediaPlayUtils.stopPlay();
		MessageDao.updateReadState(inbox.getUserId(), false);
		ContactsDao.updateUnreadCountZero(inbox.getUserId(), true);
	}

	/**
	 * Bottom-style messages are held out of the adapter list, the last of each kind winning; "502"
	 * sets the style only while none is set. [text, 500-style, 502-style] gives style "500",
	 * qaBottom the second message and a list of [text]. Messages with no configured type are
	 * skipped but still become lastMsg.
	 */
	public void onGetMsgBack(List<MessageBean> msgBeanList) {
		MessageBean secondLastMsg = null;
		this.messages = msgBeanList;
		// 底部样式消息单独处理，其余消息进入列表
		List<MessageBean> list = new ArrayList<>();
		String viewStyle = "";
		MessageBean lastMsg = null;
		MessageBean templateBottom = null;
		MessageBean qaBottom = null;
		if (CollectionUtils.hasData(msgBeanList)) {
			for (MessageBean msgBean : msgBeanList) {
				lastMsg = msgBean;
				ConfigMessage_MessageType messageType = msgBean.getMessageType();
				if (StringUtils.isEmpty(messageType.getTypeId())) {
					com.dalmerel.common.utils.LogUtil.e(TAG, msgBean.getTypeId() + " onGetMsgBack: 配置文件中无此类型 bye bye");
					continue;
				}
				switch (messageType.getViewStyle()) {
					case "500":
					case "501":
						viewStyle = "500";
						qaBottom = msgBean;
						break;
					case "503":
					case "504":
						viewStyle = "503";
						templateBottom = msgBean;
						break;
					case "703":
						viewStyle = "703";
						qaBottom = msgBean;
						break;
					case "711":
						viewStyle = "711";
						qaBottom = msgBean;
						break;
					case "502":
						if (StringUtil.isEmpty(viewStyle)) {
							viewStyle = "502";
						}
						break;
					default:

						list.add(msgBean);
						break;
				}
			}
			if (msgBeanList.size() >= 2) {
				secondLastMsg = msgBeanList.get(msgBeanList.size() - 2);

				// Runs on the full list, after the split into adapter and bottom messages.
				ChatUtils.insertInterestClickMsg(messages, inbox.getUserId());

			}
		}

		// 1 msg list
		if (adapter == null) {
			adapter = new ChatNewAdapter(binding.chatListview,
					list, this);
			adapter.setSendMessageListener(this);
			adapter.setChatView(this);
			adapter.setPlayUtils(mediaPlayUtils);
			binding.chatListview.setAdapter(adapter);
		} else {
			adapter.setData(list);
			adapter.notifyDataSetChanged();
		}
		// 2 最后一条消息处于输入状态时显示提示
		if (lastMsg != null && !StringUtils.isEmpty(lastMsg.getMessageType().getTypeId())
				&& lastMsg.getMessageType().getInputState() == 1 &&
				System.currentTimeMillis() - lastMsg.getSendTime() < 20000L) {
			binding.navigation.setmCenterTitle("对方输入中...");
			UIUtils.postDelayed(new Runnable() {
				@Override
				public void run() {
					binding.navigation.setmCenterTitle(inbox.getNickName());
				}
			}, 10000L);
		}

		// 底部状态取自最后一条消息，为9时改用倒数第二条消息的状态
		int bottomState;
		// A newest bottom state of 9 falls back to the second-last message's state, so states 9
		// then 6 give 6; with no usable newest message the state is 0, which takes the default
		// input branch.
		if (lastMsg != null && !StringUtil.isEmpty(lastMsg.getMessageType().getTypeId())) {
			bottomState = lastMsg.getMessageType().getBottomState();
			if (bottomState == 9 && secondLastMsg != null) {
				ConfigMessage_MessageType messageType = secondLastMsg.getMessageType();
				if (!StringUtil.isEmpty(messageType.getTypeId())) {
					bottomState = messageType.getBottomState();
				}
			}
		} else {
			bottomState = 0;
		}

		// 展示底部按钮
		setBottomLayout(qaBottom, templateBottom, bottomState, viewStyle);
		if (msgBeanList != null && msgBeanList.size() > 0) {
			LogUtil.i(TAG, "the msg db size is ::" + msgBeanList.size());
			setListShowLast();
		} else {
			LogUtil.i(TAG, "the msg db size is 0!!");
		}
		ChatUtils.processGiftMessage(msgBeanList, this);
	}

	@Override
	public void onSendMessage(MessageBean bean) {
		chatPresenter.sendMesssageImme(bean);
	}

	private void markMessagesRead() {
		// Reads messages newer than the inbox's last read time, logs each as looked at, then moves
		// the read time to the last element's send time and saves it; exceptions are only printed.
		new AsyncTask<Void, Void, Void>() {

			@Override
			protected Void doInBackground(Void... params) {
				try {
					ArrayList<MessageBean> msgList = MessageDao.sum(UIUtils.getContentResolver(), inbox.getUserId(), inbox.getLastReadedTime());
					if (msgList != null && msgList.size() > 0) {
						LogUtil.i("statisticsLookedMsg", "the msgList size " + msgList.size());
						for (MessageBean messageBean : msgList) {
							if (messageBean != null) {
								UmsAgentManager.lookedMsg(messageBean.getTypeId(), messageBean.getReceiveId(), messageBean.getSendId());
							}
						}
						MessageBean updateTimeBean = msgList.get(msgList.size() - 1);
						inbox.setLastReadedTime(updateTimeBean.getSendTime());
						ContactsDao.updateLastReadedTime(inbox);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				return null;
			}
		}.executeOnExecutor(ThreadManager.getShortPool().getPool());

	}


	public void showInterceptDialog() {
		// If any message is a gift-man message, only the pay option is offered; otherwise the
		// cancel button, labelled for a gift trial, opens the gift panel instead.
		boolean sendGiftSuccess = false;
		if (CollectionUtils.hasData(messages)) {
			for (MessageBean messageBean : messages) {
				if (ChatUtils.isGiftManMessage(messageBean.getTypeId())) {
					sendGiftSuccess = true;
				}
			}
		}
		if (sendGiftSuccess) {
			DialogUtils.showInterceptDialogFragment(null,
					null, "会员畅聊", new MyDialogListener() {
						@Override
						public void onCancel() {

						}

						@Override
						public void onConfirm(DialogFragment fragment) {
							derectPay();
						}
					}, getSupportFragmentManager());
		} else {
			DialogUtils.showInterceptDialogFragment(null, "礼物试聊", "会员畅聊", new MyDialogListener() {
				@Override
				public void onCancel() {
					openGift();
				}

				@Override
				public void onConfirm(DialogFragment fragment) {
					derectPay();
				}
			}, getSupportFragmentManager());
		}
	}

	public void onSendMessageSuccess() {
		// Marks the conversation shown only when the partner has sent at least one message and
		// some message is not yet shown; an empty list does nothing.
		if (CollectionUtils.hasData(messages)) {
			//1 没有收到过对方的消息（发送者都是自己）时不处理
			boolean hasReceive = false;
			for (MessageBean msg : messages) {
				if (!msg.getSendId().equals(UserPreference.getUserId())) {
					hasReceive = true;
					break;
				}
			}
			if (!hasReceive) return;
			//2 所有消息都已显示时不处理
			boolean hasUnshown = false;
			for (MessageBean msg : messages) {
				if (msg.getIsShow() != 1) {
					hasUnshown = true;
					break;
				}
			}
			if (!hasUnshown) return;
			MessageDao.updateShow(inbox.getUserId(), UserPreference.getUserId(), true, false);
			ContactsDao.updateShow(inbox.getUserId(), true, false);
		}
	}

	@Override
	public void onSendLightMessageSuccess() {
		SincereWordStateDao.deleteByBean(this, sincereWordState.getId() + "");
		LogInPresenter.loadUserDatas();
		if (SharePreferenceUtil.getLightSupplyAccessShow(MyApplication.getInstance().getUserView().getUserId()) == 1) {
			startActivity(new Intent(this, LightSupplyAccessGuideActivity.class));
			SharePreferenceUtil.saveLightSupplyAccessShow(MyApplication.getInstance().getUserView().getUserId(), 0);
		}
	}

	@Override
	public void openGift() {
		inputHolder.getInputBox().openGift();
	}

	@Override
	public void messageReport() {
		clickReport();
	}

	public void onSendMessageCallbackBeforProcess() {
		if (templateWordHolder !=
				null) {
			templateWordHolder.resetProcessing();
		}
	}

	@Override
	public void pullBlack() {
		DialogUtils.showDialogFragment("确定要屏蔽当前用户吗？", new MyDialogListener() {
			@Override
			public void onConfirm(DialogFragment fragment) {
				fragment.dismiss();
				if (getRelationShipAJP() != null) {
					DialogUtils.showProgressFragment(null, getSupportFragmentManager());
					if (getRelationShipAJP().getIsBlackList() == 1) {
						spacePresenter.pullBlack2(inbox.getUserId(), 0);
					} else {
						spacePresenter.pullBlack2(inbox.getUserId(), 1);
					}
				}
			}

			@Override
			public void onCancel() {
			}
		}, getSupportFragmentManager());
	}

	@Override
	public void clickReport() {
		if (reportPopup == null) {
			reportPopup = DialogUtils.getPopubReport(new DialogUtils.OnReportListener() {
				@Override
				public void onReport(int reason) {
					DialogUtils.showProgressFragment(null, getSupportFragmentManager());
					spacePresenter.report(reason, inbox.getUserId(), inbox.getNickName());
				}
			});
			reportPopup.showAtLocation(binding.getRoot(),
					Gravity.CENTER, 0, 0);
		} else {
			if (!reportPopup.isShowing()) {
				reportPopup.showAtLocation(binding.getRoot(),
						Gravity.CENTER, 0, 0);
			}
		}
	}

	@Override
	public void cancelAttend() {

	}

	/**
	 * Every report or block result re-fetches the relation status so getRelationShipAJP reflects
	 * the change.
	 */
	final class SpaceCallback extends SpacePresenterWrap {
		@Override
		public void onGetRelationShipStatusSuccess(RelationShipStatusResponse response) {
			relationShipStatus = response;
		}

		@Override
		public void onReportSuccess() {
			DialogUtils.closeProgressFragment();
			UIUtils.showToastSafe("举报成功");
			spacePresenter.getRelationShipStatus(inbox.getUserId());
		}

		@Override
		public void onReportFail(CommonResponse commonResponse) {
			DialogUtils.closeProgressFragment();
			spacePresenter.getRelationShipStatus(inbox.getUserId());
			if (commonResponse != null && !StringUtils.isEmpty(commonResponse.getErrorMsg())) {
				UIUtils.showToastSafe(commonResponse.getErrorMsg());
			} else {
				UIUtils.showToastSafe("举报失败");
			}
		}

		@Override
		public void onPullblackSuccess() {
			DialogUtils.closeProgressFragment();
			if (getRelationShipAJP().getIsBlackList() == 1) {
				UIUtils.showToastSafe("取消屏蔽成功");
			} else {
				UIUtils.showToastSafe("屏蔽成功");
			}
			spacePresenter.getRelationShipStatus(inbox.getUserId());
		}

		@Override
		public void onPullblackFail() {
			DialogUtils.closeProgressFragment();
			if (getRelationShipAJP().getIsBlackList() == 1) {
				UIUtils.showToastSafe("取消屏蔽失败");
			} else {
				UIUtils.showToastSafe("屏蔽失败");
			}
			spacePresenter.getRelationShipStatus(inbox.getUserId());
		}
	}

	public void forbiddenGiftIcon() {
		giftForbidden = true;
	}

	public RelationShipStatusResponse getRelationShipAJP() {
		return relationShipStatus;
	}

	public void onlineCallback() {


	}

	public void shouldGiftDialog() {
		// Skipped when already shown in this instance, when the preference is set, or when the
		// activity is destroyed. Cancel saves the preference permanently, while confirm sends a
		// gift without saving it.
		if (giftGuideShown) return;
		if (SharePreferenceUtil.getBoolean(UserPreference.getUserId() + "giftGuid", false)) {
			return;
		}
		giftGuideShown = true;
		if (isDestroyedCompatible()) return;
		final SendOneGiftNoWriteDialog dialog = SendOneGiftNoWriteDialog.newInstance();
		dialog.setBtnCancleText("免费也不送");
		dialog.setBtnConfirmText("免费试送");
		dialog.setListener(new CommonDialogListener() {
			@Override
			public void onCancel(DialogFragment fragment) {
				SharePreferenceUtil.
						saveBoolean(UserPreference.getUserId() + "giftGuid", true);
				dialog.dismiss();
			}

			@Override
			public void onConfirm(DialogFragment fragment) {
				new SayHiPresenter(ChatNewActivity.this, false, 5).
						sayHiWithGift(Long.parseLong(inbox.getUserId()), 58, "");
				dialog.dismiss();
			}
		});
		dialog.show(getSupportFragmentManager(), "");
	}

	@Override
	protected void onPause() {
		super.onPause();
		Recorder.getInstance().stop();
	}

	public void showDiableSendMsgDialog(String content) {
		// Confirming this dialog closes the chat screen.
		ImageOneButtonDialog dialog = ImageOneButtonDialog.newInstance();
		dialog.setImg(R.drawable.pop_pic_bg6);
		dialog.setContent(content);
		dialog.setBtnConfirmText("确定");
		dialog.setListener(new CommonDialogListener() {
			@Override
			public void onCancel(DialogFragment fragment) {

			}

			@Override
			public void onConfirm(DialogFragment fragment) {
				ChatNewActivity.this.finish();
			}
		});
		dialog.show(getSupportFragmentManager(), "");
	}
}
