/*
 * Describes a message fetch: the receiver, unread or history through isAll, an inbox id and a
 * lastTime, all stored without checks.
 */
package com.midenix.peanut.model.request;

public class GetMsgRequest {
	private String receiveId;
	private int isAll;// 0表示获取未读消息；1表示获取历史消息
	private String msgInboxId;// 消息ID
	/**
	 * A long, so unlike the int lastTime taken by the topic models it is not limited to the int
	 * range.
	 */
	private long lastTime;

	public String getReceiveId() {
		return receiveId;
	}

	public void setReceiveId(String receiveId) {
		this.receiveId = receiveId;
	}

	public int getIsAll() {
		return isAll;
	}

	public void setIsAll(int isAll) {
		this.isAll = isAll;
	}

	public String getMsgInboxId() {
		return msgInboxId;
	}

	public void setMsgInboxId(String msgInboxId) {
		this.msgInboxId = msgInboxId;
	}

	public long getLastTime() {
		return lastTime;
	}

	public void setLastTime(long lastTime) {
		this.lastTime = lastTime;
	}
}
