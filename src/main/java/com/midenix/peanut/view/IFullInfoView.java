/*
 * Declares navigation callbacks, a refresh that takes a Step0Reponse, and success and failure
 * callbacks for looking up a user by device id.
 */
package com.midenix.peanut.view;

import com.midenix.peanut.model.response.GetUserByDeviceIdResponse;
import com.midenix.peanut.model.response.Step0Reponse;

public interface IFullInfoView {
    void moveToNext();

    void refreshUI(Step0Reponse validInfo);

    public void moveToIndex();

    void registedSecond();


    void getUserByDeviceIdSuccess(GetUserByDeviceIdResponse userByDeviceIdResponse);

    void getUserByDeviceIdFailure();
}
