/*
 * Drives a view that lists date requests and opens a chat from one. Each request goes through the
 * shared NetworkDataApi instance with this presenter as callback. The replies are matched by path
 * and response type and passed on to the IDateBFemaleView given at construction.
 */
package com.midenix.peanut.date.presenter;

import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.HttpException;
import com.midenix.peanut.date.response.DateBFemaleResponse;
import com.midenix.peanut.date.response.FemaleDateResponse;
import com.midenix.peanut.date.view.IDateBFemaleView;
import com.midenix.peanut.net.NetworkDataApi;
import com.midenix.peanut.presenter.Presenter;
import com.midenix.peanut.util.DialogUtils;

import java.util.HashMap;

public class DateBFemalePresenter extends Presenter {
    private IDateBFemaleView bFemaleView;

    public DateBFemalePresenter(IDateBFemaleView bFemaleView) {
        this.bFemaleView = bFemaleView;
    }

    public void getDateList() {
        HashMap<String, Object> params = new HashMap<>();
        // The list request is sent with an empty parameter map.
        NetworkDataApi.getInstance().getBDateList(params, this);
    }

    public void responseToChat(String mongoId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("mongoId", mongoId);
        NetworkDataApi.getInstance().responseDateTochat(params, this);
    }

    @Override
    public boolean onSuccess(String path, BaseResponse bean) {
        if (!super.onSuccess(path, bean)) {
            // Runs only when the base onSuccess returns false. A status of 1 delivers the list,
            // and any other status is reported to the view as a failure.
            if (path.equals("/plugin/beautifulDate/getDateList.gg") && bean instanceof DateBFemaleResponse) {
                if (bean.getStatus() == 1) {
                    bFemaleView.getDateList((DateBFemaleResponse) bean);
                } else {
                    bFemaleView.getDateFailure();
                }


            } else if (path.equals("/plugin/beautifulDate/responseDating.gg") && bean instanceof FemaleDateResponse) {
                // The chat reply goes to toChat without a status check.
                bFemaleView.toChat((FemaleDateResponse) bean);
            }
        }
        return super.onSuccess(path, bean);
    }

    @Override
    public boolean onFailure(String path, HttpException error) {
        // Every failed request, whatever its path, closes the progress dialog and reports a list
        // failure to the view.
        DialogUtils.closeProgressFragment();
        bFemaleView.getDateFailure();
        return super.onFailure(path, error);
    }
}
