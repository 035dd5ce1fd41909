/*
 * Sends the payment request and checks the local message store for stored card-type messages.
 */
package com.midenix.peanut.model.impl;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.NetWorkCallBack;
import com.midenix.peanut.dao.MessageContract;
import com.midenix.peanut.model.request.HasMoreMoneyRequest;
import com.midenix.peanut.model.response.CommonResponse;
import com.midenix.peanut.net.NetworkDataApi;

public class HasMoreMoneyModelImpl {
	public void hasMoreMoney(String orderId, int payType, String toUserId, int step, int isMsg, NetWorkCallBack callBack){
		HasMoreMoneyRequest request = new HasMoreMoneyRequest();
		// The orderId argument is stored as the request's payTarget.
		request.setPayTarget(orderId);
		request.setPayType(payType);
		request.setToUserId(toUserId);
		request.setStep(step);
		request.setIsMsg(isMsg);
		NetworkDataApi.getInstance().hasMoreMoney(request, CommonResponse.class, callBack);
	}

	/**
	 * A synchronous local query, run on the calling thread through the ContentResolver that
	 * UIUtils supplies.
	 */
	public boolean hasCardMsgType(String userId){
		return MessageContract.hasCardType(UIUtils.getContentResolver(),userId);
	}
}
