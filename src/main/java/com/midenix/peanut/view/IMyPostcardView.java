/*
 * Declares progress show and close calls, a callback receiving a list of PostcardResponse, and a
 * separate empty-content callback.
 */
package com.midenix.peanut.view;

import com.midenix.peanut.model.response.PostcardResponse;

import java.util.List;

public interface IMyPostcardView {
    void showProgress();

    void closeProgress();

    void showContent(List<PostcardResponse> cardResponseList);

    void showEmptyContent();
}
