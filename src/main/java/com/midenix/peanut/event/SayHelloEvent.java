/*
 * No fields; any two instances are equivalent apart from identity.
 */
package com.midenix.peanut.event;

/**
 * [打招呼后返回或者发起会话成功后通知消息列表刷新]<br/>
 *
 */
public class SayHelloEvent {
	public SayHelloEvent() {
	}
}
