/*
 * Batch-replies one greeting to several incoming messages and mirrors the replies into local
 * storage. batchReplayHello keeps the messages and text in fields, then sends one request carrying
 * the distinct sender IDs. When the server reports success, onSuccess writes one local outgoing
 * message per kept message on a background pool, then posts the result to the view on the UI
 * thread. The fields are shared between the request and its callback, so they hold whatever the
 * most recent batchReplayHello call stored when the answer is handled.
 */
package com.midenix.peanut.viewModel;

import com.dalmerel.common.utils.StringUtils;
import com.dalmerel.common.utils.ThreadManager;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.HttpException;
import com.dalmerel.utils.UserPreference;
import com.dalmerel.viewModel.LibraryModel;
import com.midenix.peanut.dao.ContactsDao;
import com.midenix.peanut.dao.MessageDao;
import com.midenix.peanut.model.bean.MessageBean;
import com.midenix.peanut.net.NetworkDataApi;
import com.midenix.peanut.view.activityimpl.ZhaohuFolderActivity;

import java.util.ArrayList;
import java.util.List;

public class ZhaohuFolderModel extends LibraryModel<ZhaohuFolderActivity> {
    /**
     * Set by batchReplayHello and read by onBatchReplayHelloSucess; null until the first batch
     * starts.
     */
    List<MessageBean> pendingMessages;
    String greetingText;

    public ZhaohuFolderModel(ZhaohuFolderActivity view) {
        super(view);
    }

    public void batchReplayHello(List<MessageBean> messageBeans, String content){
        try{

            pendingMessages = messageBeans;
            greetingText = content;

            List<Long> sendIds = new ArrayList<>();
            for(MessageBean msg:messageBeans){
                Long sendId = Long.valueOf(msg.getSendId());
                // Keeps sender IDs unique: three messages from senders 7, 7 and 9 yield the list
                // [7, 9].
                if(!sendIds.contains(sendId)){
                    sendIds.add(sendId);
                }
            }

            NetworkDataApi.girlBatchReplySayHi(greetingText, sendIds,this);


        }catch (Exception e){
            e.printStackTrace();
        }

    }

    public void onBatchReplayHelloSucess(){

        //保存消息到本地
        if(pendingMessages != null){
            for(int i=0; i<pendingMessages.size(); i++){
                MessageBean messageBean = pendingMessages.get(i);
                MessageBean msgBean = new MessageBean();
                msgBean.setMsgId(""+(System.currentTimeMillis()));//用自己的msgId
                // Sender and receiver are swapped because the stored copy is this user's reply to
                // the original message.
                msgBean.setSendId(messageBean.getReceiveId());
                msgBean.setReceiveId(messageBean.getSendId());
                msgBean.setNickName(messageBean.getNickName());
                msgBean.setAvatar(messageBean.getAvatar());
                msgBean.setContent(greetingText);
                msgBean.syncSendTime(System.currentTimeMillis());
                msgBean.setTypeId("10001");
                msgBean.setExt(messageBean.getExt());
                msgBean.setPic(messageBean.getPic());
                msgBean.setIsCreateByMyself(true);
                msgBean.setMsgStatus(1);

                MessageDao.insertMsg(msgBean);
                ContactsDao.updateUnreadCountZero(messageBean.getSendId(), true);

                String contactName = StringUtils.compareDiff(UserPreference.getUserId(), messageBean.getSendId(), messageBean.getReceiveId());
                MessageDao.updateShow(messageBean.getSendId(), messageBean.getReceiveId(), true, true);
                // Passes true only for the last message, so the final contact update can differ
                // from the earlier ones.
                ContactsDao.updateShow(contactName, true, i==pendingMessages.size()-1);
            }
        }
    }

    @Override
    public boolean onSuccess(String url, BaseResponse response) {
        switch (url) {
            case "/msg/girlBatchReplySayHi.gg":
                // Database writes run on the long pool rather than the callback thread, and the
                // view is notified only after every row has been written.
                ThreadManager.getLongPool().execute(new Runnable() {
                    @Override
                    public void run() {
                        if (response.isSuccessful()) {
                            onBatchReplayHelloSucess();
                        }

                        UIUtils.post(new Runnable() {
                            @Override
                            public void run() {
                                mView.onBatchReplyCallback(response.isSuccessful());
                            }
                        });
                    }
                });

                break;
        }

        return true;
    }

    @Override
    public boolean onFailure(String url, HttpException e) {
        switch (url) {
            case "/msg/girlBatchReplySayHi.gg":
                mView.onBatchReplyCallback(false);
                break;
        }
        return super.onFailure(url, e);
    }



}
