/*
 * Wraps a message count int from the constructor; setMessageCount can replace it, and negative
 * values are accepted unchanged.
 */
package com.midenix.peanut.event;

public class MessageEvent {

	private int messageCount;
	
	public MessageEvent(int messageCount) {
		super();
		this.messageCount = messageCount;
	}

	public int getMessageCount() {
		return messageCount;
	}

	public void setMessageCount(int messageCount) {
		this.messageCount = messageCount;
	}
	
	
}
