/*
 * Sends new points orders and checks a typed amount against a balance.
 */
package com.midenix.peanut.model.impl;

import com.dalmerel.net.NetWorkCallBack;
import com.midenix.peanut.model.ICashModel;
import com.midenix.peanut.model.request.NewPointOrderRequest;
import com.midenix.peanut.net.NetworkDataApi;

public class CashModelImpl implements ICashModel {

	@Override
	public void sendNewPointsOrder(int payType, int money, String phone, NetWorkCallBack callBack) {
		NewPointOrderRequest request = new NewPointOrderRequest();
		request.setPayType(payType);
		request.setMoney(money);
		request.setPhone(phone);
		// Unlike most calls in this package, no response class is passed to newPointsOrder.
		NetworkDataApi.getInstance().newPointsOrder(request,callBack);
	}
	@Override
	public boolean isRightNum(String num,int balance){
		
		// A null num throws here, because this check sits outside the try.
		if(num.isEmpty()){
			return false;
		}
		try{
			// Text such as "12.5" or "abc" makes parseInt throw NumberFormatException, which the
			// catch turns into false.
			int inputMoney=Integer.parseInt(num);
			// The balance is divided by 100.0f before the compare. With a balance of 25000 the
			// limit is 250.0, so 100 to 250 pass, while 99 or 251 fail.
			if(inputMoney<100||inputMoney>(balance/100.0f)){
				return false;
			}else{
				return true;
			}
		}catch(Exception e){
			e.printStackTrace();
			return false;
		}
	}

}
