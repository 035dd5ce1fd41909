/*
 * Builds a footer panel with a full-width next-step button flanked by two short colored lines, and
 * a small centered description text below that row. All views are created in code by initViews,
 * which both constructors call before any public method can touch the fields. Callers attach the
 * click action with nextStep, change the button label with setNextText, fill in the text through
 * getDesc, and show or hide either line.
 */
package com.midenix.peanut.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalmerel.common.utils.UIUtils;
import com.midenix.peanut.R;

public class InterceptNextStepLayout extends RelativeLayout {

	private Button nextButton;

	private View leftLine;

	private View rightLine;

	private TextView descView;

	public InterceptNextStepLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	public InterceptNextStepLayout(Context context) {
		super(context);
		initViews();
	}

	/**
	 * INVISIBLE rather than GONE keeps the line's 15dp slot, so the button's width stays the same
	 * whether or not the line shows.
	 */
	public void showLeftLine(boolean show) {
		leftLine.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
	}

	public void showRightLine(boolean show) {
		rightLine.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
	}

	/**
	 * Replaces any earlier click listener on the button.
	 */
	public void nextStep(View.OnClickListener l) {
		nextButton.setOnClickListener(l);
	}

	/**
	 * The returned view starts with no text; callers set it directly.
	 */
	public TextView getDesc() {
		return descView;
	}

	private void initViews() {
		setBackgroundColor(Color.parseColor("#F9F5F0"));
		final LinearLayout linearLayout = new LinearLayout(getContext());
		// The description's BELOW rule refers to this id, so both must change together.
		linearLayout.setId(78978);
		linearLayout.setOrientation(LinearLayout.HORIZONTAL);
		LayoutParams linearLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		linearLayoutParams.addRule(ALIGN_PARENT_TOP);
		linearLayoutParams.topMargin = UIUtils.dip2px(30);
		linearLayout.setLayoutParams(linearLayoutParams);
		leftLine = createDivider();
		rightLine = createDivider();
		nextButton = new Button(getContext());
		nextButton.setText("下一步");
		// -1 is the int value of opaque white.
		nextButton.setTextColor(-1);
		nextButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
		nextButton.setGravity(Gravity.CENTER);
		nextButton.setBackgroundResource(R.drawable.tab1_fragment_empty_btn_bg_new_selector);
		// Width MATCH_PARENT with weight 1 lets the button take all the room the two fixed-width
		// lines leave.
		LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1);
		lineParams.gravity = Gravity.CENTER;
		nextButton.setLayoutParams(lineParams);
		linearLayout.addView(leftLine);
		linearLayout.addView(nextButton);
		linearLayout.addView(rightLine);
		addView(linearLayout);
		descView = new TextView(getContext());
		descView.setTextColor(Color.BLACK);
		descView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
		descView.setGravity(Gravity.CENTER);
		descView.setTextColor(Color.parseColor("#8a949b"));
		LayoutParams descParams = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		descParams.addRule(RelativeLayout.BELOW, 78978);
		descParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		descParams.topMargin = UIUtils.dip2px(25);
		descParams.bottomMargin = UIUtils.dip2px(30);
		descView.setLayoutParams(descParams);
		addView(descView);
	}

	public void setNextText(String text) {
		nextButton.setText(text);
	}

	/**
	 * Each call returns a new 15x2dp view, so the left and right lines are separate views that can
	 * be hidden independently.
	 */
	private View createDivider() {
		final View view = new View(getContext());
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(UIUtils.dip2px(15), UIUtils.dip2px(2));
		params.gravity = Gravity.CENTER;
		view.setBackgroundColor(getContext().getResources().getColor(R.color.color_F75555));
		view.setLayoutParams(params);
		return view;
	}
}
