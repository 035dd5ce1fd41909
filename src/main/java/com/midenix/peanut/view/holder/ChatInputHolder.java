/*
 * Wraps a ChatInputBox as a chat list item and passes configuration through to it. refreshView
 * does nothing, so all state reaches the box through the setters. Each of them needs initView to
 * have run first.
 */
package com.midenix.peanut.view.holder;

import android.view.View;

import com.dalmerel.common.utils.UIUtils;
import com.midenix.peanut.R;
import com.midenix.peanut.presenter.LogInPresenter;
import com.midenix.peanut.view.activityimpl.BaseActivity;
import com.midenix.peanut.view.custome.ChatInputBox;

public class ChatInputHolder extends ChatItemHolder {

	private ChatInputBox inputBox;

	@Override
	protected View initView() {
		// Built with the application context; setContext later hands the box the hosting activity.
		inputBox = new ChatInputBox(UIUtils.getContext());
		return inputBox;
	}
	public void setContext(BaseActivity activity){
		inputBox.setContext(activity);
	}
	@Override
	public void refreshView() {

	}

	public ChatInputBox getInputBox() {
		return inputBox;
	}

	public void setInterceptPanel(boolean isEnable) {
		// Passes LogInPresenter.getBeibi() divided by 30 as the panel's second argument.
		getInputBox().setInterceptPanel(isEnable, LogInPresenter.getBeibi() / 30);
	}

	public void setInterceptPanelNew(boolean isEnable) {
		// Same switch as setInterceptPanel, but passes a string resource as the second argument
		// instead of a computed number.
		getInputBox().setInterceptPanel(isEnable, UIUtils.getResources().getString(R.string
				.vip_intercept));
	}

	public void setFrom(String from) {
		inputBox.setFrom(from);
	}

	public void setSource(int source) {
		inputBox.setSource(source);
	}
}
