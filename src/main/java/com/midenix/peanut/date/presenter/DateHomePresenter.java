/*
 * Connects a date home screen to the beautiful-date endpoints. Each request method forwards to a
 * static NetworkDataApi call with this presenter as callback. onSuccess and onFailure match the
 * reply's path and call the matching success or failure method on the DateHomeView. Where a branch
 * checks isSuccessful, a false result takes the same failure route as a transport error. Two
 * further methods return page data directly instead of going through the view, and a successful
 * new-date count also records the fetch time per user in shared preferences.
 */
package com.midenix.peanut.date.presenter;

import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.HttpException;
import com.midenix.peanut.application.MyApplication;
import com.midenix.peanut.date.DateHomeView;
import com.midenix.peanut.date.bean.PageInfo;
import com.midenix.peanut.date.response.GetBeautifulDateIndexResponse;
import com.midenix.peanut.model.response.GetCountdownResponse;
import com.midenix.peanut.model.response.GetNewDateCountResponse;
import com.midenix.peanut.model.response.InfiniteMeetResponse;
import com.midenix.peanut.net.NetworkDataApi;
import com.midenix.peanut.presenter.BasePresenter;
import com.midenix.peanut.util.DialogUtils;
import com.midenix.peanut.util.SharePreferenceUtil;

public class DateHomePresenter extends BasePresenter {

    private DateHomeView dateHomeView;

    public DateHomePresenter(DateHomeView dateHomeView) {
        this.dateHomeView = dateHomeView;
    }

    public void responseBeautifulDate(String mongoId) {
        NetworkDataApi.responseBeautifulDate(mongoId, this);
    }

    public void getBeautifulDateIndex(int page) {
        NetworkDataApi.getBeautifulDateIndex(page, this);
    }

    public void getMyBeautifulDateHistory(int type, long traceMongoId) {
        NetworkDataApi.getMyBeautifulDateHistory(type, traceMongoId, this);
    }

    public void getCountdown() {
        NetworkDataApi.getCountdown(this);
    }

    public void getNewDateCount(long traceMongoId) {
        NetworkDataApi.getNewDateCount(traceMongoId, this);
    }

    public void getSendCount(int status) {
        // Sends the count request through sendDateInvitation with the given status; the reply is
        // handled in onSuccess.
        NetworkDataApi.sendDateInvitation(this, status);
    }

    public void likeBeautifulDate(String mongoId) {
        NetworkDataApi.likeBeautifulDate(mongoId, this);
    }

    @Override
    public boolean onSuccess(String path, BaseResponse response) {
        // Each check calls equals on the path literal, so a null path matches no branch and goes
        // straight to the base handler.
        if ("/plugin/beautifulDate/responseBeautifulDate.gg".equals(path)) {
            if (response.isSuccessful()) {
                dateHomeView.responseBeautifulDateSuccess();
            } else {
                // The rejected response itself is handed over here, while onFailure passes null to
                // the same callback, so responseBeautifulDateFailure can receive either.
                dateHomeView.responseBeautifulDateFailure(response);
            }
        } else if ("/plugin/beautifulDate/getBeautifulDateIndex.gg".equals(path)) {
            if (response.isSuccessful()) {
                dateHomeView.getBeautifulDateIndexSuccess((GetBeautifulDateIndexResponse) response);
            } else {
                dateHomeView.getBeautifulDateIndexFailure();
            }
        } else if ("/plugin/beautifulDate/getMyBeautifulDateHistory.gg".equals(path)) {
            if (response.isSuccessful()) {
                dateHomeView.getMyBeautifulDateHistorySuccess((GetBeautifulDateIndexResponse) response);
            } else {
                dateHomeView.getMyBeautifulDateHistoryFailure();
            }
        } else if ("/plugin/beautifulDate/likeBeautifulDate.gg".equals(path)) {
            if (response.isSuccessful()) {
                dateHomeView.likeBeautifulDateSuccess();
            } else {
                dateHomeView.likeBeautifulDateFailure();

            }
        } else if ("/plugin/beautifulDate/getSendCount.gg".equals(path)) {
            // Only a successful InfiniteMeetResponse updates the view with bei and balance. In
            // every other case the progress dialog is just closed and the view is not told.
            if (response.isSuccessful() && response instanceof InfiniteMeetResponse) {
                InfiniteMeetResponse bean = (InfiniteMeetResponse) response;
                dateHomeView.sendDateCount(bean.getBei(), bean.getBalance());
            } else {
                DialogUtils.closeProgressFragment();
            }
        } else if ("/plugin/beautifulDate/getCountdown.gg".equals(path)) {
            // Null and type are checked before the cast, so an unexpected reply counts as a
            // failure.
            if (response != null && response.isSuccessful() && response instanceof GetCountdownResponse) {
                dateHomeView.getCountdownSuccess((GetCountdownResponse) response);
            } else {
                dateHomeView.getCountdownFailure();
            }
        } else if ("/plugin/beautifulDate/getNewDateCount.gg".equals(path)) {
            if (response != null && response.isSuccessful() && response instanceof GetNewDateCountResponse) {
                //记住上次拉取的时间
                SharePreferenceUtil.saveLong(MyApplication.getInstance().getUserView().getUserId() + "LAST_GET_DATE_TIME", System.currentTimeMillis());
                dateHomeView.getNewDateCountSuccess((GetNewDateCountResponse) response);
            } else {
                dateHomeView.getNewDateCountFailure();
            }
        }
        // Every path, handled or not, ends in the base handler, and its result is what gets
        // returned.
        return super.onSuccess(path, response);
    }

    @Override
    public boolean onFailure(String path, HttpException error) {
        if ("/plugin/beautifulDate/responseBeautifulDate.gg".equals(path)) {
            dateHomeView.responseBeautifulDateFailure(null);
        } else if ("/plugin/beautifulDate/getBeautifulDateIndex.gg".equals(path)) {
            dateHomeView.getBeautifulDateIndexFailure();
        } else if ("/plugin/beautifulDate/getMyBeautifulDateHistory.gg".equals(path)) {
            dateHomeView.getMyBeautifulDateHistoryFailure();

        } else if ("/plugin/beautifulDate/likeBeautifulDate.gg".equals(path)) {
            dateHomeView.likeBeautifulDateFailure();

        } else if ("/plugin/beautifulDate/getSendCount.gg".equals(path)) {
            // As in onSuccess, a failed send-count request only closes the progress dialog.
            DialogUtils.closeProgressFragment();
        } else if ("/plugin/beautifulDate/getCountdown.gg".equals(path)) {
            dateHomeView.getCountdownFailure();
        } else if ("/plugin/beautifulDate/getNewDateCount.gg".equals(path)) {
            dateHomeView.getNewDateCountFailure();
        }
        return super.onFailure(path, error);
    }

    /**
     * 同步方法 获取约会列表
     */
    public PageInfo getBeautifulDateIndexImme(int type, long traceMongoId) {
        // The result comes back directly rather than through the view. A null response yields
        // null, so callers must check the returned PageInfo.
        GetBeautifulDateIndexResponse getBeautifulDateIndexResponse = NetworkDataApi.getBeautifulDateIndexImme(type, traceMongoId);
        if (getBeautifulDateIndexResponse == null) {
            return null;
        }
        return getBeautifulDateIndexResponse.getPageInfo();
    }

    /**
     * 同步方法 获取我的约会历史
     */
    public PageInfo getMyBeautifulDateHistoryImme(int type, long traceMongoId) {
        // Uses the same null handling as getBeautifulDateIndexImme, but against the history
        // endpoint.
        GetBeautifulDateIndexResponse getBeautifulDateIndexResponse = NetworkDataApi.getMyBeautifulDateHistoryImme(type, traceMongoId);
        if (getBeautifulDateIndexResponse == null) {
            return null;
        }
        return getBeautifulDateIndexResponse.getPageInfo();
    }
}
