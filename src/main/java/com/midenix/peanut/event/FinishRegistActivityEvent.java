/*
 * Contains only an empty constructor and no state; the type alone is meaningful.
 */
package com.midenix.peanut.event;

/**
 * [注册完成后关闭注册相关Activity]<br/>
 * 
 */
public class FinishRegistActivityEvent {
	public FinishRegistActivityEvent() {
	}
}
