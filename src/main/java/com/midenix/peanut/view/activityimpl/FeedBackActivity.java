/*
 * Collects a free-text feedback message of up to 140 characters and hands it to FeedBackPresenter
 * for sending. A text watcher keeps the counter, the navigation bar's right button and the commit
 * button's look in step with whether any text is present. Pressing commit trims the text, shows a
 * progress dialog and calls presenter.sendMsg. The presenter reports back through onSendMsgSuccess
 * or onSendMsgFailed, and both close that dialog.
 */
package com.midenix.peanut.view.activityimpl;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dalmerel.common.utils.UIUtils;
import com.midenix.peanut.R;
import com.midenix.peanut.presenter.FeedBackPresenter;
import com.midenix.peanut.util.DialogUtils;
import com.midenix.peanut.util.KeyBoardUtil;
import com.midenix.peanut.util.StringUtil;
import com.midenix.peanut.util.ToolsUtil;
import com.midenix.peanut.view.IFeedBackView;
import com.midenix.peanut.view.custome.MyTextWatcher;
import com.midenix.peanut.view.widget.NavigationBar;

public class FeedBackActivity extends BaseActivity implements
		OnClickListener, IFeedBackView{

	NavigationBar navigationBar;
	
	EditText feedBackEdit;
	
	TextView promptText;
	
	Button commitButton;
	
	
	private FeedBackPresenter presenter;
	private TextView imsiText;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a_feedback);
		((NavigationBar)findViewById(R.id.navigation)).setLeftBtnOnClickListener(this);
		commitButton = (Button) findViewById(R.id.commit_feed_back);
		commitButton.setOnClickListener(this);
		navigationBar = (NavigationBar) findViewById(R.id.navigation);
		navigationBar.setLeftBtnOnClickListener(this);
		navigationBar.setRightBtnOnClickListener(this);
		feedBackEdit =(EditText) findViewById(R.id.a_feedback_et);
		promptText = (TextView) findViewById(R.id.send_trend_text_num_prompt);
		findViewById(R.id.rechargeable_help).setOnClickListener(this);
		findViewById(R.id.imsi).setOnClickListener(this);
		imsiText = (TextView) findViewById(R.id.tv_imsi);
		// Long-pressing the text copies it to the clipboard as plain text, hides the view and
		// shows a toast; returning false leaves the event unconsumed.
		imsiText.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
				ClipData clip = ClipData.newPlainText("plat_info",((TextView)v).getText().toString());
				cmb.setPrimaryClip(clip);
				v.setVisibility(View.GONE);
				ToolsUtil.showLongToast("已复制");
				return false;
			}
		});

		feedBackEdit.addTextChangedListener(new MyTextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				int currentTextNum = s.toString().length();
				// Replacing the text with its first 140 characters fires this listener again, and
				// that second pass, at length 140, updates the counter; for example, pasting 150
				// characters ends with "140/140".
				if (currentTextNum > 140) {
					feedBackEdit.setText(s.subSequence(0,140));
				} else {
					promptText.setText(currentTextNum + "/140");
				}
				// Any non-empty text, even only spaces, switches on the send styling; the commit
				// handler's trim catches the whitespace-only case.
				boolean hasSendMsg = currentTextNum > 0;
				navigationBar.setRightBtnClickable(hasSendMsg);
				if(hasSendMsg){
					navigationBar.setRightBtnBackgroun(R.drawable.send_trend_bg_foc_selector);
					commitButton.setBackgroundResource(R.drawable.selector_btn_setting_feedback);
					commitButton.setTextColor(UIUtils.getColor(R.color.C7));
				}else{
					commitButton.setBackgroundResource(R.drawable.determine_button_unclick);
					commitButton.setTextColor(UIUtils.getColor(R.color.C6));
					navigationBar.setRightBtnBackgroun(R.drawable.send_trend_btn_bg_def);
				}
			}
		});

		presenter = new FeedBackPresenter(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.navi_left_btn:
			finish();
			break;
		case R.id.commit_feed_back:
      // The trimmed text is what gets sent. If it is empty after trimming, a prompt is shown and
      // nothing is sent, so no progress dialog opens.
      String trim = feedBackEdit.getText().toString().trim();
			if(StringUtil.isEmpty(trim)){
				UIUtils.showToastSafe("写点什么吧");
				break;
			}
			DialogUtils.showProgressFragment(null, getSupportFragmentManager());
			presenter.sendMsg(trim);
			break;
		case R.id.rechargeable_help:
			startActivity(new Intent(FeedBackActivity.this, DetailRulesActivity.class));
			break;
		default:
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// Hides the soft keyboard whenever the screen leaves the foreground.
		KeyBoardUtil.closeKeybord(feedBackEdit, this);
	}

	@Override
	public void onSendMsgSuccess() {
		// Success closes the dialog and finishes the screen, while failure below keeps the screen
		// and its text so the user can commit again.
		DialogUtils.closeProgressFragment();
		UIUtils.showToastSafe("O(∩_∩)O谢谢反馈");
		finish();
	}

	@Override
	public void onSendMsgFailed() {
		UIUtils.showToastSafe("提交失败，请稍后再试");
		DialogUtils.closeProgressFragment();
	}
}
