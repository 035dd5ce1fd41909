/*
 * Response with an ArrayList of UserRoundPairView entries, a long intervalMillis and an int
 * selectRCount, each behind plain accessors. The list starts null and the numbers start at zero.
 * Nothing here checks the sign of intervalMillis or ties selectRCount to the list size.
 */
package com.midenix.peanut.model.response;

import com.dalmerel.model.response.BaseResponse;
import com.midenix.peanut.model.bean.UserRoundPairView;

import java.util.ArrayList;

public class GetPairListResponse extends BaseResponse {
	private ArrayList<UserRoundPairView> userRoundPairViewList;
	private long intervalMillis;
	private int selectRCount;

	public ArrayList<UserRoundPairView> getUserRoundPairViewList() {
		return userRoundPairViewList;
	}

	public void setUserRoundPairViewList(
			ArrayList<UserRoundPairView> userRoundPairViewList) {
		this.userRoundPairViewList = userRoundPairViewList;
	}

	public long getIntervalMillis() {
		return intervalMillis;
	}

	public void setIntervalMillis(long intervalMillis) {
		this.intervalMillis = intervalMillis;
	}

	public int getSelectRCount() {
		return selectRCount;
	}

	public void setSelectRCount(int selectRCount) {
		this.selectRCount = selectRCount;
	}
}
