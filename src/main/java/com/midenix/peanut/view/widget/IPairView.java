/*
 * Callbacks for a view that shows paired users: its data, its empty state, refresh control and a
 * pay interception.
 */
package com.midenix.peanut.view.widget;

import com.midenix.peanut.model.bean.UserRoundPairView;

import java.util.ArrayList;

public interface IPairView {
	// 设定轮滑图标数据
	void setPairData(ArrayList<UserRoundPairView> pairUsers, long userId, int requestCount);
	
	//设置无数据界面
	void setEmpty(long userId);

	// 停止轮滑图标刷新
	void stopRefresh();

	// 开始轮滑图标刷新
	void startRefresh();
	
	void payIntercept();
}
