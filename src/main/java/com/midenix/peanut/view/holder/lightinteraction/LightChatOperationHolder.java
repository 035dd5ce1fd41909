/*
 * Wraps a LightChatInputBox built with the application context as this holder's view. setContext
 * forwards an activity to it, and getInputBox exposes it.
 */
package com.midenix.peanut.view.holder.lightinteraction;

import android.view.View;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.ui.holder.BaseHolder;
import com.midenix.peanut.view.activityimpl.BaseActivity;
import com.midenix.peanut.view.custome.LightChatInputBox;

public class LightChatOperationHolder extends BaseHolder{

	private LightChatInputBox inputBox;
	
	/**
	 * inputBox is created in initView, so this must be called after initView has run.
	 */
	public void setContext(BaseActivity context){
		inputBox.setContext(context);
	}

	@Override
	protected View initView() {

		inputBox = new LightChatInputBox(UIUtils.getContext());
		return inputBox;
	}

	@Override
	public void refreshView() {
		
	}

	public LightChatInputBox getInputBox(){
		return this.inputBox;
	}
}
