/*
 * Extends IBaseView with one method receiving a GetFilterParamResponse as its only addition.
 */
package com.midenix.peanut.view;

import com.midenix.peanut.basemvp.IBaseView;
import com.midenix.peanut.model.response.GetFilterParamResponse;

public interface ICityWideSearchView extends IBaseView {
    void actionResponse(GetFilterParamResponse response);
}
