/*
 * Shows a 20-day sign-in board: loadResponse takes a status response, fills the two-digit counter,
 * marks signed days, hides reached chest markers and places the user's circular portrait on the
 * square for the count. loadSignResponse takes the result of a sign and repeats the board update.
 * It also slides the portrait one square along the snake-shaped path and shows a reward dialog
 * that closes the screen after five seconds. Finally it records per-user preference flags and adds
 * any awarded points to the cached base info.
 */
package com.midenix.peanut.view.activityimpl;

import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalmerel.common.utils.LogUtil;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.image.ImageLoader;
import com.dalmerel.utils.UserPreference;
import com.midenix.peanut.R;
import com.midenix.peanut.application.MyApplication;
import com.midenix.peanut.model.bean.BaseInfo;
import com.midenix.peanut.model.bean.UserDatas;
import com.midenix.peanut.model.response.SignResponse;
import com.midenix.peanut.model.response.SignStatusResponse;
import com.midenix.peanut.presenter.LogInPresenter;
import com.midenix.peanut.presenter.SingPresenter;
import com.midenix.peanut.util.DialogUtils;
import com.midenix.peanut.util.SharePreferenceUtil;
import com.midenix.peanut.util.TimeUtil;
import com.midenix.peanut.view.widget.PlaySognGifDialog;

import java.util.ArrayList;
import java.util.List;

public class SignActivity extends BaseActivity {
	private RelativeLayout mainLayout;
	SingPresenter singPresenter;
	Button signButton;
	TextView bottomText;
	private ImageView stateImage;
	
	TextView signCountTens;
	TextView signCountOnes;
	TextView dayText1;
	TextView dayText2;
	TextView dayText3;
	TextView dayText4;
	TextView dayText5;
	TextView dayText6;
	TextView dayText7;
	TextView dayText8;
	TextView dayText9;
	TextView dayText10;
	TextView dayText11;
	TextView dayText12;
	TextView dayText13;
	TextView dayText14;
	TextView dayText15;
	TextView dayText16;
	TextView dayText17;
	TextView dayText18;
	TextView dayText19;
	TextView dayText20;
	
	/**
	 * Day cells in board order: index i holds the cell labelled day i + 1, so updateDayViews
	 * relies on the add order in onCreate matching the layout ids.
	 */
	List<TextView> dayTextViews = new ArrayList<>();
	
	/**
	 * Pixel distance from the layout's left edge to the first column; with columnWidth and
	 * rowHeight it turns a sign count into the portrait's grid position.
	 */
	int leftOffset = UIUtils.dip2px(28);
	//column = 6
	int columnWidth =  UIUtils.dip2px(55);
	//row = 4 
	int rowHeight = UIUtils.dip2px(63);
	/**
	 * Portrait marker created by loadResponse and moved by loadSignResponse; it stays null until a
	 * status response is loaded, which is why the animation checks it.
	 */
	private ImageView headImage;
	/**
	 * Count from the last successful sign result; loadResponse uses a local variable of the same
	 * name and leaves this field unchanged.
	 */
	int signCount = 0;
	
	/**
	 * Kept in a field so the delayed task can check and dismiss the dialog.
	 */
	PlaySognGifDialog signGifDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sign_activity);
		singPresenter=new SingPresenter(this);
		
		mainLayout = (RelativeLayout) findViewById(R.id.main_layout);
		signCountTens = (TextView) findViewById(R.id.sign_count1);
		signCountOnes = (TextView) findViewById(R.id.sign_count2);
		findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		signButton = (Button) findViewById(R.id.sign_btn);
		bottomText = (TextView) findViewById(R.id.bottom_text);
		bottomText.setText(Html.fromHtml("每日签到可获得<font color='#ff6138'>5-100</font>诚意金奖励"));
		
		signButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Blocks repeated taps while the sign request runs; a successful result keeps it
				// blocked with the greyed background.
				signButton.setClickable(false);
				singPresenter.userSign();
			}
		});
		
		stateImage = (ImageView) findViewById(R.id.state_iv);
		stateImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				DialogUtils.showSignStateDialog(null, getSupportFragmentManager());
			}
		});
		
		dayText1 = (TextView) findViewById(R.id.sign_iv1);
		dayText2 = (TextView) findViewById(R.id.sign_iv2);
		dayText3 = (TextView) findViewById(R.id.sign_iv3);
		dayText4 = (TextView) findViewById(R.id.sign_iv4);
		dayText5 = (TextView) findViewById(R.id.sign_iv5);
		dayText6 = (TextView) findViewById(R.id.sign_iv6);
		dayText7 = (TextView) findViewById(R.id.sign_iv7);
		dayText8 = (TextView) findViewById(R.id.sign_iv8);
		dayText9 = (TextView) findViewById(R.id.sign_iv9);
		dayText10 = (TextView) findViewById(R.id.sign_iv10);
		dayText11 = (TextView) findViewById(R.id.sign_iv11);
		dayText12 = (TextView) findViewById(R.id.sign_iv12);
		dayText13 = (TextView) findViewById(R.id.sign_iv13);
		dayText14 = (TextView) findViewById(R.id.sign_iv14);
		dayText15 = (TextView) findViewById(R.id.sign_iv15);
		dayText16 = (TextView) findViewById(R.id.sign_iv16);
		dayText17 = (TextView) findViewById(R.id.sign_iv17);
		dayText18 = (TextView) findViewById(R.id.sign_iv18);
		dayText19 = (TextView) findViewById(R.id.sign_iv19);
		dayText20 = (TextView) findViewById(R.id.sign_iv20);
		
		dayTextViews.add(dayText1);
		dayTextViews.add(dayText2);
		dayTextViews.add(dayText3);
		dayTextViews.add(dayText4);
		dayTextViews.add(dayText5);
		dayTextViews.add(dayText6);
		dayTextViews.add(dayText7);
		dayTextViews.add(dayText8);
		dayTextViews.add(dayText9);
		dayTextViews.add(dayText10);
		dayTextViews.add(dayText11);
		dayTextViews.add(dayText12);
		dayTextViews.add(dayText13);
		dayTextViews.add(dayText14);
		dayTextViews.add(dayText15);
		dayTextViews.add(dayText16);
		dayTextViews.add(dayText17);
		dayTextViews.add(dayText18);
		dayTextViews.add(dayText19);
		dayTextViews.add(dayText20);
		
		// Requested only after every cell is bound and added to dayTextViews, since loadResponse
		// writes to them.
		singPresenter.getUserSignStatus();	
	
	}
	
	/**
	 * Cells before signCount get the signed background and their day number in green, and the rest
	 * get the unsigned background. For signCount = 4, cells 1–4 show "1" to "4". Chest marker N is
	 * hidden once signCount reaches N (markers 1, 2, 3, 7, 11 and 14), and nothing here shows one
	 * again.
	 */
	private void updateDayViews(int signCount){
		for (int i = 0; i < 20; i++) {
			if (i < signCount) {
				dayTextViews.get(i).setBackgroundResource(R.drawable.sign_go_bg3);
				dayTextViews.get(i).setText((i + 1) + "");
				dayTextViews.get(i).setGravity(Gravity.CENTER);
				dayTextViews.get(i).setTextColor(Color.parseColor("#1c7d2c"));
				dayTextViews.get(i).setTextSize(16);
			}else{
				dayTextViews.get(i).setBackgroundResource(R.drawable.sign_go_bg1);
			}
		}
		
		if (signCount > 0) {
			findViewById(R.id.sign_iv_chest1).setVisibility(View.GONE);
		}
		if (signCount > 1) {
			findViewById(R.id.sign_iv_chest2).setVisibility(View.GONE);
		}
		if (signCount > 2) {
			findViewById(R.id.sign_iv_chest3).setVisibility(View.GONE);
		}
		if (signCount > 6) {
			findViewById(R.id.sign_iv_chest7).setVisibility(View.GONE);
		}
		if (signCount > 10) {
			findViewById(R.id.sign_iv_chest11).setVisibility(View.GONE);
		}
		if (signCount > 13) {
			findViewById(R.id.sign_iv_chest14).setVisibility(View.GONE);
		}
	}
	
	public void loadResponse(SignStatusResponse response){
		if (response != null) {
			if (response.getIsCanSign() == 0) {//0无法签到
				// A value of 0 greys out and disables the button; any other value leaves it as
				// laid out.
				signButton.setBackgroundResource(R.drawable.sign_btn2);
				signButton.setClickable(false);
			}
			// Splits the count over two digit views, e.g. 17 gives "1" and "7".
			signCountTens.setText(response.getSignCount() / 10 +"");
			signCountOnes.setText(response.getSignCount() % 10 +"");
			
			//update day texts
			updateDayViews(response.getSignCount());
			
			int signCount = response.getSignCount();
			
			// A new portrait view is created and added on each call.
			headImage = new ImageView(this);
			headImage.setBackgroundResource(R.drawable.sign_head_bg);
			headImage.setPadding(UIUtils.dip2px(2), UIUtils.dip2px(2), UIUtils.dip2px(2), UIUtils.dip2px(5));
			ImageLoader.loadCircle(headImage, MyApplication.getInstance().getUser_2().getPortrait_path());
			LogUtil.v("signhead", MyApplication.getInstance().getUser_2().getPortrait_path());
			// 33 x 37 dp marker placed on a snake path of six columns: rows 0 and 2 run left to
			// right, rows 1 and 3 right to left.
			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(UIUtils.dip2px(33), UIUtils.dip2px(37));
			//between 0-5
			if (signCount < 6) {
				// Row 0: the column equals the count, e.g. 3 gives leftOffset + 3 * columnWidth,
				// 28 + 165 = 193 dp.
				layoutParams.leftMargin = leftOffset + columnWidth * signCount;
				layoutParams.topMargin = UIUtils.dip2px(225);
			}else if (signCount > 5 && signCount < 12) {
				// Row 1 runs backwards: 6 maps to column 5 and 11 to column 0.
				layoutParams.topMargin = UIUtils.dip2px(225) + rowHeight;
				layoutParams.leftMargin = leftOffset + columnWidth * (11 - signCount);
			}else if (signCount > 11 && signCount < 18) {
				// Row 2 runs forwards again: 12 maps to column 0, 17 to column 5.
				layoutParams.topMargin = UIUtils.dip2px(225) + rowHeight * 2;
				layoutParams.leftMargin = leftOffset + columnWidth * (signCount - 12);
			}else{
				// Row 3 runs backwards and takes every count above 17: 18 maps to column 5, 20 to
				// column 3, 21 to column 2.
				layoutParams.topMargin = UIUtils.dip2px(225) + rowHeight * 3;
				layoutParams.leftMargin = leftOffset + columnWidth * (23 - signCount);
			}
			
			mainLayout.addView(headImage, layoutParams);
		}
		
	}
	
	public void loadSignResponse(SignResponse response){
		// Only a status of 1 updates the board, the dialog and the flags; the points update at the
		// end runs for any status.
		if(response.getStatus()==1){
			boolean isSpecial = false;
			// Counts below 4 and counts 7, 11 and 14 are flagged special for the dialog; these
			// match the chest markers hidden in updateDayViews.
			if (response.getSignCount() < 4 || response.getSignCount() == 7 || response.getSignCount() == 11 || response.getSignCount() == 14) {
				isSpecial = true;
			}
			signCountTens.setText(response.getSignCount() / 10 +"");
			signCountOnes.setText(response.getSignCount() % 10 +"");
			
			//update day texts
			updateDayViews(response.getSignCount());
			
			signCount = response.getSignCount();
			
			//animate the headImgae
			if (signCount < 21 && headImage != null) {
				// Moves one step from the square for count - 1 to the square for count: right
				// within rows 0 and 2, down on entering a row at 6, 12 or 18, left within rows 1
				// and 3 (7–11, 19, 20). E.g. count 6 drops from row 0 column 5 to row 1 column 5.
				if (signCount < 6 || (signCount > 12 && signCount < 18)) {
					ObjectAnimator.ofFloat(headImage, "X", headImage.getX(), headImage.getX() + columnWidth).setDuration(1000).start();
				}else if (signCount == 6 || signCount == 12 || signCount == 18) {
					ObjectAnimator.ofFloat(headImage, "Y", headImage.getY(), headImage.getY() + rowHeight).setDuration(1000).start();
				}else {
					ObjectAnimator.ofFloat(headImage, "X", headImage.getX(), headImage.getX() - columnWidth).setDuration(1000).start();
				}
			}
			
			int addPopularity = response.getAddPopularity();
			int addPoint = response.getAddPoint();
			
			//show sign detailed info gif dialog
			try {
				signGifDialog = new PlaySognGifDialog(this, isSpecial, addPopularity, addPoint);
				signGifDialog.show();
				
				// After 5 seconds, if the dialog is still open, it is dismissed and the activity
				// closes; if it was already closed, the screen stays.
				UIUtils.postDelayed(new Runnable() {
					@Override
					public void run() {
						try {
							if (signGifDialog.isShowing()) {
								signGifDialog.dismiss();
								finish();
							}
						}catch (Exception e){
							e.printStackTrace();
						}
					}
				}, 5000);
			}catch (Exception e){
				e.printStackTrace();
			}
			
			signButton.setBackgroundResource(R.drawable.sign_btn2);
			signButton.setClickable(false);
			
			// Reaching 21 shows the finish dialog and stores a flag keyed by user id.
			if (response.getSignCount() == 21) {
				DialogUtils.showSignFinishFristDialog(null, getSupportFragmentManager());
				SharePreferenceUtil.saveBoolean("hasSignFinish" + UserPreference.getUserId(), true);
			}
			//save has visited sign activity
			SharePreferenceUtil.saveBoolean("hasVisitedSign" + UserPreference.getUserId() + TimeUtil.getRoughDate(), true);
		}

		// Adds the awarded points to beibi in the cached base info from
		// LogInPresenter.getUserDatas(); skipped when there is no cached data or no points were
		// added.
		UserDatas userDatas = LogInPresenter.getUserDatas();

		if (userDatas != null && userDatas.getBaseInfo() != null && response.getAddPoint() > 0) {
			UserDatas userDatas1 = LogInPresenter.getUserDatas();
			BaseInfo baseInfo = userDatas1.getBaseInfo();
			int addPoint = response.getAddPoint();
			baseInfo.setBeibi(userDatas1.getBaseInfo().getBeibi() + addPoint);
		}
	}
}
