/*
 * Runs a timed match countdown. EncounterService broadcasts the remaining time locally, and each
 * broadcast updates a seconds label and a CustomProgressBar. When the time reaches zero, the
 * chosen candidate's chat opens, or the screen closes if none was chosen. Candidates come from the
 * shared Constants.meetDetails list and are shown in a MeetDetailAdapter3 gallery that reports the
 * picked item back through Observer. Until candidates exist, a placeholder animates every three
 * seconds and the open button stays disabled.
 */
package com.midenix.peanut.encounter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.DefaultCallBack;
import com.dalmerel.net.HttpException;
import com.dalmerel.utils.UserPreference;
import com.midenix.peanut.R;
import com.midenix.peanut.application.MyApplication;
import com.midenix.peanut.dao.MessageContract;
import com.midenix.peanut.dao.MessageDao;
import com.midenix.peanut.dao.RelationDao;
import com.midenix.peanut.model.bean.MeetDetail;
import com.midenix.peanut.model.bean.MessageBean;
import com.midenix.peanut.model.bean.MessageView;
import com.midenix.peanut.model.bean.RelationBean;
import com.midenix.peanut.model.bean.User;
import com.midenix.peanut.net.NetworkDataApi;
import com.midenix.peanut.util.Constants;
import com.midenix.peanut.util.IntentUtils;
import com.midenix.peanut.util.LogUtil;
import com.midenix.peanut.util.SharePreferenceUtil;
import com.midenix.peanut.util.UmsAgentManager;
import com.midenix.peanut.view.activityimpl.BaseActivity;
import com.midenix.peanut.view.widget.NavigationBar;
import com.midenix.peanut.view.widget.PagerGallery;

import java.util.Observable;
import java.util.Observer;

/**
 * Observer receives the gallery's selection; OnClickListener handles the back and open buttons.
 */
public class EncounterMeetActivity extends BaseActivity implements View.OnClickListener, Observer {
	/**
	 * Action of the local countdown broadcasts; the receiver reads the remaining time from the
	 * "time" long extra.
	 */
	public static final String ACTION = "com.encounter.service";
	/**
	 * Separator placed between the user id and the candidate id in the preference key written by
	 * setMeetFemale.
	 */
	public static final String FLAG = "__==_=_=";

	private NavigationBar navBar;
	private Button openButton;
	private TextView playCountText;
	private RotateView noPersonView;
	private PagerGallery pagerGallery;
	private CustomProgressBar progressBar;
	private TextView countTimeText;

	private float progressValue;

	private RelativeLayout showLayout;
	private PushToManReceiver pushReceiver;
	private MeetDetailAdapter3 adapter;
	private MeetDetail selectedDetail;
	private EncounterMeetPresenter meetPresenter;
	/**
	 * Becomes true once the gallery is shown or the activity is destroyed; the placeholder
	 * animation loop stops when it sees true.
	 */
	private boolean adapterShown;
	/**
	 * Full countdown length of 90 seconds; updateCountdown divides the broadcast time by it to
	 * position the bar.
	 */
	private int totalDurationMs = 90 * 1000;

	final class PushToManReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			// Only the push action swaps in the gallery and enables the open button.
			if ("ACTION_PUSH_TO_MAN".equals(intent.getAction())) {
				showMeetAdapter();
				styleButton(openButton, true);
			}
		}
	}

	private static void styleButton(Button button, boolean yes) {
		button.setClickable(yes);
		if (yes) {
			button.setBackgroundResource(R.drawable.encounter_btn_bg_nor);
			button.setTextColor(UIUtils.getColor(R.color.C5));
		} else {
			button.setBackgroundResource(R.drawable.encounter_start_btn_noclick);
			button.setTextColor(UIUtils.getColor(R.color.C6));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_encounter_meet);
		meetPresenter = new EncounterMeetPresenter(this);
		navBar = (NavigationBar) findViewById(R.id.navigation);

		openButton = (Button) findViewById(R.id.encounter_open_btn);
		playCountText = (TextView) findViewById(R.id.encounter_play_count);
		noPersonView = (RotateView) findViewById(R.id.encounter_no_person);
		countTimeText = (TextView) findViewById(R.id.encounter_count_time);

		LinearLayout layout1 = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.encounter_no_person_1, null);
		LinearLayout layout2 = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.ecounter_no_person_2, null);

		pagerGallery = (PagerGallery) findViewById(R.id.encounter_pagerGallery);
		progressBar = (CustomProgressBar) findViewById(R.id.encounter_progressbar);

		noPersonView.addViews(layout1, layout2);
		showLayout = (RelativeLayout) findViewById(R.id.show_layout);
		// Restores a countdown already in progress from the shared value, so the label and bar are
		// set before the next broadcast arrives.
		if (Constants.mProgress > 0) {
			updateCountdown(Constants.mProgress);
		}

		navBar.setLeftBtnOnClickListener(this);
		openButton.setOnClickListener(this);

		// Starts in the placeholder state; below, it is replaced if candidates are already
		// waiting.
		showState(2);

		// If the encounter task is already running, the online count resumes from the shared value
		// instead of being requested again with the intent's topic extra.
		if (Constants.ENCOUNTER_TASK_RUN) {
			meetPresenter.startOnlineCount(Constants.onlineCount);
		} else {
			Intent intent = getIntent();
			String topic = intent != null ? intent.getStringExtra("topic") : "";
			meetPresenter.getOnlineCount(topic);
		}

		pushReceiver = new PushToManReceiver();
		IntentFilter filter = new IntentFilter();
		filter.addAction("ACTION_PUSH_TO_MAN");
		// Global receiver for the push action, matched by unregisterReceiver in onDestroy.
		registerReceiver(pushReceiver, filter);
		IntentFilter countDownFilter = new IntentFilter(ACTION);
		// Service 中 发送 Android 广播
		LocalBroadcastManager.getInstance(this).registerReceiver(countDownReceiver, countDownFilter);
		Intent service = new Intent(this, EncounterService.class);
		startService(service);

		// Existing candidates pre-select the first one, so the open button works before the user
		// picks another in the gallery.
		if (Constants.meetDetails.size() > 0) {
			selectedDetail = Constants.meetDetails.get(0);
			showMeetAdapter();
			styleButton(openButton, true);
		} else {
			scheduleNoPersonAnimation();
			styleButton(openButton, false);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		meetPresenter.stopOnlineShow();
		// Ends the no-person animation loop at its next run.
		adapterShown = true;
		// The countdown receiver is unregistered through LocalBroadcastManager to match how it was
		// registered.
		LocalBroadcastManager.getInstance(this).unregisterReceiver(countDownReceiver);
		unregisterReceiver(pushReceiver);
	}

	/**
	 * Re-posts itself every 3000 ms while adapterShown is false. The flag is checked again when
	 * the runnable fires, so setting it stops the loop within one interval.
	 */
	private void scheduleNoPersonAnimation() {
		if (!adapterShown) {
			UIUtils.postDelayed(new Runnable() {
				@Override
				public void run() {
					if (!adapterShown) {
						noPersonView.startAnimation();
						scheduleNoPersonAnimation();
					}
				}
			}, 3000);
		}
	}

	private void showMeetAdapter() {
		// Set before the empty check, so the placeholder loop stops even when there is no data to
		// show.
		adapterShown = true;
		showState(1);
		if (Constants.meetDetails == null || Constants.meetDetails.size() == 0)
			return;
		// The adapter is built once, with this activity as its only observer; later calls only
		// replace its data and refresh it.
		if (adapter == null) {
			adapter = new MeetDetailAdapter3(this, pagerGallery);
			adapter.deleteObservers();
			adapter.setDatas(Constants.meetDetails);
			adapter.addObserver(this);
			pagerGallery.setAdapter(adapter);
		} else {
			adapter.setDatas(Constants.meetDetails);
			adapter.notifyDataSetChanged();
		}

	}

	/**
	 * State 1 shows the gallery and detaches the placeholder from showLayout. State 2 shows the
	 * placeholder but does not re-add it once detached. Other values change nothing.
	 */
	private void showState(int state) {
		if (state == 1) {
			noPersonView.setVisibility(View.INVISIBLE);
			pagerGallery.setVisibility(View.VISIBLE);
			showLayout.removeView(noPersonView);
		} else if (state == 2) {
			pagerGallery.setVisibility(View.GONE);
			noPersonView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Negative counts are shown as their absolute value. The spans start at index 3, just after
	 * the three-character prefix, and cover the digits: for 128 they colour and enlarge characters
	 * 3 to 5.
	 */
	public void setPlayEncounterCount(long count) {
		if (count < 0) {
			count = -count;
		}
		String msg = "现在有" + count + "人玩偶遇";
		int numLengths = String.valueOf(count + "").length();
		SpannableString spanString = new SpannableString(msg);
		spanString.setSpan(new ForegroundColorSpan(Color.parseColor("#ff6138")), 3, 3 + numLengths, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		spanString.setSpan(new AbsoluteSizeSpan(UIUtils.dip2px(16)), 3, 3 + numLengths, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		playCountText.setText(spanString);
		playCountText.setVisibility(View.VISIBLE);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.navi_left_btn:
			finish();
			break;
		case R.id.encounter_open_btn:

			openChatWithMeetDetail();

			break;
		}
	}

	/**
	 * Does nothing without a selected candidate. The shared Constants state is cleared first; the
	 * candidate's fields still come from selectedDetail, which keeps its own reference to the
	 * object.
	 */
	private void openChatWithMeetDetail() {
		if (selectedDetail != null) {
			Constants.onlineCount = 0;
			Constants.selectMeetDetail = null;
			Constants.meetDetails.clear();
			String meetManId = selectedDetail.getUid();
			String avatar = selectedDetail.getUserIcon();
			String netName = selectedDetail.getNickName();
			UmsAgentManager.selectfemaleInMeetActivity(meetManId);
			setMeetFemale(meetManId);
			String receivedId = UserPreference.getUserId();
			// Builds a hidden incoming message from the candidate to the current user, with fixed
			// content and type "15005", and stores it locally.
			MessageBean meetMsg = new MessageBean();
			meetMsg.setMsgId("" + System.currentTimeMillis());
			meetMsg.setSendId(meetManId);
			meetMsg.setReceiveId(receivedId);
			meetMsg.setNickName(netName);
			meetMsg.setAvatar(avatar);
			meetMsg.setContent("相识偶遇,缘于偶遇");
			meetMsg.syncSendTime(System.currentTimeMillis());
			meetMsg.setTypeId("15005");
			meetMsg.setIsCreateByMyself(false);
			meetMsg.setIsShow(0);
			MessageDao.insertMsg(meetMsg, false, false);
			// Saves a relation for the candidate with free count 3 and source 70.
			RelationBean relationBean = new RelationBean();
			relationBean.setFreeCount(3);
			relationBean.setSource(70);
			RelationDao.save(UIUtils.getContext(), meetManId, relationBean);

			// Opens the chat, then stops the countdown service so no further ticks arrive. It then
			// reports the choice to the server, whose callback only logs the outcome.
			IntentUtils.toChat(this, meetManId, avatar, netName, "meet");
			Intent intent = new Intent(this, EncounterService.class);
			stopService(intent);
			// 标记已经选择邂逅妹
			NetworkDataApi.selectMeetFemale(meetManId, new DefaultCallBack() {
				@Override
				public boolean onSuccess(String url, Object response) {

					if (response != null && response instanceof BaseResponse && ((BaseResponse) response).isSuccessful()) {

						LogUtil.i(EncounterMeetActivity.this.TAG, "selectMeetFemale 成功 !");
					} else {
						LogUtil.i(EncounterMeetActivity.this.TAG, "selectMeetFemale 失败 !");

					}
					return super.onSuccess(url, response);
				}

				@Override
				public boolean onFailure(String url, HttpException e) {
					LogUtil.i(EncounterMeetActivity.this.TAG, "selectMeetFemale 失败 !");
					return super.onFailure(url, e);
				}
			});
			// Closes this screen after a 200 ms delay on the UI handler.
			UIUtils.getHandler().postDelayed(new Runnable() {
				@Override
				public void run() {
					finish();
				}
			}, 200);

		}
	}

	/**
	 * Records the choice only for a user whose sex field is 0, as a true boolean under the key
	 * userId + FLAG + candidate id.
	 */
	public static void setMeetFemale(final String meetManId) {
		User user = MyApplication.getInstance().getUser_2();
		// 性别为 0 时记录已选择的对象
		if (user != null && user.getSex() == 0) {
			SharePreferenceUtil.saveBoolean(user.getUserId() + FLAG + meetManId, true);
		}
	}

	// 添加一个空的会话
	public static void insertEmptyConversation(Context ctx, String meetManId, String avatar, String nickName) {
		// Creates a visible conversation of message type "12" from the current user to the
		// candidate, through MessageContract and the given context's content resolver.
		MessageView messageView = new MessageView();
		messageView.setMsgType("12");
		messageView.setSendTime(System.currentTimeMillis());
		messageView.setIsCreateByMyself(true);
		messageView.setSendId(MyApplication.getInstance().getUser_2().getUserId());
		messageView.setReceiveId(meetManId);
		messageView.setAvatar(avatar);
		messageView.setNickName(nickName);
		messageView.setIsShow(1);
		MessageContract.createConversation(messageView, ctx.getContentResolver());
	}

	@Override
	public void update(Observable observable, Object data) {
		// Called when the adapter notifies its observers; data must be a MeetDetail, or the cast
		// throws ClassCastException.
		selectedDetail = (MeetDetail) data;
	}

	/**
	 * Converts the broadcast time to whole seconds. The percentage is time / 90000, and
	 * multiplying back and dividing by 1000 gives time / 1000. So 45000 shows "45" and sets the
	 * bar to 1000 × (1 − 0.5) = 500.
	 */
	private void updateCountdown(long progressMs) {
		if (progressMs >= 0) {
			float percentage = (progressMs + 0.0f) / totalDurationMs;
			int totalSeconds = (int) (percentage * totalDurationMs / 1000.0f);
			if (totalSeconds >= 0) {
				// A time already equal to its seconds value, such as 0, skips the label update.
				// Times from 1 to 999 become 0 here and end the countdown below.
				if (totalSeconds != progressMs) {
					progressMs = totalSeconds;
					// At 15 seconds the candidate list is requested once, and only if none has
					// arrived; the flag is cleared only after a request is made.
					if (canFetchMeetFemale && progressMs == 15) {
						if (Constants.meetDetails == null || Constants.meetDetails.size() == 0) {
							meetPresenter.getMeetFemaleList();
							canFetchMeetFemale = false;
						}
					}
					countTimeText.setText(String.format("%02d", progressMs));
				}
			}
			// At zero the countdown ends; the bar is updated only for non-zero times.
			if (progressMs == 0) {
				if (selectedDetail != null) {
					openChatWithMeetDetail();
				} else {
					finish();
				}
			} else {
				progressValue = 1000 * (1 - percentage);
				progressBar.setProgress(progressValue);
			}
		}
	}

	/**
	 * Guards the single candidate-list request made at 15 seconds.
	 */
	boolean canFetchMeetFemale = true;

	BroadcastReceiver countDownReceiver = new BroadcastReceiver() {
		/**
		 * 在指定的频道内接收广播（跟 Service 中发送广播指定的频道一致）
		 */
		@Override
		public void onReceive(Context context, Intent intent) {
			// A missing extra reads as 0, which ends the countdown at once.
			long progressMs = intent.getLongExtra("time", 0);
			updateCountdown(progressMs);
		}
	};
}
