/*
 * No fields or logic; every instance is interchangeable, since only the class itself distinguishes
 * it.
 */
package com.midenix.peanut.event;

/**
 * [删除发表话题]<br/>
 * 
 */
public class DeleteTopicEvent {
	public DeleteTopicEvent() {
	}
}
