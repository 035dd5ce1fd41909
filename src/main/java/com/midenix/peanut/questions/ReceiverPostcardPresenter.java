package com.midenix.peanut.questions;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.HttpException;
import com.midenix.peanut.net.NetworkDataApi;
import com.midenix.peanut.presenter.Presenter;

import java.util.HashMap;

/**
 * Sends the reply request for a received postcard and reports success back to the view through
 * toChat.
 */
public class ReceiverPostcardPresenter extends Presenter {
    private IReceiverPostcard view;

    public ReceiverPostcardPresenter(ReceiverPostcardActivity activity) {
        view = activity;
    }

    public void replyPostcardToMail(long toUserId, String groupMsgId) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("id", groupMsgId);
        // The recipient id is sent under the key "femaleId".
        map.put("femaleId", toUserId);
        NetworkDataApi.getInstance().replyToMail(map, this);
    }

    @Override
    public boolean onSuccess(String url, BaseResponse rs) {
        if (super.onSuccess(url, rs)) {
            return true;
        }
        // Only the reply URL is handled here. A status other than 1 is routed to onFailure with
        // that status as the code. Every URL returns true.
        if (url.equals("/plugin/groupMsg/reply.gg") && rs != null) {
            if (rs.getStatus() == 1) {
                view.toChat();
            } else {
                onFailure(url, new HttpException(rs.getStatus(), rs.getErrorMsg()));
            }
            return true;
        }
        return true;
    }

    @Override
    public boolean onFailure(String url, HttpException e) {
        // The toast is shown only for the letter-loading URL. A reply failure frees the reply
        // button, then goes to the superclass.
        if (url.equals("/plugin/loveLetter/getMyLetter.gg")) {
            UIUtils.showToast("加载失败");
        } else if (url.equals("/plugin/groupMsg/reply.gg")) {
            view.onReplyFail();
        }
        return super.onFailure(url, e);
    }

}
