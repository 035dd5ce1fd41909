/*
 * Sends a template message request to the server and, separately, writes a locally built chat
 * message into the message store on a background pool. sendTemplateMsg puts the template id and
 * the user id to show into a map and passes it to the network API with this presenter as the
 * callback, so replies come back through onSuccess and onFailure. createLocalMsg makes no request:
 * it fills a MessageView from its arguments and the current user, then inserts it through
 * MessageContract.
 */
package com.midenix.peanut.presenter;

import android.os.AsyncTask;

import com.dalmerel.common.utils.ThreadManager;
import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.HttpException;
import com.midenix.peanut.application.MyApplication;
import com.midenix.peanut.dao.MessageContract;
import com.midenix.peanut.dao.PeanutContract;
import com.midenix.peanut.model.bean.MessageView;
import com.midenix.peanut.model.response.CommonResponse;
import com.midenix.peanut.net.NetworkDataApi;
import com.midenix.peanut.util.LogUtil;
import com.midenix.peanut.util.StringUtil;

import java.util.HashMap;

public class TemplateDialogPresenter extends Presenter {
    public TemplateDialogPresenter() {
    }

    /**
     * 接口
     */
    public void sendTemplateMsg(int tempId, long showUserId) {
        // The keys "tempId" and "showUserId" are the request parameter names the network call
        // receives.
        HashMap<String, Object> map = new HashMap<>();
        map.put("tempId", tempId);
        map.put("showUserId", showUserId);
        NetworkDataApi.getInstance().sendTemplateMsg(map, this);
    }

    /**
     * 生成本地规定的模板消息的类型
     */
    public void createLocalMsg(final String receiveId, final String nickName, final String avatar, final String content, final String msgType, final int isShow) {
        new AsyncTask() {
            // A new task is made on each call, so each call builds its own MessageView in
            // doInBackground.
            MessageView messageView = null;

            @Override
            protected Object doInBackground(Object[] params) {
                LogUtil.i(TAG, "insert msg into db start");
                messageView = new MessageView();
                String userId = MyApplication.getInstance().getUser_2().getUserId();

                // If the in-memory user has an empty id, the sender falls back to the newest user
                // stored through PeanutContract.
                if (StringUtil.isEmpty(userId)) {
                    userId = PeanutContract.getNewestUser(MyApplication.getInstance().getContentResolver()).getUserId();
                }
                messageView.setSendId(userId);
                messageView.setReceiveId(receiveId);
                messageView.setContent(content);
                messageView.setMsgType(msgType);
                // The isEmpty check runs first, so a null type never reaches equals. Only type
                // "16" gets setIsScreate(0).
                if (!StringUtil.isEmpty(msgType) && msgType.equals("16")) {
                    messageView.setIsScreate(0);
                }
                messageView.setMsgStatus(2);
                // The timestamp is taken when the background work runs, not when createLocalMsg is
                // called.
                messageView.setSendTime(System.currentTimeMillis());
                messageView.setNickName(nickName);
                messageView.setAvatar(avatar);
                messageView.setIsShow(isShow);
                // The insert runs on the pool thread, off the main thread.
                MessageContract.insertChatMsg(MyApplication.getInstance().getContentResolver(), messageView);
                return null;
            }

            @Override
            protected void onPostExecute(Object o) {
                LogUtil.i(TAG, "创建成功");
            }
        }.executeOnExecutor(ThreadManager.getShortPool().getPool(), new Void[]{});
    }


    @Override
    public boolean onStart(String url) {
        return super.onStart(url);
    }

    @Override
    public boolean onSuccess(String url, BaseResponse response) {
        if (super.onSuccess(url, response)) {
            return true;
        }
        // Once the base class declines the reply, the method returns true on every path, whatever
        // the route.
        if (url.equals("/main/sendTemplateMsg.gg")) {
            if (response instanceof CommonResponse) {
                CommonResponse cResponse = (CommonResponse) response;
                int status = cResponse.getStatus();
            }
        }
        return true;
    }

    @Override
    public boolean onFailure(String url, HttpException he) {
        return super.onFailure(url, he);
    }
}
