/*
 * Composes a text post with pictures and sends it through SendTrendPresenter. The picture grid
 * shows the shared static Constants.mSelectedImage list, which SelectPictureActivity fills and
 * onDestroy clears. The presenter calls startSend, onSendTrendSuccess or onSendTrendFail, which
 * toggle the sending flag so taps during a send are refused. Leaving by back or the left button
 * first asks for confirmation.
 */
package com.midenix.peanut.view.activityimpl;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.dalmerel.common.utils.UIUtils;
import com.midenix.peanut.R;
import com.midenix.peanut.adapter.SendTrendGridAdapter;
import com.midenix.peanut.presenter.SendTrendPresenter;
import com.midenix.peanut.util.Constants;
import com.midenix.peanut.util.DialogUtils;
import com.midenix.peanut.util.KeyBoardUtil;
import com.midenix.peanut.util.StringUtil;
import com.midenix.peanut.view.ISendTrendView;
import com.midenix.peanut.view.custome.MyDialogListener;
import com.midenix.peanut.view.custome.MyTextWatcher;
import com.midenix.peanut.view.widget.NavigationBar;

public class SendTrendActivity extends BaseActivity implements View.OnClickListener, ISendTrendView {
	public static final int REQUEST_CODE = 1001;
	private GridView picGrid;
	private SendTrendGridAdapter gridAdapter;
	NavigationBar navigationBar;
	private SendTrendPresenter presenter;
	EditText contentEdit;
	TextView numPrompt;
	private int actionFrom;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_send_trend);
		init();
	}
	
	private void init() {
		// Defaults to -1 and is passed unchanged to presenter.sendTrend.
		actionFrom = getIntent().getIntExtra("action_from", -1);
		navigationBar = (NavigationBar)findViewById(R.id.navigation);
		navigationBar.setLeftBtnOnClickListener(this);
		navigationBar.setRightBtnOnClickListener(this);
		contentEdit = (EditText)findViewById(R.id.send_trend_text);
		numPrompt = (TextView)findViewById(R.id.send_trend_text_num_prompt);
		picGrid = (GridView)findViewById(R.id.send_trend_pic_grid);
		contentEdit.addTextChangedListener(new MyTextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start,
					int before, int count) {
				// The counter shows the trimmed length out of 140 without capping input, while the
				// button state checks the untrimmed text. So "   " shows "0/140" yet gets the
				// active background.
				String newString = s.toString().trim();
				numPrompt.setText(newString.length()+"/140");
				if(StringUtil.isEmpty(contentEdit.getText().toString())){
					navigationBar.setRightBtnBackgroun(R.drawable.send_trend_btn_bg_def);
				}else{
					navigationBar.setRightBtnBackgroun(R.drawable.send_trend_bg_foc_selector);
				}
			}
		});
		gridAdapter = new SendTrendGridAdapter(true);
		picGrid.setAdapter(gridAdapter);
		gridAdapter.notifyDataSetChanged();
		picGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int position, long arg3) {
				// The cell at position equal to the picture count (e.g. position 3 with 3
				// pictures) opens the picker; other cells do nothing.
				if (position == Constants.mSelectedImage.size()) {
					Intent intent = new Intent(SendTrendActivity.this, SelectPictureActivity.class);
					startActivityForResult(intent, REQUEST_CODE);
				}
				
			}
		});
		presenter = new SendTrendPresenter(this);
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
		// The button uses the default background only when there are no pictures and no text.
		if(Constants.mSelectedImage.size()<=0&&StringUtil.isEmpty(contentEdit.getText().toString())){
			navigationBar.setRightBtnBackgroun(R.drawable.send_trend_btn_bg_def);
		}else{
			navigationBar.setRightBtnBackgroun(R.drawable.send_trend_bg_foc_selector);
		}
	}
	
	/**
	 * Set by startSend and cleared by success or failure; while true, send taps only show a toast.
	 */
	private boolean sending = false;
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.navi_left_btn:
			confirmExit();
			break;
			
		case R.id.navi_right_btn:
			KeyBoardUtil.closeKeybord(contentEdit, this);
			if(!sending){
				presenter.sendTrend(actionFrom);
			}else{
				UIUtils.showToastSafe("让动态飞一会吧~");
			}
			break;
		}
	}
	
	private void confirmExit() {
		// On confirm it finishes and dismisses, then calls super.onBackPressed directly so the
		// overridden onBackPressed does not reopen this dialog.
		DialogUtils.showDialogFragment("不发布动态了吗?", new MyDialogListener() {

			@Override
			public void onConfirm(DialogFragment dialog) {
				finish();
				dialog.dismiss();
				SendTrendActivity.super.onBackPressed();
			}
			@Override
			public void onCancel() {
			}
		}, getSupportFragmentManager());
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The new selection is already in Constants.mSelectedImage, so any result under
		// REQUEST_CODE just refreshes the grid.
		if (requestCode == REQUEST_CODE) {
			gridAdapter.notifyDataSetChanged();
		}
		
	}

	@Override
	public void onBackPressed() {
		confirmExit();
	}
	
	@Override
	protected void onDestroy() {
		// Clearing the shared list keeps the next composer from starting with these pictures.
		Constants.mSelectedImage.clear();
		KeyBoardUtil.closeKeybord(contentEdit, this);
		super.onDestroy();
	}

	public void finishCurrentPage() {
		finish();
		KeyBoardUtil.closeKeybord(contentEdit, this);
	}

	@Override
	public void onSendTrendSuccess() {
		sending = false;
		// Result code 4360 tells the caller that the post was sent.
		setResult(4360);
		finishCurrentPage();
	}

	@Override
	public void onSendTrendFail() {
		sending = false;
	}

	@Override
	public String getTrend() {
		return contentEdit.getText().toString().trim();
	}

	@Override
	public void showToast(String msg) {
		UIUtils.showToastSafe(msg);
	}

	@Override
	public void startSend() {
		sending = true;
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

}
