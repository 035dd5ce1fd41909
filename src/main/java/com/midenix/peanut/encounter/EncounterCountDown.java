/*
 * Compound view that inflates a layout of separate digit text views and shows a countdown string
 * one character per view. setText reads a six-character string made of hour, minute and second
 * digit pairs. When the hour pair is "00", the hour digits and the colon are hidden so only
 * minutes and seconds remain.
 */
package com.midenix.peanut.encounter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midenix.peanut.R;

public class EncounterCountDown extends RelativeLayout {
	private TextView hourTensView;// 小时的十位
	private TextView hourOnesView;// 小时的个位
	private TextView minuteTensView;// 分钟的十位
	private TextView minuteOnesView;// 分钟的个位
	private TextView secondTensView;// 秒的十位
	private TextView secondOnesView;// 秒的个位
	private TextView colonView;// 冒号

	public EncounterCountDown(Context context, AttributeSet attrs) {
		super(context, attrs);

		View view = LayoutInflater.from(context).inflate(R.layout.encounter_count_down_time, this);
		hourTensView = (TextView) view.findViewById(R.id.encounter_time_hour_shi);
		hourOnesView = (TextView) view.findViewById(R.id.encounter_time_hour_ge);
		minuteTensView = (TextView) view.findViewById(R.id.encounter_time_minute_shi);
		minuteOnesView = (TextView) view.findViewById(R.id.encounter_time_minute_ge);
		secondTensView = (TextView) view.findViewById(R.id.encounter_time_second_shi);
		secondOnesView = (TextView) view.findViewById(R.id.encounter_time_second_ge);
		colonView = (TextView) view.findViewById(R.id.encounter_time_colon);
	}

	/**
	 * The string must have at least six characters, or charAt throws
	 * StringIndexOutOfBoundsException. For example, "012530" shows 01, 25 and 30, while "002530"
	 * hides the hours and shows 25 and 30.
	 */
	public void setText(String timeStr) {
		if (timeStr.charAt(0) == '0' && timeStr.charAt(1) == '0') {
			hourTensView.setVisibility(View.GONE);
			hourOnesView.setVisibility(View.GONE);
			colonView.setVisibility(View.GONE);
		} else {
			hourOnesView.setText(timeStr.charAt(1) + "");
			hourTensView.setText(timeStr.charAt(0) + "");
			hourTensView.setVisibility(View.VISIBLE);
			hourOnesView.setVisibility(View.VISIBLE);
			colonView.setVisibility(View.VISIBLE);
		}

		minuteTensView.setText(timeStr.charAt(2) + "");
		minuteOnesView.setText(timeStr.charAt(3) + "");
		secondTensView.setText(timeStr.charAt(4) + "");
		secondOnesView.setText(timeStr.charAt(5) + "");
	}
}
