/*
 * Adds three public integer fields to BaseResponse: money, isOnline and fastMatchStatus.
 */
package com.midenix.peanut.model.bean;

import com.dalmerel.model.response.BaseResponse;

/**
 * 关注接口的响应
 */
public class FollowResponse extends BaseResponse {
	public int money; // 金币数量
	public int isOnline; // 是否在线
    public int fastMatchStatus;
}
