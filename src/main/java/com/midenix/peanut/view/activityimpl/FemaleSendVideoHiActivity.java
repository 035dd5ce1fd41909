/*
 * Lets a user record a short video, pick one of three server-supplied template messages, and
 * return the video's URLs and the message to the calling screen. onCreate fetches templates,
 * starts recording through IntentUtils.commonRecordVideo, and registers a receiver on the
 * application context for the upload-success broadcast. That broadcast supplies the first-frame
 * and video URLs: if either is empty the screen closes, otherwise a preview is shown. Once a video
 * URL is known, Send returns the URLs and the chosen message with RESULT_OK, and onDestroy
 * unregisters the receiver.
 */
package com.midenix.peanut.view.activityimpl;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.TextView;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.image.ImageLoader;
import com.quabevo.hymvideoview.CustomVideoView;
import com.midenix.peanut.R;
import com.midenix.peanut.application.MyApplication;
import com.midenix.peanut.model.bean.TemplateObjItem;
import com.midenix.peanut.presenter.AuthContentPresenter;
import com.midenix.peanut.util.IntentUtils;
import com.midenix.peanut.util.ToolsUtil;
import com.midenix.peanut.view.IFemalAuthSendMediaView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FemaleSendVideoHiActivity extends BaseActivity implements OnClickListener, IFemalAuthSendMediaView{
	private View containerView;
	private CustomVideoView videoView;
	private RadioGroup templateGroup;
	RadioButton videoText1, videoText2, videoText3;
	private Button sendButton;
	private CheckBox agreeCheckBox;
	private TextView changeText;
	private ImageView recordVideoImage;
	private AuthContentPresenter presenter;
	
	/**
	 * Only msgText starts empty; firstFrameUrl stays null until the broadcast arrives.
	 */
	String firstFrameUrl,msgText ="";
	private boolean hasVideo = false;
	private String videoUrl;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.act_female_send_video);
		presenter = new AuthContentPresenter(this);
		containerView = findViewById(R.id.rl_container);
		containerView.setOnClickListener(this);
		videoView = (CustomVideoView) findViewById(R.id.cvv_video);
		templateGroup = (RadioGroup) findViewById(R.id.rg_template);
		videoText1 = (RadioButton) findViewById(R.id.rb_video_text_1);
		videoText2 = (RadioButton) findViewById(R.id.rb_video_text_2);
		videoText3 = (RadioButton) findViewById(R.id.rb_video_text_3);
		templateGroup.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				if(checkedId == R.id.rb_video_text_1){
					msgText = videoText1.getText().toString();
					((RadioButton)findViewById(R.id.rb_video_text_1)).setTextColor(Color.parseColor("#52555c"));
					((RadioButton)findViewById(R.id.rb_video_text_2)).setTextColor(Color.parseColor("#8a949b"));
					((RadioButton)findViewById(R.id.rb_video_text_3)).setTextColor(Color.parseColor("#8a949b"));
				}else if(checkedId == R.id.rb_video_text_2){
					msgText = videoText2.getText().toString();
					((RadioButton)findViewById(R.id.rb_video_text_1)).setTextColor(Color.parseColor("#8a949b"));
					((RadioButton)findViewById(R.id.rb_video_text_2)).setTextColor(Color.parseColor("#52555c"));
					((RadioButton)findViewById(R.id.rb_video_text_3)).setTextColor(Color.parseColor("#8a949b"));
				}else if(checkedId == R.id.rb_video_text_3){
					msgText = videoText3.getText().toString();
					((RadioButton)findViewById(R.id.rb_video_text_1)).setTextColor(Color.parseColor("#8a949b"));
					((RadioButton)findViewById(R.id.rb_video_text_2)).setTextColor(Color.parseColor("#8a949b"));
					((RadioButton)findViewById(R.id.rb_video_text_3)).setTextColor(Color.parseColor("#52555c"));
				}
			}
		});
		sendButton = (Button) findViewById(R.id.btn_send);
		sendButton.setOnClickListener(this);
		agreeCheckBox = (CheckBox) findViewById(R.id.cb_agress_auth_video);
		changeText = (TextView) findViewById(R.id.tv_change);
		changeText.setOnClickListener(this);
		recordVideoImage = (ImageView) findViewById(R.id.img_record_video);
		recordVideoImage.setOnClickListener(this);
		initData();
		// Recording starts immediately, using whatever msgText and checkbox state hold at this
		// point.
		recordVideo();
		IntentFilter myIntentFilter = new IntentFilter();
		myIntentFilter.addAction(uploadAuthAction);
		// Registered on the application context, so it has to be unregistered on that same context
		// in onDestroy, or the receiver outlives this screen.
		UIUtils.getContext().registerReceiver(uploadReceiver, myIntentFilter);
	}
	
	private BroadcastReceiver uploadReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Matches the same action string as uploadAuthAction, which is the filter's only
			// action.
			if(intent.getAction()!=null&&intent.getAction().equals("com.video.upload_auth_success")){
				firstFrameUrl = intent.getStringExtra("firstFrameUrl");
				videoUrl = intent.getStringExtra("videoUrl");
				// If either URL is missing the upload result cannot be shown, so the screen
				// closes. If both are present, hasVideo is set and the first frame is loaded into
				// the preview, with default_icon passed to the loader.
				if(TextUtils.isEmpty(firstFrameUrl)||TextUtils.isEmpty(videoUrl)){
					hasVideo = false;
					FemaleSendVideoHiActivity.this.finish();
				}else{
					hasVideo = true;
					ImageLoader.load((ImageView)findViewById(R.id.img_record_video_pre), firstFrameUrl, R.drawable.default_icon);
				}
			}
		}
	};
	
	/**
	 * This is a constant, so its value is already in place when onCreate uses it, even though it
	 * is declared after the receiver field.
	 */
	final String uploadAuthAction = "com.video.upload_auth_success";
	
	public void initData(){
		// Requests template set "3"; tapping tv_change repeats the request.
		presenter.getMediaTips("3");
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_change:
			initData();
			break;
		case R.id.btn_send:
			// Any non-empty videoUrl from the broadcast allows sending, and the "recodedVideoPath"
			// extra carries that URL.
			boolean isHasVideo = !TextUtils.isEmpty(videoUrl)? true : false;
			if(isHasVideo){
				Intent data = new Intent();
				data.putExtra("firstFrameUrl", firstFrameUrl);
				data.putExtra("recodedVideoPath", videoUrl);
				data.putExtra("videoMsgText", msgText);
				setResult(RESULT_OK, data);
				finish();
			}else{
				ToolsUtil.showToast(this, "请先录制一段相关的视频");
			}
			break;
		case R.id.img_record_video:
			recordVideo();
			break;
		default:
			break;
		}
	}

	/**
	 * Passes the current template text, a type of "1" when the agreement box is checked and "2"
	 * otherwise, the user's id, and the "from_auth_uplaod" source string.
	 */
	private void recordVideo() {
		Map<String,String> extra = new HashMap<String, String>();
		extra.put("videoMsgText", msgText);
		if(agreeCheckBox.isChecked()){
			extra.put("type", "1");
		}else{
			extra.put("type", "2");
		}
		IntentUtils.commonRecordVideo(
				FemaleSendVideoHiActivity.this, 
				MyApplication.getInstance().getUser_2().getUserId(), 
				"from_auth_uplaod",
				extra);
	}
	
	@Override
	public void finish() {
		super.finish();
		// Every finish, including the send result and the empty-URL path, plays the top-out exit
		// animation.
		overridePendingTransition(0, R.anim.activity_close_top_out);
	}

	@Override
	public void onGetMediaTipsSucc(List<TemplateObjItem> mTemplateObjList) {
		// Needs at least three templates. Checking the first one fires the group listener, which
		// copies its text into msgText.
		videoText1.setText(mTemplateObjList.get(0).getContent());
		videoText1.setChecked(true);
		videoText2.setText(mTemplateObjList.get(1).getContent());
		videoText3.setText(mTemplateObjList.get(2).getContent());
	}

	@Override
	public void onPutAudioByAuthSucc() {
		
	}

	@Override
	public void onPutPhotoByAuthSucc() {
		
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		// Unregisters before super.onDestroy, pairing the registration made in onCreate.
		UIUtils.getContext().unregisterReceiver(uploadReceiver);
		super.onDestroy();
	}
	
}
