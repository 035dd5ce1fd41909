/*
 * Extends IBaseView with success and failure callbacks for loading personal data options, whose
 * success carries the response, and for updating interests.
 */
package com.midenix.peanut.view;

import com.midenix.peanut.basemvp.IBaseView;
import com.midenix.peanut.model.response.GetPersonalDataOptionsResponse;

/**注册时兴趣标签接口*/
public interface RegisterInterestsView extends IBaseView {

    void onGetPersonalDataOptionsSuccess(GetPersonalDataOptionsResponse response);

    void onGetPersonalDataOptionsFailure();

    void onUpdateInterestsSuccess();

    void onUpdateInterestsFailure();
}
