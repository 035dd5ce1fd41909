/*
 * Exposes an ArrayList of NotifyLike items as the public field userNotifyPairViewList. Accessors
 * named getNotifyLikes and setNotifyLikes read and write that same field.
 */
package com.midenix.peanut.model.response;

import com.dalmerel.model.response.BaseResponse;
import com.midenix.peanut.model.bean.NotifyLike;

import java.util.ArrayList;

public class GetNotifyLikeResponse extends BaseResponse {
	public ArrayList<NotifyLike> userNotifyPairViewList;

	public ArrayList<NotifyLike> getNotifyLikes() {
		return userNotifyPairViewList;
	}

	public void setNotifyLikes(ArrayList<NotifyLike> userNotifyPairViewList) {
		this.userNotifyPairViewList = userNotifyPairViewList;
	}
}
