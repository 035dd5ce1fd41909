/*
 * Builds a row with a "more" button pinned to the right and, to its left, a follow-toggle image
 * that starts hidden. Tapping the button opens a single MenuPopWindow; tapping that popup's action
 * view shows a fixed toast and closes the popup. refresh makes the toggle visible and switches
 * both its image and its Boolean tag between the attended and unattended states. Callers can read
 * that state back from the tag through getAttention.
 */
package com.midenix.peanut.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dalmerel.common.utils.UIUtils;
import com.midenix.peanut.R;

public class AttentionLayout extends RelativeLayout {

	private ImageView moreButton;
	private ImageView attentionView;

	public AttentionLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	public AttentionLayout(Context context) {
		super(context);
		initViews();
	}

	private void initViews() {
		moreButton = new ImageView(getContext());
		// The attention view places itself with LEFT_OF this same id, so the two values must stay
		// equal.
		moreButton.setId(667878);
		LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		moreButton.setImageResource(R.drawable.person_icon_more);
		params.addRule(RelativeLayout.CENTER_VERTICAL);
		params.addRule(ALIGN_PARENT_RIGHT);
		moreButton.setLayoutParams(params);
		addView(moreButton);
		int padding = UIUtils.dip2px(201);
		// Widens the button's touch area by the same amount on all four sides.
		UIUtils.expandViewTouchDelegate(moreButton, padding, padding, padding, padding);

		// One popup is created per layout and reused for every tap.
		final MenuPopWindow window = new MenuPopWindow(getContext());
		moreButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				window.show(v);
			}
		});
		window.getActionView().setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				UIUtils.showToast("举报成功");
				window.dismiss();
			}
		});

		attentionView = new ImageView(getContext());
		attentionView.setVisibility(GONE);
		// The tag holds the attended state as a Boolean and starts as false until refresh is
		// called.
		attentionView.setTag(false);
		LayoutParams paramsAttention = new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		paramsAttention.rightMargin = UIUtils.dip2px(13);
		paramsAttention.addRule(RelativeLayout.CENTER_VERTICAL);
		paramsAttention.addRule(LEFT_OF, 667878);
		attentionView.setImageResource(R.drawable.person_btn_attent);
		attentionView.setLayoutParams(paramsAttention);
		addView(attentionView);
	}

	public View getAttention() {
		return attentionView;
	}

	/**
	 * Example: refresh(true) shows the view with the attended image and sets the tag to true. Once
	 * shown, the view stays visible even after refresh(false).
	 */
	public void refresh(boolean attented) {
		attentionView.setVisibility(VISIBLE);
		attentionView.setImageResource(attented?R.drawable.person_btn_attented:R.drawable.person_btn_attent);
		attentionView.setTag(attented);
	}

}
