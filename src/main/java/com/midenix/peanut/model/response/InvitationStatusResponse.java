/*
 * Reports the current user's invitation state as one integer code, whose four values are
 * documented on the field.
 */
package com.midenix.peanut.model.response;

import com.dalmerel.model.response.BaseResponse;

public class InvitationStatusResponse extends BaseResponse {

	/**
	 * 0: 新用户，未输入过邀请码 1：当前有未响应的邀请 2：当前有等待自己响应的邀请 3：老用户，输入过邀请码
	 */
	private int hasInvitation;

	public int getHasInvitation() {
		return hasInvitation;
	}

	public void setHasInvitation(int hasInvitation) {
		this.hasInvitation = hasInvitation;
	}

}
