/*
 * Declares one callback that hands a UserView to the implementing class.
 */
package com.midenix.peanut.view;

import com.midenix.peanut.model.bean.UserView;

public interface GetUserInfoSuccess {
	void getUserInfoSuccess(UserView userView);
}
