/*
 * Describes one medal for display: its name, a state, separate texts for finished and unfinished,
 * an icon resource id, a position, a MedalUtils.KEY and a GetMedalListResponse reference. The two
 * full constructors fill the same fields, and only one of them also takes the key. Every field
 * stays mutable through its setter.
 */
package com.midenix.peanut.model.bean;

import com.midenix.peanut.model.response.GetMedalListResponse;
import com.midenix.peanut.util.MedalUtils;

public class MedalView {
	private String finishDes;
	private String unfinishDes;
	private String name;
	private int state;
	private int iconResId;
	private int position;
	private GetMedalListResponse response;
	private MedalUtils.KEY key;
	
	public MedalUtils.KEY getKey() {
		return key;
	}

	public void setKey(MedalUtils.KEY key) {
		this.key = key;
	}

	/**
	 * Leaves every reference null and every int at 0.
	 */
	public MedalView() {
	}
	
	/**
	 * Leaves key null; use the other constructor or setKey when a key is needed.
	 */
	public MedalView(int state, String finishDes, String unfinishDes, String name, int iconResId,int position,GetMedalListResponse response){
		this.state = state;
		this.finishDes = finishDes;
		this.unfinishDes = unfinishDes;
		this.name = name;
		this.iconResId = iconResId;
		this.position = position;
		// Keeps the response reference itself, so later changes to that object show through
		// getResponse.
		this.response = response;
	}
	
	public MedalView(MedalUtils.KEY key,int state, String finishDes, String unfinishDes, String name, int iconResId,int position,GetMedalListResponse response){
		this.key = key;
		this.state = state;
		this.finishDes = finishDes;
		this.unfinishDes = unfinishDes;
		this.name = name;
		this.iconResId = iconResId;
		this.position = position;
		this.response = response;
	}
	
	public String getFinishDes() {
		return finishDes;
	}
	public int getState() {
		return state;
	}
	public void setState(int state) {
		this.state = state;
	}

	public void setFinishDes(String finishDes) {
		this.finishDes = finishDes;
	}
	public String getUnfinishDes() {
		return unfinishDes;
	}
	public void setUnfinishDes(String unfinishDes) {
		this.unfinishDes = unfinishDes;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public int getIconResId() {
		return iconResId;
	}
	public void setIconResId(int iconResId) {
		this.iconResId = iconResId;
	}
	public int getPosition() {
		return position;
	}
	public void setPosition(int position) {
		this.position = position;
	}

	public GetMedalListResponse getResponse() {
		return response;
	}

	public void setResponse(GetMedalListResponse response) {
		this.response = response;
	}
	
}
