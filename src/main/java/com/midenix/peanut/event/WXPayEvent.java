/*
 * No fields and an empty constructor; instances carry nothing beyond their type.
 */
package com.midenix.peanut.event;

/**
 * 微信支付成功
 *
 */
public class WXPayEvent {
	public WXPayEvent() {
	}
}
