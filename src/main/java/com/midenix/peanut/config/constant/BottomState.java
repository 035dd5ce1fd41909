package com.midenix.peanut.config.constant;

/**
 * 功能：对话页面底部的状态
 */
public interface BottomState {

	/**
	 * 默认（通常是在申请连接状态）
	 */
	int DEFAULT = 0;

	/**
	 * 等待回复
	 */
	int WAIT_REPLY = 1;

	/**
	 * 拦截v币支付 状态
	 */
	int INTERCEPT_PAY = 7;

	/**
	 * 拦截送礼 状态
	 */
	int INTERCEPT_SEND_GIFT = 6;
	
	
	//拦截VIP购买
	int INTERCEPT_VIP = 8;


}
