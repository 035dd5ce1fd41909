/*
 * Loads label options for personal data and saves label choices for three targets: the user's own
 * profile, the kind of person the user likes, and the user's interests. The two update methods
 * build a request by type. FIGURE, DRESSING_STYLE and CHARACTER each fill a different field, and
 * any other type sends a request with only fromPage set. For the four known paths, result handling
 * calls exactly one success or failure method on the LabelSelectView. A reply counts as success
 * when it is non-null and successful, and the options call also requires a
 * GetPersonalDataOptionsResponse.
 */
package com.midenix.peanut.presenter;

import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.HttpException;
import com.midenix.peanut.basemvp.MvpBasePresenter;
import com.midenix.peanut.model.request.UpdateILikeUserInfoRequest;
import com.midenix.peanut.model.request.UpdateNewInfoRequest;
import com.midenix.peanut.model.response.GetPersonalDataOptionsResponse;
import com.midenix.peanut.net.NetworkDataApi;
import com.midenix.peanut.view.LabelSelectView;

/**
 * 标签选择Presenter
 */
public class LabelSelectPresenter extends MvpBasePresenter<LabelSelectView> {

    @Override
    public boolean onSuccess(String url, BaseResponse response) {
        if ("/space/getPersonalDataOptions.gg".equals(url)) {
            // The options reply must also be a GetPersonalDataOptionsResponse, because the view
            // receives it cast to that type.
            if (response != null && response.isSuccessful() && response instanceof GetPersonalDataOptionsResponse) {
                getView().getPersonalDataOptionsSuccess((GetPersonalDataOptionsResponse) response);
            } else {
                getView().getPersonalDataOptionsFailure();
            }
        } else if ("/space/updateNewInfo.gg".equals(url)) {
            // The three update paths carry no data to the view, so only a non-null, successful
            // reply is required.
            if (response != null && response.isSuccessful()) {
                getView().updateNewInfoSuccess();
            } else {
                getView().updateNewInfoFailure();
            }
        } else if ("/space/updateILikeUserInfo.gg".equals(url)) {
            if (response != null && response.isSuccessful()) {
                getView().updateILikeUserInfoSuccess();
            } else {
                getView().updateILikeUserInfoFailure();
            }
        } else if ("/space/updateInterests.gg".equals(url)) {
            if (response != null && response.isSuccessful()) {
                getView().updateInterestsSuccess();
            } else {
                getView().updateInterestsFailure();
            }
        }
        // After notifying the view, the base class's result is returned.
        return super.onSuccess(url, response);
    }

    @Override
    public boolean onFailure(String url, HttpException e) {
        // Network failures reach the same failure callbacks as rejected replies, one for each of
        // the four paths.
        if ("/space/getPersonalDataOptions.gg".equals(url)) {
            getView().getPersonalDataOptionsFailure();
        } else if ("/space/updateNewInfo.gg".equals(url)) {
            getView().updateNewInfoFailure();
        } else if ("/space/updateILikeUserInfo.gg".equals(url)) {
            getView().updateILikeUserInfoFailure();
        } else if ("/space/updateInterests.gg".equals(url)) {
            getView().updateInterestsFailure();
        }
        return super.onFailure(url, e);
    }

    public void getPersonalDataOptions(String type, int fromPage) {
        NetworkDataApi.getPersonalDataOptions(type, fromPage, this);
    }

    public void updateNewInfo(String type, String info) {
        // This overload sends fromPage 0.
        updateNewInfo(type, info, 0);
    }

    public void updateNewInfo(String type, String info, int fromPage) {
        UpdateNewInfoRequest request = new UpdateNewInfoRequest();
        // For the user's own info, figure and dressing style use singular setters (setFigureId,
        // setDressingStyleId), while updateILikeUserInfo uses the plural setters. Character uses
        // setCharacterIds in both.
        if ("FIGURE".equals(type)) {
            request.setFigureId(info);
        } else if ("DRESSING_STYLE".equals(type)) {
            request.setDressingStyleId(info);
        } else if ("CHARACTER".equals(type)) {
            request.setCharacterIds(info);
        }
        // fromPage is set whatever the type, so an unknown type still sends a request with no
        // label field filled.
        request.setFromPage(fromPage);
        NetworkDataApi.updateNewInfo(request, this);
    }

    public void updateILikeUserInfo(String type, String info, int fromPage) {
        UpdateILikeUserInfoRequest request = new UpdateILikeUserInfoRequest();
        // The type strings match those in updateNewInfo, but these go into the liked-user
        // request's fields.
        if ("FIGURE".equals(type)) {
            request.setFigureIds(info);
        } else if ("DRESSING_STYLE".equals(type)) {
            request.setDressingStyleIds(info);
        } else if ("CHARACTER".equals(type)) {
            request.setCharacterIds(info);
        }
        request.setFromPage(fromPage);
        NetworkDataApi.updateILikeUserInfo(request, this);
    }

    public void updateInterests(String info, int fromPage) {
        // Interests are sent as one string with no type switch, and the reply returns through the
        // /space/updateInterests.gg branch.
        NetworkDataApi.updateInterests(info, fromPage, this);
    }
}
