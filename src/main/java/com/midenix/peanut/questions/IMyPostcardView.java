/*
 * View contract for a list of received postcards: empty and content states, progress and refresh
 * indicators, and navigation to postcard screens.
 */
package com.midenix.peanut.questions;

import java.util.List;

public interface IMyPostcardView {

    void showEmptyContent();

    void showContent(List<ReceivePostcard> receivePostcards);

    void setAddIndex();

    void startPostcardActivity(GroupMessageBean groupMessageBean);

    void startActivity(boolean isSelf,ReceivePostcard receivePostcard);

    void showProgress();

    void startRefresh();

    void finishRefresh();

    void closeProgress();
}
