/*
 * Extends IBaseView with one success callback receiving GetMyLikeDynamicsResponse and no matching
 * failure callback.
 */
package com.midenix.peanut.view;

import com.midenix.peanut.basemvp.IBaseView;
import com.midenix.peanut.model.response.GetMyLikeDynamicsResponse;

public interface ILikeListView extends IBaseView{
    void onGetMyLikeListSuccess(GetMyLikeDynamicsResponse response);
}
