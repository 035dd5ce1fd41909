/*
 * Lists and removes blacklisted users through the NetworkDataApi singleton, with this presenter as
 * the callback, and reports results to IBlackListView. Successful responses are routed first by
 * error code and then by request tag. Failures close the progress dialog and report failure for
 * the matching tag.
 */
package com.midenix.peanut.presenter;

import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.HttpException;
import com.midenix.peanut.model.ISpaceModel;
import com.midenix.peanut.model.impl.SpaceModelImpl;
import com.midenix.peanut.model.response.CommonResponse;
import com.midenix.peanut.model.response.GetUserBlackListResponse;
import com.midenix.peanut.net.NetworkDataApi;
import com.midenix.peanut.util.DialogUtils;
import com.midenix.peanut.util.LogUtil;
import com.midenix.peanut.view.IBlackListView;

/**
 * 描述： 黑名单功能业务
 *
 */
public class SpaceBlackListPresenter extends Presenter {


    private ISpaceModel model;
    private IBlackListView view;

    public SpaceBlackListPresenter(IBlackListView view) {
        this.view = view;
        model = new SpaceModelImpl();
    }

    /***
     *
     * 删除黑名单
     *
     */
    public void delBlackList(String blackUserId) {
        NetworkDataApi.getInstance().delBlackList(blackUserId, SpaceBlackListPresenter.this);
    }

    /**
     * 获取黑名单列表
     */
    public void getBlackList() {
        NetworkDataApi.getInstance().getUserBlackList(SpaceBlackListPresenter.this);
    }

    /**
     * 处理各个接口的成功返回
     *
     * @param tag    访问接口的URL
     * @param object 访问接口后，网络请求框架返回的结果
     */
    @Override
    public boolean onSuccess(String tag, BaseResponse object) {
        DialogUtils.closeProgressFragment();
        LogUtil.i(TAG, "onSuccess tag=" + tag + "  object=" + object);
        // When the base handler consumes the response, the dialog is closed again and nothing
        // reaches the view.
        if (super.onSuccess(tag, object)) {

            DialogUtils.closeProgressFragment();

        } else {

            // Error code -45 on the list tag calls onBlacklistNull. On any other tag, -45 is
            // dropped without a callback.
            switch (object.getErrorCode()) {
                case -45:
                    if ("/space/getUserBlackList.gg".equals(tag)) {
                        view.onBlacklistNull();
                    }
                    break;
                default:
                    if ("/space/delBlackList.gg".equals(tag)) {
                        // A delete succeeds only for a CommonResponse with status 1. Other
                        // statuses report failure, and other response types report nothing.
                        if (object instanceof CommonResponse) {
                            CommonResponse commonResponse = (CommonResponse) object;
                            if (commonResponse.getStatus() == 1) {
                                view.onDelBlacklistSuccess();

                            } else {
                                view.onDelBlacklistFail();
                            }
                        }
                    } else if ("/space/getUserBlackList.gg".equals(tag)) {

                        // A list response of the wrong type reports a load failure instead of
                        // refreshing the list.
                        if (object instanceof GetUserBlackListResponse) {
                            GetUserBlackListResponse getUserBlackListResponse = (GetUserBlackListResponse) object;
                            view.refreshListView(getUserBlackListResponse.getUserBlackListView());

                        } else {
                            view.onGetBlacklistFail();
                        }
                    } else {
                        LogUtil.i(TAG, "the tag is not expected");
                    }
                    break;
            }
        }
        return true;
    }

    /**
     * 处理各个接口的失败返回
     *
     * @param tag   访问接口的URL
     * @param error 访问接口后，网络请求框架返回的失败结果
     */
    @Override
    public boolean onFailure(String tag, HttpException error) {
        DialogUtils.closeProgressFragment();
        // Failures are reported to the view by tag and are not passed to the base Presenter.
        if ("/space/delBlackList.gg".equals(tag)) {
            view.onDelBlacklistFail();
        } else if ("/space/getUserBlackList.gg".equals(tag)) {
            view.onGetBlacklistFail();
        }

        LogUtil.i(TAG, "onFailure errorCode=" + error);
        return true;
    }


}
