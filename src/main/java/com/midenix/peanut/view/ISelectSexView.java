/*
 * Declares one moveToNext callback carrying a Step0Reponse, the same type IFullInfoView.refreshUI
 * receives.
 */
package com.midenix.peanut.view;

import com.midenix.peanut.model.response.Step0Reponse;

public interface ISelectSexView {
	void moveToNext(Step0Reponse step0Reponse);
}
