/*
 * Shows a placeholder card: a detail item view, a 1-pixel divider, and a 158 dp map background
 * with a centred line giving how many people are playing. setOnlineCount multiplies the count by
 * 100 and shows it with a random offset. refreshTask then re-randomizes the shown number every 10
 * seconds, and the attach and detach callbacks start and stop it.
 */
package com.midenix.peanut.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalmerel.common.utils.UIUtils;
import com.midenix.peanut.R;
import com.midenix.peanut.adapter.MeetDetailAdapter;

import java.util.Random;

/**
 * 匹配情况显示的view
 */

public class MeetEmptyView extends LinearLayout {

	private TextView onlineCountView;
	private int onlineCount;

	//每隔几秒刷新一次显示数据
	private long refreshIntervalMs = 1000 * 10;
	private Handler handler = new Handler();

	public MeetEmptyView(Context context) {
		super(context);
		initView();
	}

	public MeetEmptyView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	private void initView() {
		setOrientation(VERTICAL);
		View detailLayout = new MeetDetailAdapter.DetailItemHolder(getContext()).getView();
		View deliverView = new View(getContext());
		deliverView.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
		deliverView.setBackgroundColor(Color.parseColor("#d2d2d5"));
		addView(detailLayout);
		addView(deliverView);
		RelativeLayout contentView = new RelativeLayout(getContext());
		contentView.setBackgroundResource(R.drawable.encounter_map_bg);
		contentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIUtils.dip2px(158)));
		onlineCountView = new TextView(getContext());
		onlineCountView.setTextColor(Color.parseColor("#2e303f"));
		onlineCountView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.CENTER_IN_PARENT);
		onlineCountView.setLayoutParams(params);
		contentView.addView(onlineCountView);
		addView(contentView);
		// The first refresh runs 10 s after construction, or after each attach; the task then
		// keeps reposting itself on this handler's thread until the view is detached.
		handler.postDelayed(refreshTask, refreshIntervalMs);
	}

	public void setOnlineCount(int count){
		//匹配在线现在要乘以100
		setText(count * 100);
	}

	private void setText(int count) {
		//在这里进行随机数的生成
		int offset = new Random().nextInt(100);
		int direction = new Random().nextInt(2);
		if (direction == 0) {
			count += offset;
		}
		if(direction == 1){
			count -= offset;
		}
		// The shown value is stored, so each refresh jitters from the last shown number, not from
		// the count passed in; before any count is set it starts from 0.
		onlineCount = count;
		onlineCountView.setText("现在有" + count + "人在玩偶遇");
	}

	private Runnable refreshTask = new Runnable() {
		@Override public void run() {
			setText(onlineCount);
			handler.postDelayed(this, refreshIntervalMs);
		}
	};

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Removing first keeps the post from initView and this one from scheduling the task twice.
		handler.removeCallbacks(refreshTask);
		handler.postDelayed(refreshTask, refreshIntervalMs);
	}

	@Override
	protected void onDetachedFromWindow() {
		handler.removeCallbacks(refreshTask);
		super.onDetachedFromWindow();
	}
}
