/*
 * Extends IBaseView with success and failure callbacks for four calls: loading personal data
 * options, whose success passes the response, and updating interests, ILikeUserInfo and new info.
 */
package com.midenix.peanut.view;

import com.midenix.peanut.basemvp.IBaseView;
import com.midenix.peanut.model.response.GetPersonalDataOptionsResponse;

public interface LabelSelectView extends IBaseView {

    void getPersonalDataOptionsSuccess(GetPersonalDataOptionsResponse response);

    void getPersonalDataOptionsFailure();

    void updateInterestsSuccess();

    void updateInterestsFailure();

    void updateILikeUserInfoSuccess();

    void updateILikeUserInfoFailure();

    void updateNewInfoSuccess();

    void updateNewInfoFailure();
}
