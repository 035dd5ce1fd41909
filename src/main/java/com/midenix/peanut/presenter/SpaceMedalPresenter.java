/*
 * Fetches a user's medal list and passes the parsed GetMedalListResponse to the medal view, or
 * reports failure when the reply has another type or the request fails. A reply the base presenter
 * handles stops there, and replies on other paths are only logged.
 */
package com.midenix.peanut.presenter;

import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.HttpException;
import com.midenix.peanut.model.ISpaceModel;
import com.midenix.peanut.model.impl.SpaceModelImpl;
import com.midenix.peanut.model.response.GetMedalListResponse;
import com.midenix.peanut.net.NetworkDataApi;
import com.midenix.peanut.util.LogUtil;
import com.midenix.peanut.view.ISpaceMedalView;

public class SpaceMedalPresenter extends Presenter {

    private ISpaceModel spaceModel;

    private ISpaceMedalView spaceMedalView;

    public SpaceMedalPresenter(ISpaceMedalView spaceMedalView) {
        this.spaceModel = new SpaceModelImpl();
        this.spaceMedalView = spaceMedalView;
    }

    public void getMedalList(String userId) {
        // The request goes straight to NetworkDataApi rather than through spaceModel; the reply
        // comes back to this presenter.
        NetworkDataApi.getInstance().getMedalList(userId, this);
    }

    @Override
    public boolean onSuccess(String tag, BaseResponse object) {
        LogUtil.i(TAG, "onSuccess tag=" + tag + "  object=" + object);
        boolean isSuper = super.onSuccess(tag, object);
        if (isSuper) {
            return true;
        }
        if ("/space/getMedalList.gg".equals(tag)) {
            // A reply of any other type on this path is treated as a failure rather than dropped.
            if(object instanceof GetMedalListResponse){
                GetMedalListResponse res = (GetMedalListResponse) object;
                spaceMedalView.refreshGetMedalList(res);
            }else{
                spaceMedalView.onGetMedalListFail();
            }
            
        } else {
            LogUtil.i(TAG, "the tag is not expected");
        }
        return true;
    }

    @Override
    public boolean onFailure(String tag, HttpException error) {
        // Only the medal path triggers a view callback on failure, and true is returned for every
        // path.
        if ("/space/getMedalList.gg".equals(tag)) {
            spaceMedalView.onGetMedalListFail();
        } else if ("/space/getMeCollect.gg".equals(tag)) {
        }
        return true;
    }
}
