/*
 * Screen callbacks for the pair home page: one success and one failure method for each of the
 * precondition, user list and user status requests.
 */
package com.midenix.peanut.pair.view;

import com.midenix.peanut.basemvp.IBaseView;
import com.midenix.peanut.pair.response.GetUserListResponse;
import com.midenix.peanut.pair.response.PreConditionResponse;

public interface PairHomeView extends IBaseView {

    void onPreConditionSuccess(PreConditionResponse response);

    void onPreConditionFailure();

    void onGetUserListFailure();

    void onGetUserListSuccess(GetUserListResponse      response);

    void onGetUserStatusSuccess(GetUserListResponse response);
    void onGetUserStatusFailure();
}
