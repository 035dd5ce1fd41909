/*
 * Requests the city-wide search filter options and passes them to the attached view, or shows a
 * failure toast. A reply counts only if its status is 1 and the interests or statures list has
 * entries. Other replies, and failed requests on this path, show the same toast.
 */
package com.midenix.peanut.presenter;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.HttpException;
import com.midenix.peanut.basemvp.MvpBasePresenter;
import com.midenix.peanut.model.response.GetFilterParamResponse;
import com.midenix.peanut.net.NetworkDataApi;
import com.midenix.peanut.view.ICityWideSearchView;

public class CityWideSearchPresenter extends MvpBasePresenter<ICityWideSearchView> {

    /**
     * 获取同城搜索筛选条件
     */
    public void getFilterParam() {
        NetworkDataApi.getCityWideFilterParam(this);
    }

    @Override
    public boolean onStart(String cmd) {
        return super.onStart(cmd);
    }

    @Override
    public boolean onSuccess(String cmd, BaseResponse response) {
        // A reply the base class has already handled is not processed again.
        if (super.onSuccess(cmd, response)) {
            return true;
        }
        if (cmd.equals("/person/getFilterParam.gg") && response instanceof GetFilterParamResponse) {
            GetFilterParamResponse getFilterParamResponse = (GetFilterParamResponse) response;
            if (getFilterParamResponse.getStatus() == 1) {
                if (getView() != null) {
                    if ((getFilterParamResponse.instests != null && getFilterParamResponse.instests.size() > 0)
                            || (getFilterParamResponse.statures != null && getFilterParamResponse.statures.size() > 0)) {
                        getView().actionResponse(getFilterParamResponse);
                    } else {
                        // Null or empty interests and statures lists together count as a failed
                        // fetch.
                        UIUtils.showToast("\u83b7\u53d6\u641c\u7d22\u6761\u4ef6\u5931\u8d25");
                    }
                }
            } else {
                UIUtils.showToast("\u83b7\u53d6\u641c\u7d22\u6761\u4ef6\u5931\u8d25");
            }
        }
        return true;
    }

    @Override
    public boolean onFailure(String cmd, HttpException exception) {
        if (super.onFailure(cmd, exception)) {
            return true;
        }
        if (cmd.equals("/person/getFilterParam.gg")) {
            UIUtils.showToast("\u83b7\u53d6\u641c\u7d22\u6761\u4ef6\u5931\u8d25");
        }
        return true;
    }
}
