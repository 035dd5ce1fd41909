/*
 * Extends IBaseView with search results delivered as a list of RecommendUserView, refresh start
 * and stop calls, and a no-results callback.
 */
package com.midenix.peanut.view;

import com.midenix.peanut.basemvp.IBaseView;
import com.midenix.peanut.model.bean.RecommendUserView;

import java.util.List;

public interface ICityWideSearchResultView extends IBaseView {
    void showSearchUser(List<RecommendUserView> userViews);
    void startRefresh();

    void stopRefresh();

    void noSearchToUser();
}
