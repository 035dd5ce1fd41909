/*
 * Shows a form for posting a date invitation and sends it through DateSendInvitationPresenter. The
 * date type and time come back from DateSelectActivity, the description and question are typed
 * with length caps, and optional media arrives from three sources: photos in the shared
 * Constants.mSelectedImage list, a voice recording returned to onActivityResult, or a rendered
 * video posted on EventBus. Every input change calls updateSendButton to restyle the send button.
 * On send, the fields are checked and copied into sendDateBean. A video is uploaded first and the
 * form follows from setVideoData; other media go straight to sendDate, and sendSuccess closes the
 * screen.
 */
package com.midenix.peanut.date.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.duanqu.qupaicustomuidemo.VideoRenderEnd;
import com.dalmerel.common.utils.StringUtils;
import com.dalmerel.common.utils.UIUtils;
import com.midenix.peanut.R;
import com.midenix.peanut.date.bean.SendDateBean;
import com.midenix.peanut.date.presenter.DateSendInvitationPresenter;
import com.midenix.peanut.date.view.IDateSendInvitationView;
import com.midenix.peanut.date.view.SelectFansView;
import com.midenix.peanut.date.view.SendInvitationMediaView;
import com.midenix.peanut.model.response.PutTopicContentNewResponse;
import com.midenix.peanut.util.Constants;
import com.midenix.peanut.util.DialogUtils;
import com.midenix.peanut.util.LogUtil;
import com.midenix.peanut.view.activityimpl.BaseActivity;
import com.midenix.peanut.view.widget.NavigationBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DateSendInvitationActivity extends BaseActivity implements
		View.OnClickListener, IDateSendInvitationView {

	private NavigationBar navigationBar;
	private TextView dateTypeContent;// 约会类型
	private TextView timeContent;// 时间
	private RelativeLayout dateTypeLayout;// 约会类型选择
	private RelativeLayout timeLayout;// 约会时间选择
	private EditText descriptionEdit;// 描述
	TextView descriptionLimit;// 描述字数限制
	private EditText questionEdit;// 约会题目
	TextView questionHint;// 约会题目限制
	private SendInvitationMediaView mediaView;// 上传图片、音频、视频
	private SelectFansView fansView;// @粉丝
	private Button sendButton;
	/**
	 * One instance lives for the whole screen; media results fill in its width, height, duration
	 * and frame path as they arrive, and the text fields are copied in only when send passes
	 * validation.
	 */
	private SendDateBean sendDateBean;

	/**
	 * Only REQUEST_CODE_PHOTO is compared against in onActivityResult here; picker results use 16
	 * and the recording result uses 153.
	 */
	public static final int REQUEST_CODE_PHOTO = 17;
	public static final int REQUEST_CODE_AUDIO = 18;
	public static final int REQUEST_CODE_VIDEO = 19;
	/**
	 * Starts at 0 and is overwritten by the media view callback or by a media result: 1 after
	 * photos, 2 after a recording, 3 after a video; copied to sendDateBean.type and picks
	 * sendVideo over sendDate.
	 */
	int mediaType;
	/**
	 * Holds the local file of the recording or rendered video; null until one arrives and reset to
	 * empty by the media view callback.
	 */
	String mediaPath;

	private DateSendInvitationPresenter sendInvitationPresenter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_send_invitation);
		// Registering here lets onOutPutVideoSuccess receive render events while the screen
		// exists; it is paired with the unregister in onDestroy.
		EventBus.getDefault().register(this);
		navigationBar = (NavigationBar) findViewById(R.id.invitation_navigationbar);
		dateTypeContent = (TextView) findViewById(R.id.invitation_select_date_content);
		timeContent = (TextView) findViewById(R.id.invitation_select_time_content);
		dateTypeLayout = (RelativeLayout) findViewById(R.id.invitation_select_date_type);
		timeLayout = (RelativeLayout) findViewById(R.id.invitation_select_time);
		descriptionEdit = (EditText) findViewById(R.id.invitation_date_description);
		// Enlarges the description field's touch target by 30dp so taps just outside it still
		// focus it.
		UIUtils.expandViewTouchDelegate(descriptionEdit, 0, UIUtils.dip2px(30), 0, 0);
		descriptionLimit = (TextView) findViewById(R.id.invitation_date_description_limit);
		questionEdit = (EditText) findViewById(R.id.invitation_question_edit);
		questionHint = (TextView) findViewById(R.id.invitation_question_edit_hint);
		mediaView = (SendInvitationMediaView) findViewById(R.id.send_invitation_media_show);
		mediaView.setPhotoCount(3);
		sendButton = (Button) findViewById(R.id.invitation_send);
		fansView = (SelectFansView) findViewById(R.id.invitation_select_fans);
		navigationBar.setLeftBtnOnClickListener(this);
		dateTypeLayout.setOnClickListener(this);
		timeLayout.setOnClickListener(this);
		// The length filter rejects characters past 30, so the counter below can never go above
		// 30/30.
		descriptionEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
		descriptionEdit.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Typing "hello" shows 5/30; every edit also rechecks whether the send button
				// should look enabled.
				descriptionLimit.setText(s.length() + "/30");
				updateSendButton();
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		questionEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
		questionEdit.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				questionHint.setText(s.length() + "/15");
				updateSendButton();
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		// When the media view reports a new type, the old path is cleared so it is not sent with
		// the new media kind.
		mediaView.setmCallback(new SendInvitationMediaView.TypeCallback() {

			@Override
			public void callback(int show) {
				mediaType = show;
				mediaPath = "";
			}
		});
		sendButton.setOnClickListener(this);
		sendDateBean = new SendDateBean();
		// The presenter reports back through the IDateSendInvitationView methods setVideoData and
		// sendSuccess.
		sendInvitationPresenter = new DateSendInvitationPresenter(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
		// The selected-photo list is static and shared, so it is emptied here to keep these photos
		// from showing up on the next screen that uses it.
		if (Constants.mSelectedImage != null) {
			Constants.mSelectedImage.clear();
		}
	}

	/**
	 * Only events tagged "lover_letter_video" are taken; they store the video path, first frame,
	 * size and duration, and set mediaType to 3 so send goes through the upload path.
	 */
	@Subscribe
	public void onOutPutVideoSuccess(VideoRenderEnd mEmbedVideoEnd) {
		if ("lover_letter_video".equals(mEmbedVideoEnd.mVideoOutPut.getRequestTag())) {
			if (mEmbedVideoEnd.mVideoOutPut != null) {
				LogUtil.i(TAG, mEmbedVideoEnd.mVideoOutPut.toString());
				mediaPath = mEmbedVideoEnd.mVideoOutPut.getPath();
				mediaView.setPathAndVideoFramePath(mediaPath, mEmbedVideoEnd.mVideoOutPut.getImgPath());
				sendDateBean.width = mEmbedVideoEnd.mVideoOutPut.getWidth();
				sendDateBean.height = mEmbedVideoEnd.mVideoOutPut.getHeight();
				sendDateBean.mediaTime = mEmbedVideoEnd.mVideoOutPut.getTime();
				sendDateBean.firstFramePath = mEmbedVideoEnd.mVideoOutPut.getImgPath();
				mediaType = 3;
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.navi_left_btn:
				finish();
				break;
			case R.id.invitation_select_date_type:
				// The argument tells DateSelectActivity what to offer; it echoes it back as the
				// "type" extra, which onActivityResult uses to pick the label to fill.
				startSelectActivity(1);
				break;
			case R.id.invitation_select_time:
				startSelectActivity(2);
				break;
			case R.id.invitation_send:
				// Checks stop at the first gap in the order type, time, description, question,
				// with one toast each; an unpicked type or time is detected by its label still
				// equalling the placeholder string.
				boolean formComplete = true;
				if (dateTypeContent.getText().toString().equals(UIUtils.getString(R.string.invitation_select_date_content_t2))) {
					formComplete = false;
					UIUtils.showToast("请填写约会类型");
				} else if (timeContent.getText().toString().equals(UIUtils.getString(R.string.invitation_select_time_content_t2))) {
					formComplete = false;
					UIUtils.showToast("请填写约会时间");
				} else if (StringUtils.isEmpty(descriptionEdit.getText().toString())) {
					formComplete = false;
					UIUtils.showToast("请填写描述文字内容");
				} else if (StringUtils.isEmpty(questionEdit.getText().toString())) {
					formComplete = false;
					UIUtils.showToast("请填写邀约问题");
				}
				if (formComplete) {
					sendDateBean.dateType = dateTypeContent.getText().toString();
					sendDateBean.time = timeContent.getText().toString();
					sendDateBean.description = descriptionEdit.getText().toString();
					sendDateBean.question = questionEdit.getText().toString();
					sendDateBean.fens = fansView.getFlag();
					sendDateBean.type = mediaType;
					// A video must be uploaded before the form: the presenter hands the upload
					// result to setVideoData, which sends the form. Other types send at once with
					// mediaPath, which may be null or empty when there is no media.
					if (mediaType == 3) {
						DialogUtils.showProgressFragment("", getSupportFragmentManager());
						sendInvitationPresenter.sendVideo(mediaPath, sendDateBean);
					} else {
						DialogUtils.showProgressFragment("", getSupportFragmentManager());
						sendInvitationPresenter.sendDate(mediaPath, sendDateBean);
					}
				}
				break;
			default:
				break;
		}
	}

	// 开始选择界面
	private void startSelectActivity(int type) {
		// Request code 16 is the one onActivityResult matches for picker results.
		Intent intent = new Intent(DateSendInvitationActivity.this,DateSelectActivity.class);
		intent.putExtra("type", type);
		startActivityForResult(intent, 16);
	}

	// 根据输入内容更新发送按钮样式
	final void updateSendButton() {
		// Uses the same four conditions as the send check; the grey style only signals that
		// something is missing, and onClick still validates independently.
		if (dateTypeContent.getText().toString().equals(UIUtils.getString(R.string.invitation_select_date_content_t2)) || timeContent.getText().toString().equals(UIUtils.getString(R.string.invitation_select_time_content_t2)) || StringUtils.isEmpty(descriptionEdit.getText().toString()) || StringUtils.isEmpty(questionEdit.getText().toString())) {
			sendButton.setBackgroundColor(UIUtils.getColor(R.color.color_eaeaea));
			sendButton.setTextColor(UIUtils.getColor(R.color.C3));
		} else {
			sendButton.setBackgroundResource(R.drawable.send_date_invitation_bottom_btn);
			sendButton.setTextColor(UIUtils.getColor(R.color.C5));
		}
	}

	// 选择类型、时间、图片或录音后的回调
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A null intent leaves the form unchanged. A "type" extra of 1 fills the date type and 2
		// fills the time; any other value, including the default 0, is ignored.
		if (requestCode == 16) {
			if (data != null) {
				int type = data.getIntExtra("type", 0);
				String content = data.getStringExtra("content");
				if (type == 1) {
					dateTypeContent.setText(content);
					updateSendButton();
				} else if (type == 2) {
					timeContent.setText(content);
					updateSendButton();
				}
			}
		} else if (requestCode == REQUEST_CODE_PHOTO) {
			// Switches to photo mode only when the shared selection holds at least one image.
			if (Constants.mSelectedImage != null && Constants.mSelectedImage.size() > 0) {
				mediaView.setShowType(1);
				mediaType = 1;
			}
		} else if (requestCode == 153) {
			if(data != null){
				// A missing voice_length extra stores -1 as the duration; KEY_RESULT carries the
				// recording's file path.
				sendDateBean.mediaTime = data.getIntExtra("voice_length",-1);
				mediaPath = data.getStringExtra("KEY_RESULT");
				mediaView.setPath(mediaPath);
				mediaView.setShowType(3);
				mediaType = 2;
			}
		}
	}

	@Override
	public void setVideoData(PutTopicContentNewResponse putTopicContentNewResponse) {
		// Expects exactly two entries, with the video at index 0 and its first-frame image at
		// index 1; any other count sends nothing.
		if (putTopicContentNewResponse.getVideoData().size() == 2) {
			sendDateBean.width = putTopicContentNewResponse.getVideoData().get(0).getWidth();
			sendDateBean.height = putTopicContentNewResponse.getVideoData().get(0).getHeight();
			sendDateBean.firstFramePath = putTopicContentNewResponse.getVideoData().get(1).getPath();
			sendDateBean.path = putTopicContentNewResponse.getVideoData().get(0).getPath();
			sendDateBean.mediaTime = putTopicContentNewResponse.getVideoData().get(0).getPlayTime();
			sendDateBean.mediaId = String.valueOf(putTopicContentNewResponse.getVideoData().get(0).getGuid());
			// The path is passed empty because the uploaded video is now referenced by path and
			// mediaId inside the bean.
			sendInvitationPresenter.sendDate("",sendDateBean);
		}
	}

	@Override
	public void finish() {
		super.finish();
		// peekDecorView returns null before a window exists, so the keyboard is hidden only when
		// there is a window token to use.
		View view = getWindow().peekDecorView();
		if (view != null) {
			InputMethodManager inputmanger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
		// Stops any voice preview in the media view so playback does not continue after the screen
		// closes.
		mediaView.stopMediaVoice();
	}

	@Override
	public void sendSuccess() {
		DialogUtils.closeProgressFragment();
		UIUtils.showToast("发布成功，感兴趣的人会私聊你哦！");
		// Resets the shared DATE_DOT_COUNT, and the caller receives result code 4457 only on this
		// success path.
		Constants.DATE_DOT_COUNT = -1;
		setResult(4457);
		finish();
	}
}
