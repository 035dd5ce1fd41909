/*
 * First step of profile completion: the user picks an avatar, chooses a sex and enters a nickname.
 * The "next" button becomes clickable only when all three are present. The avatar path runs from
 * an image picker, whose paths land in Constants.mSelectedImage, to a system crop activity that
 * writes a 400x400 JPEG into a cache file; the crop result then shows the image and records its
 * path on the application's user object. The "next" button hands that file path to
 * CompleteUserInfoOnePressenter. The presenter also reads getNickName and getSex, and calls
 * moveToNext to open the second step with the chosen sex. The back key must be pressed twice
 * within one second to leave.
 */
package com.midenix.peanut.view.activityimpl;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalmerel.common.utils.UIUtils;
import com.midenix.peanut.R;
import com.midenix.peanut.application.MyApplication;
import com.midenix.peanut.presenter.CompleteUserInfoOnePressenter;
import com.midenix.peanut.util.Constants;
import com.midenix.peanut.util.FileUtil;
import com.midenix.peanut.util.IntentUtils;
import com.midenix.peanut.util.LogUtil;
import com.midenix.peanut.util.StringUtil;
import com.midenix.peanut.util.ToolsUtil;
import com.midenix.peanut.view.ICompleteUserInfoView;
import com.midenix.peanut.view.custome.MyTextWatcher;

import java.io.File;

//完善用户信息    第一步（头像、性别、昵称）
@SuppressWarnings("deprecation")
public class CompleteUserInfoOneActivity extends BaseActivity implements View.OnClickListener, ICompleteUserInfoView{

	/**
	 * Intent extra key under which moveToNext passes the chosen sex to the second step.
	 */
	public static final String USER_SEX = "user_sex";

	private static final String logTag = CompleteUserInfoOneActivity.class.getSimpleName();

	private LinearLayout headReplaceLayout;
	private ImageView headImage;
	private EditText nicknameInput;
	private RelativeLayout manButton;
	private TextView manButtonText;
	private RelativeLayout girlButton;
	private TextView girlButtonText;
	private Button nextButton;

	public static final int REQUEST_TAG_VALUE = 10;
	/**
	 * Request code given to the picker; onActivityResult recognises the picker's answer by result
	 * code 1, not by this value.
	 */
	public static final int REQUEST_CODE = 1;

	// 性别
	int sex = -1;
	// 是否设置了头像
	private boolean hasHeadPic = false;

	// 头像文件
	private File headFile = null;

	private Uri headUri = null;

	private CompleteUserInfoOnePressenter presenter;

	/**
	 * Set by the first back press and reset by exitHandler one second later; a second press while
	 * it is set finishes the activity.
	 */
	private boolean exitPending;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.complete_user_info_one_activity);

		headReplaceLayout = (LinearLayout) findViewById(R.id.complete_user_info_head_replace);
		headImage = (ImageView) findViewById(R.id.complete_user_info_head_pic);
		nicknameInput = (EditText) findViewById(R.id.complete_user_info_nickname);
		manButton = (RelativeLayout) findViewById(R.id.complete_user_info_man_btn);
		manButtonText = (TextView) findViewById(R.id.man_btn_text);
		girlButton = (RelativeLayout) findViewById(R.id.complete_user_info_girl_btn);
		girlButtonText = (TextView) findViewById(R.id.girl_btn_text);
		nextButton = (Button) findViewById(R.id.common_btn);

		nextButton.setText("下一步");

		headReplaceLayout.setOnClickListener(this);
		headImage.setOnClickListener(this);
		manButton.setOnClickListener(this);
		girlButton.setOnClickListener(this);
		nextButton.setOnClickListener(this);

		nicknameInput.addTextChangedListener(new MyTextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// Every edit to the nickname re-checks whether the "next" button can be enabled,
				// using the sex chosen so far.
				updateNextButton(sex);
			}
		});
		
		presenter = new CompleteUserInfoOnePressenter(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.complete_user_info_head_replace:
			IntentUtils.toSelectPic(this, REQUEST_CODE, 0,1);
			break;
		case R.id.complete_user_info_head_pic:
			IntentUtils.toSelectPic(this, REQUEST_CODE, 0,1);
			break;
		case R.id.complete_user_info_man_btn:
			this.selectSex(0);
			break;
		case R.id.complete_user_info_girl_btn:
			this.selectSex(1);
			break;
		case R.id.common_btn:
			// Nothing is submitted until a head file exists; that file is assigned as soon as the
			// picker returns, before the crop has finished.
			if(presenter!=null && headFile!=null){
				presenter.establishUserInfo(headFile.getAbsolutePath());
			}
			break;
		}

	}

	// 0 为男，其他为女
	private void selectSex(int sex) {
		// Any non-zero argument is stored as 1, so sex only ever holds -1 (unset), 0 or 1.
		if (sex == 0) {
			setManSelected(true);
			setGirlSelected(false);
			this.sex = 0;
		} else {
			setManSelected(false);
			setGirlSelected(true);
			this.sex = 1;
		}

		updateNextButton(this.sex);
	}

	private void updateNextButton(int sex) {
		// All three conditions are needed: a sex chosen, a cropped avatar in place, and a nickname
		// that is not blank after trimming.
		if (sex != -1 && hasHeadPic
				&& !StringUtil.isEmpty(nicknameInput.getText().toString().trim())
				) {
			nextButton.setBackgroundResource(R.drawable.sign_in_btn_selected_bg);
			nextButton.setTextColor(Color.WHITE);
			nextButton.setClickable(true);
		} else {
			nextButton.setBackgroundResource(R.drawable.sign_in_btn_bg);
			int disableBtnTextColor = Color.parseColor("#c1e9ec");
			nextButton.setTextColor(disableBtnTextColor);
			// Only clickability changes, not the enabled state; the look is set by the background
			// and text colour above.
			nextButton.setClickable(false);
		}
	}

	private void setGirlSelected(boolean isSelected) {
		if (isSelected) {
			girlButton.setBackgroundResource(R.drawable.girl_btn_sel_bg);
			girlButtonText.setTextColor(Color.WHITE);
		} else {
			girlButton.setBackgroundResource(R.drawable.sex_btn_nor_bg);
			girlButtonText.setTextColor(getResources().getColor(
					R.color.color_c8cfd6));
		}
	}

	private void setManSelected(boolean isSelected) {
		if (isSelected) {
			manButton.setBackgroundResource(R.drawable.man_btn_sel_bg);
			manButtonText.setTextColor(Color.WHITE);
		} else {
			manButton.setBackgroundResource(R.drawable.sex_btn_nor_bg);
			manButtonText.setTextColor(getResources().getColor(R.color.color_c8cfd6));

		}
	}

	@Override
	public String getNickName() {
		return nicknameInput.getText().toString().trim();
	}

	@Override
	public int getSex() {
		return sex;
	}

	@Override
	public void moveToNext() {
		Intent intent = new Intent(this, CompleteUserInfoSecondActivity.class);
		intent.putExtra(USER_SEX, sex);
		startActivity(intent);
		finish();
	}

	@Override
	public void showToast(String reason) {
		ToolsUtil.showToast(this, reason);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The picker's result is detected by result code 1. The first selected path becomes the
		// crop source, and the crop target is a file with the same name in the "peanut" disk-cache
		// directory.
		if (resultCode == 1) {
			if (Constants.mSelectedImage != null
					&& Constants.mSelectedImage.size() > 0) {
				// 截取图片

				String imageName = new File(Constants.mSelectedImage.get(0))
						.getName();
				headFile = new File(FileUtil.getDiskCacheDir(this, "peanut"), imageName);
				headUri = Uri.fromFile(headFile);

				String file = Constants.mSelectedImage.get(0);
				Uri uri = Uri.fromFile(new File(file));
				Intent intent = new Intent();
				intent.setAction("com.android.camera.action.CROP");
				intent.putExtra("crop", "true");
				intent.setDataAndType(uri, "image/*");
				// 设置宽高比例
				intent.putExtra("aspectX", 1);
				intent.putExtra("aspectY", 1);
				// 设置裁剪图片宽高
				intent.putExtra("outputX", 400);
				intent.putExtra("outputY", 400);
				// 设置是否需要传递数据
				intent.putExtra("return-data", false);
				// 设置输出格式
				intent.putExtra("outputFormat",
						Bitmap.CompressFormat.JPEG.toString());
				// 设置不需要人脸检测
				intent.putExtra("noFaceDetection", true);

				// 设置数据输出
				intent.putExtra("output", headUri);
				// Request code 200 sends the crop result to the branch below.
				startActivityForResult(intent, 200);
			}
		} else if (requestCode == 200) {// 截取图片
			// Only a successful crop with a target file switches the placeholder for the image,
			// marks the avatar as set, and re-checks the "next" button.
			if (resultCode == RESULT_OK) {
				if (headFile != null && Constants.mSelectedImage.size() > 0) {
					LogUtil.i(logTag, "the select image size is ::"
							+ Constants.mSelectedImage.size());
					LogUtil.i(logTag, headFile.getAbsolutePath());
					headImage.setImageURI(headUri);
					headImage.setVisibility(View.VISIBLE);
					headReplaceLayout.setVisibility(View.INVISIBLE);
					hasHeadPic = true;
					updateNextButton(sex);
					MyApplication.getInstance().getUser_2().setPortrait_path(headFile.getAbsolutePath());
				}
			}
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean isExit = false;
		// Key code 4 is the back key. It never reaches super, so the default back handling is
		// replaced by the double-press rule; other keys go to super.
		if (keyCode == 4) {
			if (!exitPending) {
				exitPending = true;
                UIUtils.showToastSafe("再按就要离开觅恋了");
				// Message 0 arrives after 1000 ms and clears exitPending, so a later press starts
				// the cycle again.
				exitHandler.sendEmptyMessageDelayed(0, 1000);
			} else {
				LogUtil.i(logTag, "the app back off !!");
				finish();

			}
		} else {
			return isExit = super.onKeyDown(keyCode, event);
		}
		return isExit;
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@SuppressLint("HandlerLeak")
	
	private Handler exitHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			exitPending = false;
		}

	};
}
