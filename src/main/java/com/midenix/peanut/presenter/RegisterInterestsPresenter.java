/*
 * Loads the interest options for the current user's sex and saves the chosen interests, reporting
 * results to the view returned by getView(). Option loading succeeds only on a non-null,
 * successful reply of the expected type. An update succeeds on any non-null, successful reply.
 * Transport failures on either path use the same failure callbacks.
 */
package com.midenix.peanut.presenter;

import com.dalmerel.common.utils.CollectionUtils;
import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.HttpException;
import com.midenix.peanut.application.MyApplication;
import com.midenix.peanut.basemvp.MvpBasePresenter;
import com.midenix.peanut.model.bean.GetPersonalDataOptionsBean;
import com.midenix.peanut.model.response.GetPersonalDataOptionsResponse;
import com.midenix.peanut.net.NetworkDataApi;
import com.midenix.peanut.view.RegisterInterestsView;

import java.util.List;

/**
 * Function: 注册兴趣页面presenter
 */

public class RegisterInterestsPresenter extends MvpBasePresenter<RegisterInterestsView> {

    public void getPersonalDataOptions(){
        // The sex is read from the application's current user view on each call.
        NetworkDataApi.getPersonalDataOptions("INTEREST", MyApplication.getInstance().getUserView().getSex(), this);
    }

    /**
     * Joins the selected item ids with "&", so ids 3, 7 and 12 give "3&7&12"; a null or empty list
     * sends an empty string.
     */
    public void updateInterests(List<GetPersonalDataOptionsBean> selectItems){
        String infoStr = "";
        if(!CollectionUtils.isEmpty(selectItems)) {
            StringBuffer sb = new StringBuffer();
            int size = selectItems.size();
            for (int i = 0; i < size; i++) {
                GetPersonalDataOptionsBean tempItem = selectItems.get(i);
                sb.append(tempItem.getId());
                // The separator goes only between items, so there is no trailing "&".
                if(i < size - 1){
                    sb.append("&");
                }
            }
            infoStr = sb.toString();
        }
        // Sends the fixed argument 4 together with the joined ids.
        NetworkDataApi.updateInterests(infoStr, 4, this);
    }

    @Override
    public boolean onSuccess(String url, BaseResponse res) {
        if("/space/getPersonalDataOptions.gg".equals(url)){
            // The type check guards the cast passed to the view.
            if(null != res && res.isSuccessful() && res instanceof GetPersonalDataOptionsResponse){
                getView().onGetPersonalDataOptionsSuccess((GetPersonalDataOptionsResponse) res);
            } else {
                getView().onGetPersonalDataOptionsFailure();
            }
        } else if("/space/updateInterests.gg".equals(url)){
            if(null != res && res.isSuccessful()){
                getView().onUpdateInterestsSuccess();
            } else {
                getView().onUpdateInterestsFailure();
            }

        }
        return super.onSuccess(url, res);
    }

    @Override
    public boolean onFailure(String url, HttpException e) {
        if("/space/getPersonalDataOptions.gg".equals(url)){
            getView().onGetPersonalDataOptionsFailure();
        } else if("/space/updateInterests.gg".equals(url)){
            getView().onUpdateInterestsFailure();
        }
        return super.onFailure(url, e);
    }
}
