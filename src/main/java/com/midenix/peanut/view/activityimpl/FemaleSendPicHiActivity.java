/*
 * Lets a user pick one picture and choose one of three server-supplied template messages, then
 * either uploads the picture through AuthContentPresenter or hands the message back to the calling
 * screen. The picker opens straight from onCreate, and onActivityResult reads the choice from the
 * shared Constants.mSelectedImage list. getMediaTips fills the three radio buttons through
 * onGetMediaTipsSucc, and the group's listener copies the checked button's text into msgText and
 * highlights that button. Send requires a picture. With the agreement box checked it uploads and
 * waits for onPutPhotoByAuthSucc; otherwise it returns the result at once.
 */
package com.midenix.peanut.view.activityimpl;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.TextView;

import com.dalmerel.net.image.ImageLoader;
import com.midenix.peanut.R;
import com.midenix.peanut.model.bean.TemplateObjItem;
import com.midenix.peanut.presenter.AuthContentPresenter;
import com.midenix.peanut.util.Constants;
import com.midenix.peanut.util.IntentUtils;
import com.midenix.peanut.util.ToolsUtil;
import com.midenix.peanut.view.IFemalAuthSendMediaView;

import java.util.ArrayList;
import java.util.List;

public class FemaleSendPicHiActivity extends BaseActivity implements OnClickListener, IFemalAuthSendMediaView{
	private View containerView;
	private RadioGroup templateGroup;
	RadioButton videoText1, videoText2, videoText3;
	private Button sendButton;
	private CheckBox agreeCheckBox;
	private TextView changeText;
	private ImageView uploadPicImage;
	private LinearLayout uploadPicLayout;
	private AuthContentPresenter presenter;
	
	/**
	 * Text of the checked template; it stays empty until a button is checked.
	 */
	String msgText =""; 
	/**
	 * Set only by a non-empty selection in onActivityResult, at which point picPath holds the
	 * first selected path.
	 */
	private boolean hasPic = false;
	private final int mediaType = 1;
	String picPath ="";
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.act_female_send_pic);
		presenter = new AuthContentPresenter(this);
		containerView = findViewById(R.id.rl_container);
		containerView.setOnClickListener(this);
		templateGroup = (RadioGroup) findViewById(R.id.rg_template);
		videoText1 = (RadioButton) findViewById(R.id.rb_video_text_1);
		videoText2 = (RadioButton) findViewById(R.id.rb_video_text_2);
		videoText3 = (RadioButton) findViewById(R.id.rb_video_text_3);
		templateGroup.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// The checked button gets the darker colour and the other two the lighter one, so
				// exactly one of them looks selected.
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
		agreeCheckBox = (CheckBox) findViewById(R.id.cb_agress_auth);
		changeText = (TextView) findViewById(R.id.tv_change);
		changeText.setOnClickListener(this);
		uploadPicImage = (ImageView) findViewById(R.id.img_upload_pic);
		uploadPicLayout = (LinearLayout) findViewById(R.id.ll_upload_pic);
		uploadPicLayout.setOnClickListener(this);
		initData();
		IntentUtils.toSelectPic(FemaleSendPicHiActivity.this, 1, 0, 1);
	}
	
	
	public void initData(){
		// Requests template set "2"; tapping tv_change calls this again to fetch a new set.
		presenter.getMediaTips("2");
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_upload_pic:
			IntentUtils.toSelectPic(FemaleSendPicHiActivity.this, 1, 0, 1);
			break;
		case R.id.tv_change:
			initData();
			break;
		case R.id.btn_send:
			boolean isHasPic = hasPic ? true : false;
			// A picture plus agreement uploads a one-element list with type "1". A picture without
			// agreement skips the upload and returns only the message.
			if(isHasPic){
				boolean ischecked = agreeCheckBox.isChecked();
				if(ischecked){
					List<String> photoList = new ArrayList<String>();
					photoList.add(picPath);
					presenter.putPhotoByAuth("1", msgText, photoList);	
				}else{
					returnResult();
				}
			}else{
				ToolsUtil.showToast(FemaleSendPicHiActivity.this, "请先上传照片");
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Returns only msgText, under "picMsgText", with RESULT_OK; the picture path is not part of
	 * the result.
	 */
	private void returnResult() {
		Intent data = new Intent();
		data.putExtra("picMsgText", msgText);
		setResult(RESULT_OK, data);
		finish();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch(requestCode){
			case 1:
				// Copies the shared selection list before reading it, and only the first path is
				// used; for example, three selected images keep just the first.
				ArrayList<String> selectedImages = new ArrayList<String>(Constants.mSelectedImage);
				if(selectedImages.size()>0){
					hasPic = true;
					picPath = selectedImages.get(0);
					ImageLoader.load((ImageView)findViewById(R.id.img_upload_pic_pre), selectedImages.get(0));
				}else{
					// An empty selection closes the screen, whether this was the picker opened
					// from onCreate or a later one opened from ll_upload_pic.
					finish();
				}
				break;
		}
	}
	
	@Override
	public void finish() {
		super.finish();
		// Every finish, including returnResult and the empty-selection path, plays the top-out
		// exit animation with no enter animation.
		overridePendingTransition(0, R.anim.activity_close_top_out);
	}

	@Override
	public void onGetMediaTipsSucc(List<TemplateObjItem> mTemplateObjList) {
		// Reads indices 0 to 2, so the list must hold at least three items. Checking the first
		// button lets the group listener set msgText when the check state changes.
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
		// A successful upload returns the result the same way as sending without agreement.
		returnResult();
	}
	
}
