/*
 * Issues the two requests behind the question list and routes their replies to IFemaleQuestionView
 * by request path. loadInitData asks for the unselected list with an empty parameter map, and
 * gotoChat sends a grab with the sender id as maleId and the question id.
 */
package com.midenix.peanut.questions;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.HttpException;
import com.midenix.peanut.net.NetworkDataApi;
import com.midenix.peanut.presenter.Presenter;
import com.midenix.peanut.util.DialogUtils;

import java.util.HashMap;
import java.util.Map;

public class FemaleQuestionPresenter extends Presenter {

    private IFemaleQuestionView view;

    public FemaleQuestionPresenter(IFemaleQuestionView view) {
        this.view = view;
    }

    public void loadInitData() {
        HashMap<String, Object> param = new HashMap<>();
        NetworkDataApi.getInstance().unSelectList(param, this);
    }

    public void gotoChat(long maleId, String id) {
        Map<String, Object> param = new HashMap<>();
        param.put("maleId", maleId);
        param.put("id", id);
        NetworkDataApi.getInstance().grab(param, this);
    }


    @Override
    public boolean onSuccess(String method, BaseResponse response) {
        // Replies are dispatched only when the base Presenter returns false; the method returns
        // the base result either way.
        if (!super.onSuccess(method, response)) {
            switch (method) {
                case "/plugin/groupMsg/unselectList.gg": {
                    if (response != null) {
                        if (response instanceof QuestionFemaleResponse) {
                            QuestionFemaleResponse successResponse = (QuestionFemaleResponse) response;

                            // list may be null, in which case loadSucceed only stops the progress
                            // indicators.
                            view.loadSucceed(successResponse.list);

                        }
                    }
                    break;
                }
                case "/plugin/groupMsg/grab.gg": {
                    if (response != null && response instanceof QuestionToChatResponse) {
                        QuestionToChatResponse toChat = (QuestionToChatResponse) response;
                        // Status 1 counts as a granted grab; any other status goes to
                        // chatFeedBackFailure with the server message.
                        if (response.getStatus() == 1) {
                            view.chatFeedBack(toChat.getMsg());
                        } else {
                            view.chatFeedBackFailure(toChat.getMsg());
                        }
                    }
                    break;
                }
            }
        }
        return super.onSuccess(method, response);
    }

    @Override
    public boolean onFailure(String method, HttpException error) {
        // Only a failed list load is handled here, with a toast and by closing the progress
        // dialog; a failed grab reaches no view method.
        switch (method) {
            case "/plugin/groupMsg/unselectList.gg": {
                UIUtils.showToast("没有找到问题");
                DialogUtils.closeProgressFragment();
                break;
            }
        }
        return super.onFailure(method, error);
    }

}
