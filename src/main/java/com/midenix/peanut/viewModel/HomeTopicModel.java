/*
 * Loads the full topic list with counts for a home topic fragment. getAllTopic sends the request
 * with this model as the callback, and onSuccess hands either the typed response or a failure
 * notice back to the fragment.
 */
package com.midenix.peanut.viewModel;

import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.HttpException;
import com.dalmerel.viewModel.LibraryModel;
import com.midenix.peanut.model.response.GetTopicListNewResponse;
import com.midenix.peanut.net.NetworkDataApi;
import com.midenix.peanut.view.fragmentimpl.HomeTopicFragment;

public class HomeTopicModel extends LibraryModel<HomeTopicFragment> {

    public HomeTopicModel(HomeTopicFragment view) {
        super(view);
    }

    public void getAllTopic() {
        NetworkDataApi.getAllTopicAndCount( this);
    }

    @Override
    public boolean onSuccess(String url, BaseResponse response) {
        if ("/dynamic/getAllTopicAndCount.gg".equals(url)) {
            // A response that reaches onSuccess can still be a server-side failure, so
            // isSuccessful decides which of the two fragment callbacks runs.
            if (response.isSuccessful()) {
                mView.onTopicListSuccess((GetTopicListNewResponse) response);
            } else {
                mView.onTopicListFailure();
            }
        }
        return super.onSuccess(url, response);
    }

    @Override
    public boolean onFailure(String url, HttpException e) {
        if ("/dynamic/getDynamicIndex.gg".equals(url)) {
        }
        return super.onFailure(url, e);
    }


}
