/*
 * Base for the numbered steps of a multi-page registration flow, each subclass giving its step
 * through getIndex. initViews runs from onViewCreated: it finds the top and next-step bars, marks
 * the current step, enables the next button only on steps 3 and 4, and wires its click to
 * nextStep. bindDatas runs later from onActivityCreated, so subclasses can load data once views
 * exist.
 */
package com.midenix.peanut.view.fragmentimpl;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.ui.fragment.BaseFragment;
import com.midenix.peanut.R;
import com.midenix.peanut.view.widget.InterceptNextStepLayout;
import com.midenix.peanut.view.widget.InterceptTopLayout;

public abstract class InterceptFragment extends BaseFragment {

	protected InterceptTopLayout interceptTop;
	protected InterceptNextStepLayout interceptNext;

	protected ViewPager.OnPageChangeListener onPageChangeListener;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The host activity must implement ViewPager.OnPageChangeListener, or this cast throws
		// ClassCastException.
		onPageChangeListener = (ViewPager.OnPageChangeListener) activity;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		initViews(view);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		bindDatas();
	}

	protected void bindDatas() {
	}

	protected void nextStep() {
	}

	/**
	 * Reports this fragment's step to the host as the selected page.
	 */
	protected void onPageChange() {
		if (onPageChangeListener != null) {
			onPageChangeListener.onPageSelected(getIndex());
		}
	}

	protected void setDesc() {

		TextView desc = interceptNext.getDesc();
		switch (getIndex()) {
		case 0:
			break;
		case 1:
			break;
		case 2:
			break;
		case 3:

			break;

		case 4:
			// Only the last step, index 4, sets a description.
			desc.setText("注册成功即可邂逅更多符合征友条件的男生");
		default:
			break;
		}
	}

	protected void setNextLayoutState(boolean enable) {
		if (interceptNext != null) {
			// A disabled bar is drawn at 40% opacity and an enabled one at full opacity.
			interceptNext.setEnabled(enable);
			if (enable) {
				interceptNext.setAlpha(1f);
			} else {
				interceptNext.setAlpha(0.4f);
			}

		}
	}

	protected void failure() {
		String failMessage = "";
		// Indices 0 to 3 each have a failure message, shown as a toast.
		switch (getIndex()) {
		case 0:
			failMessage = "注册失败";
			break;
		case 1:
			failMessage = "上传语音失败";
			break;
		case 2:
			failMessage = "上传照片失败";
			break;
		case 3:
			failMessage = "设置征友条件失败";
			break;
		default:
			break;
		}
		UIUtils.showToast(failMessage);
	}

	protected void initViews(View view) {
		if (view != null) {
			interceptTop = (InterceptTopLayout) view
					.findViewById(R.id.interceptTop);
			interceptNext = (InterceptNextStepLayout) view
					.findViewById(R.id.interceptNext);
			LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) interceptTop
					.getLayoutParams();
			// Assumes the top bar sits in a LinearLayout; the cast fails otherwise.
			lp.bottomMargin = UIUtils.dip2px(1);
			interceptTop.setLayoutParams(lp);
			int index = getIndex();
			interceptTop.setDrawableRightForIndex(index);
			// The first step hides the left connector line; the last hides the right one and
			// relabels the button.
			if (index == 0) {
				interceptNext.showLeftLine(false);
			} else if (index == 4) {
				interceptNext.showRightLine(false);
				// 最后一页
				interceptNext.setNextText("完成注册");
			}
			if (index == 3 || index == 4) {
				setNextLayoutState(true);
			} else {
				setNextLayoutState(false);
			}
			setDesc();
			interceptNext.nextStep(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					nextStep();
				}
			});
		}
	}

	public abstract int getIndex();

	@Override
	public boolean onBackPress() {
		return false;
	}
}
