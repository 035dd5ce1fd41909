/*
 * Carries the single inbox id to delete, stored and returned as given.
 */
package com.midenix.peanut.model.request;

public class DeleteMsgInboxRequest {
	private String msgInboxId;// 收件箱ID

	public String getMsgInboxId() {
		return msgInboxId;
	}

	public void setMsgInboxId(String msgInboxId) {
		this.msgInboxId = msgInboxId;
	}

}
