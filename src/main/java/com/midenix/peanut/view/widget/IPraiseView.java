/*
 * Extends IPairView with recommended users, plus the outcomes of praise and look, including a
 * pay-required case.
 */
package com.midenix.peanut.view.widget;

import com.midenix.peanut.model.bean.RecommendUser;

import java.util.ArrayList;

public interface IPraiseView extends IPairView{

	void setRecommendUser(ArrayList<RecommendUser> recommendUsers, long userId);
	
	void praiseNeedPay();
	
	void praiseSuccess();
	
	void lookSuccess();
}
