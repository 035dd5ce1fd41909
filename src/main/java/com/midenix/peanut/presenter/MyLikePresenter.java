/*
 * Loads the dynamics a user liked and hands the result to the attached ILikeListView, which
 * getView() from MvpBasePresenter supplies. Replies for other paths are ignored.
 */
package com.midenix.peanut.presenter;

import com.dalmerel.model.response.BaseResponse;
import com.midenix.peanut.basemvp.MvpBasePresenter;
import com.midenix.peanut.model.response.GetMyLikeDynamicsResponse;
import com.midenix.peanut.net.NetworkDataApi;
import com.midenix.peanut.view.ILikeListView;

public class MyLikePresenter extends MvpBasePresenter<ILikeListView> {

    public MyLikePresenter(){

    }

    public void getData(long userId) {
        NetworkDataApi.getMyLikeDynamics(userId,this);
    }

    @Override
    public boolean onSuccess(String path, BaseResponse response) {
        if (path.equals("/dynamic/getMyLikeDynamics.gg")) {
            // A null reply, or one of another type, reaches the view as null, so
            // onGetMyLikeListSuccess must accept null.
            if(response!=null&&response instanceof GetMyLikeDynamicsResponse){
                getView().onGetMyLikeListSuccess((GetMyLikeDynamicsResponse)response);
            }else {
                getView().onGetMyLikeListSuccess(null);
            }
        }
        return true;
    }
}
