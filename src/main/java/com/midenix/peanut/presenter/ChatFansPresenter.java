/*
 * Runs a chat screen where one message is sent to all of the user's fans. getMsgs records the
 * inbox, seeds two header messages once per user and loads stored messages for the activity. The
 * send methods read that inbox, so getMsgs must run first. Each send method builds a MessageBean
 * and passes it through sendMessageWithCheck to sendMesssageImme, which stamps it, numbers it and
 * parks it in pendingMessages before calling NetworkDataApi with this presenter as callback.
 * onSuccess matches the server reply to the parked message, stores it, and writes one copy per fan
 * after reloading the fan list.
 */
package com.midenix.peanut.presenter;

import android.os.AsyncTask;

import com.alibaba.fastjson.JSON;
import com.dalmerel.common.utils.CollectionUtils;
import com.dalmerel.common.utils.LogUtil;
import com.dalmerel.common.utils.PreferenceUtil;
import com.dalmerel.common.utils.StringUtils;
import com.dalmerel.common.utils.ThreadManager;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.HttpException;
import com.dalmerel.net.MediaType;
import com.dalmerel.utils.UserPreference;
import com.midenix.peanut.application.MyApplication;
import com.midenix.peanut.dao.MessageDao;
import com.midenix.peanut.dao.RelationDao;
import com.midenix.peanut.data.FansListProvider;
import com.midenix.peanut.model.bean.MessageBean;
import com.midenix.peanut.model.bean.MessageExt;
import com.midenix.peanut.model.bean.MessageInboxBean;
import com.midenix.peanut.model.bean.RelationBean;
import com.midenix.peanut.model.response.FollowersResponse;
import com.midenix.peanut.model.response.SendFansMsgResponse;
import com.midenix.peanut.net.NetworkDataApi;
import com.midenix.peanut.util.DialogUtils;
import com.midenix.peanut.util.SharePreferenceUtil;
import com.midenix.peanut.util.ToolsUtil;
import com.midenix.peanut.util.UmsAgentManager;
import com.midenix.peanut.view.activityimpl.ChatFansActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ChatFansPresenter extends Presenter{
    ChatFansActivity activity;
    private String userId;
    /**
     * Set by getMsgs and read by getRelation, refreshRelation, isFansRelation and every send path,
     * so these need getMsgs to have run with a non-null inbox first.
     */
    private MessageInboxBean inboxBean;

    private RelationBean relation;

    /**
     * Loads the relation from RelationDao on first use, keyed by the inbox user id, and caches it.
     * If the query returns null, nothing is cached and the next call queries again.
     */
    public RelationBean getRelation() {
        if(relation == null){
            relation = RelationDao.query(UIUtils.getContext(), inboxBean.getUserId());
        }
        return relation;
    }

    /**
     * Re-queries on the long pool and copies freeCount, source and subTitle into the cached object
     * instead of replacing it, so callers already holding that reference see the new values.
     */
    public void refreshRelation(){
        ThreadManager.getLongPool().execute(new Runnable() {
            @Override
            public void run() {
                RelationBean newRelation =   RelationDao.query(UIUtils.getContext(), inboxBean.getUserId());
                RelationBean relation = getRelation();
                if(relation != null && newRelation != null){
                    relation.setFreeCount(newRelation.getFreeCount());
                    relation.setSource(newRelation.getSource());
                    relation.setSubTitle(newRelation.getSubTitle());

                }
            }
        });

    }

    public ChatFansPresenter(ChatFansActivity activity) {
        this.activity = activity;
    }

    /**
     * Outgoing messages waiting for a server reply, keyed by client message id. They are added in
     * sendMesssageImme's map and removed on a pool thread in onSuccess, which is why the map is
     * concurrent.
     */
    Map<Integer,MessageBean> pendingMessages = new ConcurrentHashMap<>();

    public void getMsgs(final MessageInboxBean inbox) {
        // The field is assigned before the null check, so a null inbox clears the previous one and
        // loads nothing.
        this.inboxBean = inbox;
        if(inbox==null)
            return;

        userId = inbox.getUserId();
        // Runs on the message pool from ThreadManager rather than the AsyncTask default executor.
        // The loaded list reaches the activity on the main thread in onPostExecute.
        new AsyncTask<Void, Void, List<MessageBean>>() {
            @Override
            protected List<MessageBean> doInBackground(Void... params) {
                // Insert the fans chat header messages only once per user
                if(!PreferenceUtil.getBoolean("insert_fans_header_"+ UserPreference.getUserId())){
                    final String myUid = UserPreference.getUserId();
                    MessageBean bean  = new MessageBean();
                    bean.setMsgId(""+System.currentTimeMillis());
                    bean.setSendId(inboxBean.getUserId());
                    bean.setReceiveId(myUid);
                    bean.setAvatar("drawable://2130838408");
                    bean.setContent("我们都是你的粉丝,可以在这里向我们群发消息了");
                    bean.syncSendTime(System.currentTimeMillis());
                    bean.setTypeId("10001");
                    bean.setIsCreateByMyself(false);
                    // A result above -1 counts as a stored row, and only then is the once-per-user
                    // flag saved. A failed insert therefore repeats the header on the next load.
                    long success =  MessageDao.insertMsg(bean,false,false);
                    if(success>-1){
                        PreferenceUtil.saveBoolean("insert_fans_header_"+ UserPreference.getUserId(),true);
                    }

                    // The second header message is inserted whether or not the first insert
                    // succeeded.
                    MessageBean bean2  = new MessageBean();
                    bean2.setMsgId(""+System.currentTimeMillis());
                    bean2.setSendId(inboxBean.getUserId());
                    bean2.setReceiveId(myUid);
                    bean2.setContent("每天可以群发两次");
                    bean2.syncSendTime(System.currentTimeMillis());
                    bean2.setTypeId("10006");
                    bean2.setIsCreateByMyself(false);
                    MessageDao.insertMsg(bean2, false, false);
                }

                // Runs on every load, whether or not the header messages were just inserted.
                return MessageDao.getMsgByPage(inbox.getUserId(), 0, 0);
            }
            @Override
            protected void onPostExecute(List<MessageBean> msgList) {
                activity.onGetMsgBack(msgList);
            }
        }.executeOnExecutor(ThreadManager.getMsgPoll().getPool(), new Void[]{});
    }

    public void sendMessageWithCheck(final MessageBean messageBean) {

        // The map result picks the branch: true sends right away through sendMesssageImme, false
        // opens the pay intercept dialog through gotoPay.
        Observable.just("").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new Func1<String, Boolean>() {
            @Override
            public Boolean call(String s) {

                // Judge whether user can send-message.

                return true;
            }
        }).doOnError(new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                LogUtil.i(TAG, "call: doOnError " + throwable);
            }
        }).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean result) {
                if (result) {
                    sendMesssageImme(messageBean);
                } else {
                    gotoPay();
                }
            }
        });

    }

    /**
     * Client-side message number, starting at 1 and taken once per send. For example, the first
     * message sent gets 1 and the second gets 2. The server echoes this number back in
     * getClientMsgId, which is how onSuccess finds the parked message.
     */
    volatile int clientMsgIdSeq = 1;

    public void refresh(MessageInboxBean bean) {
        getMsgs(bean);
    }


    public void gotoPay(){
        if(activity!=null)
            activity.showInterceptDialog();
    }

    /**
     * The reply arrives in onSuccess's vip status branch.
     */
    public void checkVIP(){
        NetworkDataApi.isVIP(this);
    }


    /**
     * Wraps the picture url in a MessageExt serialized to JSON in the ext field. The chatByMeet
     * report is sent only when the relation is a fans relation and ToolsUtil.isMan holds.
     * Exceptions while building the message are logged, and no send takes place.
     */
    public void sendPicMsg(String picUrl, String typeId) {


            if(isFansRelation() && ToolsUtil.isMan()){
                UmsAgentManager.chatByMeet(inboxBean.getUserId());
            }



        try {
            final MessageBean sendBean = new MessageBean();
            sendBean.setMediaType(MediaType.IMAGE);
            sendBean.setTypeId(typeId);
            MessageExt ext = new MessageExt();
            ext.setUrl(picUrl);
            sendBean.setExt(JSON.toJSONString(ext));
            sendMessageWithCheck(sendBean);
        } catch (Exception e) {
            com.midenix.peanut.util.LogUtil.e(TAG, "the send msg error");
        }
    }

    /**
     * Same flow as sendPicMsg, with the audio duration also stored in the ext JSON.
     */
    public void sendAudio(int time, String audioUrl, String typeId) {

            if(isFansRelation() && ToolsUtil.isMan()){
                UmsAgentManager.chatByMeet(inboxBean.getUserId());
            }
        try {
            final MessageBean sendBean = new MessageBean();
            sendBean.setMediaType(MediaType.AUDIO);
            sendBean.setTypeId(typeId);
            MessageExt ext = new MessageExt();
            ext.setUrl(audioUrl);
            ext.setTime(time);
            sendBean.setExt(JSON.toJSONString(ext));
            sendMessageWithCheck(sendBean);
        } catch (Exception e) {
            com.midenix.peanut.util.LogUtil.e(TAG, "the send msg error");
        }
    }


    /**
     * Stores the video url, the thumbnail path, the size and the length in the ext. The long
     * length is narrowed to int for MessageExt.setTime.
     */
    public void sendVideo(String imagePath,String videoPath,long videoLen,int width ,int height,String typeId) {
        if(isFansRelation() && ToolsUtil.isMan()){
            UmsAgentManager.chatByMeet(inboxBean.getUserId());
        }
        try {
            final MessageBean sendBean = new MessageBean();
            sendBean.setMediaType(MediaType.VIDEO);
            sendBean.setTypeId(typeId);
            MessageExt ext = new MessageExt();
            ext.setUrl(videoPath);
            ext.setThumbnail(imagePath);
            ext.setTime((int)videoLen);
            ext.setWidth(width);
            ext.setHeight(height);
            sendBean.setExt(JSON.toJSONString(ext));
            sendMessageWithCheck(sendBean);
        } catch (Exception e) {
            com.midenix.peanut.util.LogUtil.e(TAG, "the send video msg error",e);
        }
    }

    /**
     * Send message without network state checking.
     * @param messageBean: The MessageBean entity.
     */
    public void sendMesssageImme(MessageBean messageBean){
            if(isFansRelation() && ToolsUtil.isMan()){
                UmsAgentManager.chatByMeet(inboxBean.getUserId());
            }

        // Observable.just emits on the io scheduler, but observeOn comes before map, so the
        // stamping below and the subscriber both run on the main thread.
        Observable.just(messageBean).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<MessageBean, MessageBean>() {
                    @Override public MessageBean call(MessageBean messageBean) {
                        com.midenix.peanut.util.LogUtil.i(TAG, "insert msg into db start");
                        // The message id comes from the current millisecond. The receiver is the
                        // inbox user and the sender is the logged-in user.
                        messageBean.setMsgId(String.valueOf(System.currentTimeMillis()));
                        messageBean.setReceiveId(inboxBean.getUserId());
                        messageBean.setSendId(UserPreference.getUserId());
                        messageBean.setMsgStatus(1);
                        // A send time the caller already set is kept. Only a value below 1 is
                        // replaced with now.
                        if (messageBean.getSendTime() < 1) {
                            messageBean.syncSendTime(System.currentTimeMillis());
                        }
                        messageBean.setNickName(inboxBean.getNickName());
                        messageBean.setAvatar(inboxBean.getReceiveIcon());
                        messageBean.setIsCreateByMyself(true);
                        // The sequence number is taken and the message is parked before the
                        // network call, so a reply can be matched even if it comes back quickly.
                        final int seq=  clientMsgIdSeq++;
                        messageBean.setClientMsgId(seq);
                        pendingMessages.put(seq,messageBean);

                        return messageBean;
                    }
                })
                .doOnError(new Action1<Throwable>() {
                    @Override public void call(Throwable throwable) {
                        LogUtil.e(TAG, "sendMesssageImme ERROR: ");
                        if (throwable != null)
                            throwable.printStackTrace();
                    }
                })
                .subscribe(new Action1<MessageBean>() {
                    @Override public void call(MessageBean messageBean) {
                        messageBean.setMsgStatus(1);
                        // A null or NONE media type means a text message, sent with the receiver
                        // id and content. Any other media type goes through the media overload,
                        // which needs the parsed ext.
                        if(messageBean.getMediaType()==null || messageBean.getMediaType()== MediaType.NONE){
                            NetworkDataApi.sendMessageToFans(messageBean.getReceiveId(),messageBean.getTypeId(),messageBean.getClientMsgId(),messageBean.getContent(),ChatFansPresenter.this);
                        }else{
                            MessageExt extObject = messageBean.getExtObject();
                            // When the ext cannot be parsed, a toast is shown and no request is
                            // made. The message stays parked in pendingMessages.
                            if (extObject == null) {
                                UIUtils.showToast("解析文件异常");
                                return;
                            }
                            // Paths are listed thumbnail first, then url, and empty ones are
                            // skipped. A video with both gives two paths. An image has only a url,
                            // so it gives one.
                            List<String> paths = new ArrayList<>();

                            int width = extObject.getWidth();
                            int height = extObject.getHeight();
                            int time = extObject.getTime();

                            if(!StringUtils.isEmpty(extObject.getThumbnail())) {
                                paths.add(extObject.getThumbnail());
                            }
                            if(!StringUtils.isEmpty(extObject.getUrl())){
                                paths.add(extObject.getUrl());
                            }

                            NetworkDataApi.sendMessageToFans(messageBean.getMediaType(),inboxBean.getUserId(),messageBean.getTypeId(), messageBean.getClientMsgId(), messageBean.getContent(),width, height, time,paths,ChatFansPresenter.this);
                        }

                    }
                });

    }

    private boolean isFansRelation(){
        // A relation counts as a fans relation only when its source equals 70. getRelation is
        // called twice, but it returns the cached object.
        return getRelation() !=null && getRelation().getSource() == 70;
    }



    @Override
    public boolean onSuccess(String url, final BaseResponse response) {
        super.onSuccess(url, response);
        // Only the group-send path is handled here, plus the vip status path below. Replies for
        // any other url just fall through to return true.
        if (url == "/msg/sendGroupMsg.gg") {
            // The activity is told about the reply before the status is inspected, for every
            // status code.
            activity.onSendMessageCallbackBeforProcess();
            final SendFansMsgResponse sendResponse = (SendFansMsgResponse) response;
            // Each listed negative status shows a message or dialog, or for -72 does nothing. No
            // listed status touches pendingMessages, so a refused message stays parked.
            switch (sendResponse.getStatus()) {
                case -2001:
                    UIUtils.showToast("该粉丝已被你屏蔽，群发失败");
                    break;
                case -2003:
                    UIUtils.showToast("对方已举报你，发消息失败");
                    break;
                case -2004:
                    UIUtils.showToast("该粉丝已被你屏蔽，群发失败");
                    break;
                case -2000:
                    if (activity != null) {
                        DialogUtils.showOneChoiceDialogFragment(null,
                                "您今天两次群发机会已经用光了,请明天再使用",
                                "知道了", null, activity
                                        .getSupportFragmentManager());
                    }
                    break;
                case -72:
                    break;
                // 要付费的情况
                case -71:
                    // Stores a pay status of 0 before the activity asks the user to pay.
                    SharePreferenceUtil.savePayStatus(0);
                    if (activity != null) {
                        activity.needToPay();
                    }
                    break;
                default:
                    // An unlisted status that is not successful is dropped without any feedback.
                    if (sendResponse.isSuccessful()) {

                        ThreadManager.getLongPool().execute(new Runnable() {
                            @Override
                            public void run() {
                                // Removing the entry ensures a duplicate reply with the same
                                // client id finds nothing and stores nothing twice.
                                final MessageBean bean = pendingMessages.remove(sendResponse.getClientMsgId());
                                if (bean != null) {
                                    // The server's send time replaces the local one only when it
                                    // is positive.
                                    if(sendResponse.getSendTime() > 0){
                                        bean.setSendTime(sendResponse.getSendTime());
                                    }
                                    MessageDao.insertMsg(bean,true,false);


                                    // Reloads the fan list with true and then stores a copy of the
                                    // sent message for each fan.
                                    FansListProvider.getInstance().loadData(true, new FansListProvider.CallBack() {
                                        @Override
                                        public void onCallback(final List<FollowersResponse.FollowersBean.FollowUserViewBean> followers) {
                                            if(!CollectionUtils.isEmpty(followers) ){
                                                ThreadManager.getLongPool().execute(new Runnable() {
                                                    @Override
                                                    public void run() {

                                                        // The same bean object is reused for each fan, with
                                                        // a new UUID message id and that fan as receiver.
                                                        // For example, three fans give three inserts with
                                                        // three different ids, and the bean ends with the
                                                        // last fan's id.
                                                        for(FollowersResponse.FollowersBean.FollowUserViewBean guy : followers){
                                                            bean.setMsgId(""+ UUID.randomUUID());
                                                            bean.setReceiveId(""+ guy.getUserId());

                                                            MessageDao.insertMsg(bean,false,false);
                                                        }
                                                    }
                                                });
                                            }

                                        }

                                        @Override
                                        public String tag() {
                                            return TAG;
                                        }
                                    });

                                }


                                // Posted to the main thread. It runs whether or not a parked
                                // message matched, and does not wait for the per-fan copies to
                                // finish.
                                UIUtils.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        activity.onSendMessageSuccess();
                                    }
                                });

                            }
                        });

                    }
                    break;
            }
        }else if(url == "/pay/vipStatus.gg"){
            // A vip status of 1 raises the level to 1 only when it is 0 or below, so a higher
            // level is kept.
            if(response.getStatus() == 1){
                if(MyApplication.getInstance().getUser_2().getVipLevel()<=0){
                    MyApplication.getInstance().getUser_2().setVipLevel(1);
                }
            }

        }
        // Returns true on every path, including the urls that are not handled.
        return true;
    }

    @Override
    public boolean onStart(String url) {
        return super.onStart(url);
    }

    @Override
    public boolean onFailure(String url, HttpException e) {
        // Only a failed group send is reported, with a toast and the same activity notice that a
        // reply gets. Other failures are ignored.
        if (url == "/msg/sendGroupMsg.gg"){
                UIUtils.showToast("服务异常");
            activity.onSendMessageCallbackBeforProcess();
        }
        return true;
    }

}
