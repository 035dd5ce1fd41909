/*
 * Sends an ecologyThrough request through NetworkDataApi carrying a target user id and a type
 * string, with this presenter as the callback. On success it defers to the base Presenter first.
 * Only when the base returns false and the URL is the through endpoint does it log the response
 * status.
 */
package com.midenix.peanut.encounter;

import com.dalmerel.model.response.BaseResponse;
import com.midenix.peanut.net.NetworkDataApi;
import com.midenix.peanut.presenter.Presenter;
import com.midenix.peanut.util.LogUtil;

import java.util.HashMap;

public class EcologyGangUpUserPresenter extends Presenter {
    public void through(long toUserId, String throughType) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("toUserId", toUserId);
        params.put("throughType", throughType);
        NetworkDataApi.getInstance().ecologyThrough(params, this);
    }

    @Override
    public boolean onStart(String url) {
        return super.onStart(url);
    }

    @Override
    public boolean onSuccess(String url, BaseResponse response) {
        if (!super.onSuccess(url, response)) {
            if (url.equals("/envGirl/through.gg")) {
                LogUtil.i(TAG, "" + response.getStatus());
            }
        }
        // Reports the response as handled whatever the base class or URL check decided.
        return true;
    }
}
