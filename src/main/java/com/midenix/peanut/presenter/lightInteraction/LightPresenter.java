/*
 * Presenter for the light-touch chat games (truth questions and adventure challenges). It forwards
 * the view's requests to NetworkDataApi with itself as the callback, and turns the view's image,
 * audio and video answers into MessageBeans sent through sendMesssageImme. Each outgoing bean is
 * stamped with ids and peer data from inbox, parked in pendingMessages under a client id, and
 * routed to a NetworkDataApi send call by its type id. Replies come back through onSuccess, which
 * dispatches on the request url, writes returned chat and tip messages to MessageDao, records
 * sincere-word state and notifies the view. setInBox must be called before sending and before send
 * replies arrive, because both paths read inbox.
 */
package com.midenix.peanut.presenter.lightInteraction;

import com.alibaba.fastjson.JSON;
import com.dalmerel.common.utils.StringUtils;
import com.dalmerel.common.utils.ThreadManager;
import com.dalmerel.common.utils.TimeSyncUtil;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.HttpException;
import com.dalmerel.net.MediaType;
import com.dalmerel.utils.UserPreference;
import com.google.gson.Gson;
import com.midenix.peanut.basemvp.MvpBasePresenter;
import com.midenix.peanut.dao.MessageDao;
import com.midenix.peanut.dao.RelationDao;
import com.midenix.peanut.dao.SincereWordStateDao;
import com.midenix.peanut.model.bean.MessageBean;
import com.midenix.peanut.model.bean.MessageExt;
import com.midenix.peanut.model.bean.MessageInboxBean;
import com.midenix.peanut.model.bean.sincereword.SincereWordStateBean;
import com.midenix.peanut.model.request.SendMsgRequestNew;
import com.midenix.peanut.model.response.SendMsgResponse;
import com.midenix.peanut.model.response.lightinteraction.GetBigAdventureResponse;
import com.midenix.peanut.model.response.lightinteraction.GetTruthPriceResponse;
import com.midenix.peanut.model.response.lightinteraction.ReplyTruthResponse;
import com.midenix.peanut.model.response.lightinteraction.SendTruthResponse;
import com.midenix.peanut.model.response.lightinteraction.StartBigAdventureResponse;
import com.midenix.peanut.model.response.lightinteraction.TruthAnswerExt;
import com.midenix.peanut.net.NetworkDataApi;
import com.midenix.peanut.util.GiftStateManager;
import com.midenix.peanut.util.LogUtil;
import com.midenix.peanut.util.ToolsUtil;
import com.midenix.peanut.view.lightInteraction.ILightChatView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 轻触
 */
public class LightPresenter  extends MvpBasePresenter<ILightChatView> {

    /**
     * State handed in by sendLightPicMsg, sendLightDmxAudio or sendLightDmxVideo. The sendMsg
     * reply reads and clears it when the server reports a button change, so it is saved at most
     * once per send.
     */
    SincereWordStateBean sincereWordState;
    /**
     * Conversation peer. It supplies the receiver id, nickname and avatar for every outgoing bean,
     * and the user id for RelationDao.save on a successful reply. If it is unset, the map step in
     * sendMesssageImme throws and the message is never sent.
     */
    MessageInboxBean inbox;

    public void setInBox(MessageInboxBean inbox){
        this.inbox=inbox;
    }

    /**
     * The reply reaches onSuccess under the getTruthPrice url, and only its price is passed to the
     * view.
     */
    public void getTruthPrice() {
        NetworkDataApi.getTruthPrice(this);
    }

    /**
     * The reply is handled in onSuccess, which stores the returned chat message after a delay and
     * reports the pay cost to the view.
     */
    public void startTruth(Long receiverId) {
        NetworkDataApi.startTruth(receiverId, this);
    }

    /**
     * Passes the receiver before the type, which selects the (Long, int) overload of
     * NetworkDataApi.startTruth.
     */
    public void startTruthForPair(Long receiverId,int type) {
        NetworkDataApi.startTruth(receiverId,type, this);
    }

    /**
     * Passes the type before the receiver, which selects the (int, Long) overload of
     * NetworkDataApi.startTruth rather than the one startTruthForPair uses.
     */
    public void startTruth(Long vipReceiver,int type) {
        NetworkDataApi.startTruth(type,vipReceiver, this);
    }

    /**
     * All six values go to the server unchanged. The reply may also save a supply state with state
     * "2" (see onSuccess).
     */
    public void replyTruth(String answerStr, String selectAnswer, String truthId, String questionSendId, String questionMsgId, String questionText) {
        NetworkDataApi.replyTruth(answerStr,selectAnswer,truthId,questionSendId,questionMsgId,questionText, this);
    }

    /**
     * On success the view receives the adventure object through onGetBigAdventureSuccess.
     */
    public void getBigAdventure(String userId) {
        NetworkDataApi.getBigAdventure(userId, this);
    }


    /**
     * Arguments are forwarded in the same order. The reply stores the returned chat message after
     * a delay and reports the pay cost.
     */
    public void startBigAdventure(int i, int level, String userId) {
        NetworkDataApi.startBigAdventure(i,level,userId, this);
    }

    /**
     * Builds an image bean whose ext JSON carries only the url given as content. The state is
     * stored first so that the sendMsg reply can save a button change for it. Any exception while
     * building or queueing is logged and the message is dropped.
     */
    public void sendLightPicMsg(SincereWordStateBean sincereWordState, String bigAdventureId, String content, String typeId) {
        this.sincereWordState=sincereWordState;
        try{

            MessageBean bean = new MessageBean();
            bean.setBigAdventureId(bigAdventureId);
            bean.setMediaType(MediaType.IMAGE);
            bean.setTypeId(typeId);
            MessageExt ext = new MessageExt();
            ext.setUrl(content);
            bean.setExt(JSON.toJSONString(ext));
            sendMessageWithCheck(bean);
        }catch (Exception e){
            LogUtil.e(TAG, "the send msg error");
        }
    }

    /**
     * Picks the type id from the state: "2" gives 100063 and "1" gives 100065, both of which are
     * sent through sendLightAudioMessage. Any other state except "3" leaves the type id unset,
     * which also ends in sendLightAudioMessage. The answer must parse as an int: "abc" makes
     * Integer.valueOf throw, and the error is logged with nothing sent. Unlike the other senders,
     * this method does not store the state in the field.
     */
    public void sendLightAudio(int time, String content, SincereWordStateBean sincereWordState) {
        try{

            MessageBean bean = new MessageBean();

            bean.setTruthAnswerId(Integer.valueOf(sincereWordState.getAnswer()));
            bean.setMediaType(MediaType.AUDIO);
            if("2".equals(sincereWordState.getState())){
                bean.setTypeId("100063");
            }
            if("1".equals(sincereWordState.getState())){
                bean.setTypeId("100065");
            }
            MessageExt ext = new MessageExt();
            ext.setUrl(content);
            ext.setTime(time);
            bean.setExt(JSON.toJSONString(ext));
            // Runs after the "1"/"2" checks and the ext, so state "3" sets its own type id and
            // adds both adventure ids. The answer is parsed twice. For example, "3000000000" is a
            // valid long but fails Integer.valueOf earlier, so such a state sends nothing.
            if("3".equals(sincereWordState.getState())){
                bean.setTypeId("100070");
                bean.setBigAdventureId(sincereWordState.getQuestion());
                bean.setBigAdventureAnswerId(Long.parseLong(sincereWordState.getAnswer()));
            }
            sendMessageWithCheck(bean);
        }catch (Exception e){
            LogUtil.e(TAG, "the send msg error");
        }
    }

    /**
     * Always sends audio with type 100068, which sendMesssageImme routes to
     * sendLightDmxAnswerMessage along with 100067 and 100069.
     */
    public void sendLightDmxAudio(SincereWordStateBean sincereWordState, String bigAdventureId, String content, int time) {
        this.sincereWordState=sincereWordState;
        try{

            MessageBean bean = new MessageBean();
            bean.setMediaType(MediaType.AUDIO);

            bean.setBigAdventureId(bigAdventureId);
            bean.setTypeId("100068");

            MessageExt ext = new MessageExt();
            ext.setUrl(content);
            ext.setTime(time);
            bean.setExt(JSON.toJSONString(ext));
            sendMessageWithCheck(bean);
        }catch (Exception e){
            LogUtil.e(TAG, "the send msg error");
        }
    }

    /**
     * Both the thumbnail and the video url go into ext, so the upload list in sendMesssageImme is
     * thumbnail first, then url. The duration is narrowed from long to int, so values above
     * Integer.MAX_VALUE wrap.
     */
    public void sendLightDmxVideo(SincereWordStateBean sincereWordState, String bigAdventureId, String pic, String videoUrl, long time, int videoWidth, int videoHeight, String typeId) {
        this.sincereWordState=sincereWordState;
        try {
            MessageBean bean = new MessageBean();
            bean.setBigAdventureId(bigAdventureId);
            bean.setMediaType(MediaType.VIDEO);
            bean.setTypeId(typeId);
            MessageExt ext = new MessageExt();
            ext.setUrl(videoUrl);

            ext.setThumbnail(pic);
            ext.setTime((int) time);
            ext.setWidth(videoWidth);
            ext.setHeight(videoHeight);
            bean.setExt(JSON.toJSONString(ext));

            sendMessageWithCheck(bean);
        } catch (Exception e) {
            LogUtil.e(TAG, "the send video msg error", e);
        }
    }

    /**
     * Common entry point for every send method in this class. The bean is passed on unchanged.
     */
    public void sendMessageWithCheck(MessageBean bean) {

        sendMesssageImme(bean);

    }

    /**
     * Beans sent but not yet confirmed, keyed by client id. A successful reply removes the entry
     * matching its clientMsgId, updates it with the server values and persists it. Entries whose
     * reply fails or never succeeds stay in the map.
     */
    Map<Integer, MessageBean> pendingMessages = new ConcurrentHashMap<>();
    /**
     * Starts at 1 and is read and incremented in the map step. That step runs on the main thread,
     * so the beans of one presenter get 1, 2, 3 and so on.
     */
    volatile int nextClientMsgId = 1;

    /**
     * Prepares the bean, records it as pending, then picks the upload call. observeOn comes before
     * map, so both map and subscribe run on the main thread. subscribeOn only moves the emission
     * of the single item onto the io scheduler.
     */
    public void sendMesssageImme(final MessageBean message) {
        Observable.just(message)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<MessageBean, MessageBean>() {
                    @Override
                    public MessageBean call(MessageBean bean) {
                        LogUtil.i(TAG, "insert msg into db start");
                        // Local placeholder id taken from the clock. It is replaced by the
                        // server's msgId when the success reply carries a non-empty one.
                        bean.setMsgId(String.valueOf(System.currentTimeMillis()));
                        bean.setReceiveId(inbox.getUserId());
                        bean.setSendId(UserPreference.getUserId());
                        bean.setMsgStatus(1);

                        // 未设置发送时间时补上当前时间
                        if (message.getSendTime() < 1) {
                            bean.syncSendTime(System.currentTimeMillis());
                        }
                        bean.setNickName(inbox.getNickName());
                        bean.setAvatar(inbox.getReceiveIcon());
                        bean.setIsCreateByMyself(true);

                        // This key is what ties the server reply's clientMsgId back to this bean
                        // in pendingMessages.
                        int clientMsgId = nextClientMsgId++;
                        bean.setClientMsgId(clientMsgId);
                        pendingMessages.put(clientMsgId, bean);

                        return bean;
                    }
                })
                .doOnError(new Action1<Throwable>() {

                    @Override
                    public void call(Throwable e) {

                        // The error is only logged here.
                        com.dalmerel.common.utils.LogUtil.e(TAG, "sendMesssageImme ERROR: ");

                        if (e != null) {
                            e.printStackTrace();
                        }
                    }
                })
                .subscribe(new Action1<MessageBean>() {
                    @Override
                    public void call(MessageBean bean) {
                        bean.setMsgStatus(1);
                        // Beans with any media type other than null or NONE go to a media endpoint
                        // using the ext's width, height, time and file names. Everything else goes
                        // through sendLightMessage as a text request. For example, a
                        // sendLightPicMsg bean has ext with only a url, so the list is [url].
                        if (bean.getMediaType() != null && bean.getMediaType() != MediaType.NONE) {
                            MessageExt extObject = bean.getExtObject();
                            if (extObject == null) {
                                // Toast reads "file parsing error". The bean stays in
                                // pendingMessages and nothing is sent.
                                UIUtils.showToast("解析文件异常");
                                return;
                            }
                            List<String> objectNameList = new ArrayList<>();
                            int width = extObject.getWidth();
                            int height = extObject.getHeight();
                            int time = extObject.getTime();
                            // The thumbnail is added before the url, so a video gives [thumbnail,
                            // url]. Empty entries are skipped, so an ext with neither value sends
                            // an empty list.
                            if (!StringUtils.isEmpty(extObject.getThumbnail())) {
                                objectNameList.add(extObject.getThumbnail());
                            }
                            if (!StringUtils.isEmpty(extObject.getUrl())) {
                                objectNameList.add(extObject.getUrl());
                            }

                            // Types 100069, 100067 and 100068 all reach sendLightDmxAnswerMessage
                            // with identical arguments. Type 100070 goes to the supply endpoint
                            // with the adventure answer id as a string. Every other type id,
                            // including an unset one, goes to sendLightAudioMessage with the truth
                            // answer id as a string.
                            if("100069".equals(bean.getTypeId())){
                                NetworkDataApi.sendLightDmxAnswerMessage(bean.getBigAdventureId(),bean.getMediaType(), inbox.getUserId(), bean.getTypeId(),
                                        bean.getClientMsgId(), bean.getContent(),width,height,time,objectNameList,LightPresenter.this);
                            }else if("100067".equals(bean.getTypeId()) || "100068".equals(bean.getTypeId())){
                                NetworkDataApi.sendLightDmxAnswerMessage(bean.getBigAdventureId(),bean.getMediaType(), inbox.getUserId(), bean.getTypeId(),
                                        bean.getClientMsgId(), bean.getContent(),width,height,time,objectNameList,LightPresenter.this);
                            }else if("100070".equals(bean.getTypeId())){
                                NetworkDataApi.sendSupplyDmxAudioMessage(bean.getBigAdventureId(),bean.getBigAdventureAnswerId()+"",bean.getMediaType(), inbox.getUserId(), bean.getTypeId(),
                                        bean.getClientMsgId(), bean.getContent(),width,height,time,objectNameList,LightPresenter.this);
                            }else{
                                NetworkDataApi.sendLightAudioMessage(bean.getTruthAnswerId()+"",bean.getMediaType(), inbox.getUserId(), bean.getTypeId(),
                                        bean.getClientMsgId(), bean.getContent(),width,height,time,objectNameList,LightPresenter.this);
                            }

                        } else {
                            // The text path copies the truth and adventure fields into the
                            // request, and the adventure answer id is sent as guid.
                            SendMsgRequestNew  sendMsgRequest = new SendMsgRequestNew();
                            sendMsgRequest.setReceiveId(bean.getReceiveId());
                            sendMsgRequest.setMessage(bean.getContent());
                            sendMsgRequest.setClientMsgId(bean.getClientMsgId());
                            sendMsgRequest.setTypeId(bean.getTypeId());
                            sendMsgRequest.setAnswerType(bean.getAnswerType());
                            sendMsgRequest.setAnswerTypeStr(bean.getAnswerTypeStr());
                            sendMsgRequest.setTruthAnswerId(bean.getTruthAnswerId());
                            sendMsgRequest.setTruthQuestionMsgId(bean.getTruthQuestionMsgId());
                            sendMsgRequest.setTruthQuestionSendId(bean.getTruthQuestionSendId());
                            sendMsgRequest.setBigAdventureId(bean.getBigAdventureId());
                            sendMsgRequest.setGuid(bean.getBigAdventureAnswerId());
                            NetworkDataApi.sendLightMessage(sendMsgRequest, LightPresenter.this);
                        }
                    }
                });

    }


    @Override
    public boolean onSuccess(String url, BaseResponse response) {

        // Error code -71 shows the server's message and marks the response handled. This happens
        // before the view check, so it works even after the view is detached.
        switch (response.getErrorCode()) {
            case -71: {
                ToolsUtil.showToast(UIUtils.getContext(), response.getErrorMsg());
                return true;
            }
        }
        // Without a view the response is reported as unhandled, and none of the branches below
        // run, including their database writes.
        if(getView()==null) {
            return false;
        }
        // Branches match the request url against fixed paths. Most of them also check the response
        // class before casting.
        if(url== "/truth/getTruthPrice.gg"){
            if(response instanceof GetTruthPriceResponse){
                GetTruthPriceResponse priceResponse = (GetTruthPriceResponse) response;
                getView().onGetTruthPriceSuccess(priceResponse.getPrice());
            }
        }else if(url== "/truth/startTruth.gg"){
            if(response instanceof SendTruthResponse) {
                final SendTruthResponse sendTruthResponse= (SendTruthResponse) response;
                if(sendTruthResponse.isSuccessful()) {
                    // The chat insert is queued on the UI handler 1000 ms later, so
                    // onStartTruthSuccess below is called before the message reaches MessageDao.
                    UIUtils.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            MessageBean bean = new MessageBean();
                            bean.setMsgId(sendTruthResponse.getChat().getMsgId());
                            bean.setSendId(sendTruthResponse.getChat().getFrom());
                            bean.setReceiveId(sendTruthResponse.getChat().getToUser());
                            bean.setNickName(sendTruthResponse.getChat().getNickname());
                            bean.setAvatar(sendTruthResponse.getChat().getIcon());
                            bean.setContent(sendTruthResponse.getChat().getMsg());
                            bean.setSendTime(sendTruthResponse.getChat().getCTime());
                            bean.setTypeId(sendTruthResponse.getChat().getType());
                            bean.setExt(sendTruthResponse.getChat().getExt());
                            bean.setPic(sendTruthResponse.getChat().getPic());
                            MessageDao.insertMsg(bean);
                        }
                    }, 1000);
                    if(sendTruthResponse.isSuccessful()) {
                        getView().onStartTruthSuccess(sendTruthResponse.getPayCost());
                    }
                }else{
                    // Toast reads "service error, sending failed". No message is stored.
                    UIUtils.showLongToast("服务异常，发送失败");
                }
            }
        }else if(url== "/truth/replyTruth.gg"){
            if(response instanceof ReplyTruthResponse) {
                final ReplyTruthResponse replyTruthResponse = (ReplyTruthResponse) response;
                if(response.isSuccessful()) {
                    UIUtils.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            MessageBean bean = new MessageBean();
                            bean.setMsgId(replyTruthResponse.getChat().getMsgId());
                            bean.setSendId(replyTruthResponse.getChat().getFrom());
                            bean.setReceiveId(replyTruthResponse.getChat().getToUser());
                            bean.setNickName(replyTruthResponse.getChat().getNickname());
                            bean.setAvatar(replyTruthResponse.getChat().getIcon());
                            bean.setContent(replyTruthResponse.getChat().getMsg());
                            bean.setSendTime(replyTruthResponse.getChat().getCTime());
                            bean.setTypeId(replyTruthResponse.getChat().getType());
                            bean.setExt(replyTruthResponse.getChat().getExt());
                            bean.setPic(replyTruthResponse.getChat().getPic());
                            MessageDao.insertMsg(bean);
                        }
                    }, 1000);
                    // When the parsed ext has supply 1, a state "2" record is saved with sender
                    // and receiver swapped relative to the chat: the chat's receiver becomes the
                    // sender. State "2" is the value sendLightAudio maps to type 100063.
                    TruthAnswerExt ext = new Gson().fromJson(replyTruthResponse.getChat().getExt(), TruthAnswerExt.class);
                    if(ext.getSupply()==1) {
                        SincereWordStateBean bean = new SincereWordStateBean();
                        bean.setSendUserId(replyTruthResponse.getChat().getToUser());
                        bean.setReceiveUserId(replyTruthResponse.getChat().getFrom());
                        bean.setState("2");
                        bean.setAnswer(ext.getTruthAnswer().getAnswerId() + "");
                        bean.setQuestion(ext.getTruthAnswer().getQuestionId() + "");
                        // The timestamp uses server-synchronised time, not the device clock.
                        bean.setTimeStamp(TimeSyncUtil.currentServerTime() + "");
                        SincereWordStateDao.insert(UIUtils.getContext(), bean);
                    }
                    // A second delayed insert, for the system tip message. It is skipped when the
                    // reply has none.
                    UIUtils.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if(replyTruthResponse.getSystemTipChat()!=null){
                                MessageBean bean = new MessageBean();
                                bean.setMsgId(replyTruthResponse.getSystemTipChat().getMsgId());
                                bean.setSendId(replyTruthResponse.getSystemTipChat().getFrom());
                                bean.setReceiveId(replyTruthResponse.getSystemTipChat().getToUser());
                                bean.setNickName(replyTruthResponse.getSystemTipChat().getNickname());
                                bean.setAvatar(replyTruthResponse.getSystemTipChat().getIcon());
                                bean.setContent(replyTruthResponse.getSystemTipChat().getMsg());
                                bean.setSendTime(replyTruthResponse.getSystemTipChat().getCTime());
                                bean.setTypeId(replyTruthResponse.getSystemTipChat().getType());
                                bean.setExt(replyTruthResponse.getSystemTipChat().getExt());
                                bean.setPic(replyTruthResponse.getSystemTipChat().getPic());
                                MessageDao.insertMsg(bean);
                            }
                        }
                    }, 1000);
                    if(getView()!=null) {
                        getView().onReplyTruthSuccess();
                    }
                }

            }
        }else if(url== "/truth/supplyTruth.gg" || url== "/truth/assessTruth.gg"){
            // The supplyTruth and assessTruth replies share handleSendResult with the lightTouch
            // supply reply below.
            SendMsgResponse sendMsgResponse = (SendMsgResponse) response;
            handleSendResult(sendMsgResponse);

        }else if(url== "/lightTouch/supply.gg"){
            SendMsgResponse sendMsgResponse = (SendMsgResponse) response;
            handleSendResult(sendMsgResponse);
        }else if(url== "/lightTouch/getBigAdventure.gg"){
            if(response instanceof GetBigAdventureResponse) {
                if(getView()!=null) {
                    getView().onGetBigAdventureSuccess(((GetBigAdventureResponse) response).getBigAdventure());
                }
            }
        }else if(url== "/lightTouch/startBigAdventure.gg"){
            if(response instanceof StartBigAdventureResponse) {
                final StartBigAdventureResponse startBigAdventureResponse=(StartBigAdventureResponse) response;
                // The insert is delayed by 1000 ms, and the view gets the pay cost first. Unlike
                // the startTruth branch, this branch has no isSuccessful check.
                UIUtils.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        MessageBean bean = new MessageBean();
                        bean.setMsgId(startBigAdventureResponse.getChat().getMsgId());
                        bean.setSendId(startBigAdventureResponse.getChat().getFrom());
                        bean.setReceiveId(startBigAdventureResponse.getChat().getToUser());
                        bean.setNickName(startBigAdventureResponse.getChat().getNickname());
                        bean.setAvatar(startBigAdventureResponse.getChat().getIcon());
                        bean.setContent(startBigAdventureResponse.getChat().getMsg());
                        bean.setSendTime(startBigAdventureResponse.getChat().getCTime());
                        bean.setTypeId(startBigAdventureResponse.getChat().getType());
                        bean.setExt(startBigAdventureResponse.getChat().getExt());
                        bean.setPic(startBigAdventureResponse.getChat().getPic());
                        MessageDao.insertMsg(bean);
                    }
                }, 1000);
                if(getView()!=null) {
                    getView().onStartBigAdventureSuccess(startBigAdventureResponse.getPayCost());
                }
            }
        }else if(url== "/lightTouch/sendMsg.gg"){
            // Uses the same status handling as handleSendResult, with two differences. The tip
            // message is inserted at once on the worker thread, and the main-thread step saves any
            // button change before calling onAnswerDmxSuccess.
            final SendMsgResponse sendMsgResponse = (SendMsgResponse) response;
            // -2004 and -2001 show "this fan is blocked by you, group send failed", and -2003
            // shows "the other user reported you, sending failed". -71 and -72 are silent. Only
            // other statuses can persist anything.
            switch (sendMsgResponse.getStatus()){
                case -2004:
                    UIUtils.showToast("该粉丝已被你屏蔽，群发失败");
                    break;
                case -2003:
                    UIUtils.showToast("对方已举报你，发消息失败");
                    break;
                case -2001:
                    UIUtils.showToast("该粉丝已被你屏蔽，群发失败");
                    break;
                case -72:
                case -71:
                    break;
                default:
                    // Database work runs on the long pool, and the state and view work is posted
                    // back to the main thread. Nothing happens unless the error code is 0.
                    ThreadManager.getLongPool().execute(new Runnable() {
                        @Override
                        public void run() {
                            if (sendMsgResponse.getErrorCode() == 0) {
                                RelationDao.save(UIUtils.getContext(), inbox.getUserId(), sendMsgResponse.getRelation());

                                // Removing the entry means each bean is persisted at most once. A
                                // reply with an unknown client id still saves the relation and the
                                // tip message.
                                MessageBean bean = pendingMessages.remove(sendMsgResponse.getClientMsgId());
                                if (bean != null) {
                                    if (!StringUtils.isEmpty(sendMsgResponse.getMsgId())) {
                                        bean.setMsgId(sendMsgResponse.getMsgId());
                                    }
                                    // Server values replace the local ones only when present. An
                                    // empty msgId or a send time of 0 keeps the values set in
                                    // sendMesssageImme.
                                    if (sendMsgResponse.getSendTime() > 0) {
                                        bean.setSendTime(sendMsgResponse.getSendTime());
                                    }
                                    MessageDao.insertMsg(bean);
                                    GiftStateManager.update(bean.getReceiveId(), false);
                                }
                                if(sendMsgResponse.getSystemTipChat()!=null){
                                    MessageBean tipBean = new MessageBean();
                                    tipBean.setMsgId(sendMsgResponse.getSystemTipChat().getMsgId());
                                    tipBean.setSendId(sendMsgResponse.getSystemTipChat().getFrom());
                                    tipBean.setReceiveId(sendMsgResponse.getSystemTipChat().getToUser());
                                    tipBean.setNickName(sendMsgResponse.getSystemTipChat().getNickname());
                                    tipBean.setAvatar(sendMsgResponse.getSystemTipChat().getIcon());
                                    tipBean.setContent(sendMsgResponse.getSystemTipChat().getMsg());
                                    tipBean.setSendTime(sendMsgResponse.getSystemTipChat().getCTime());
                                    tipBean.setTypeId(sendMsgResponse.getSystemTipChat().getType());
                                    tipBean.setExt(sendMsgResponse.getSystemTipChat().getExt());
                                    tipBean.setPic(sendMsgResponse.getSystemTipChat().getPic());
                                    MessageDao.insertMsg(tipBean);
                                }
                                UIUtils.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // 按钮状态有变化时保存真心话状态
                                        if (sendMsgResponse.getButtonChange() > 0) {
                                            // For example, a buttonChange of 5 sets the answer to
                                            // "5" and stamps the current server time before the
                                            // insert.
                                            if (sincereWordState != null) {
                                                sincereWordState.setAnswer("" + sendMsgResponse.getButtonChange());
                                                sincereWordState.setTimeStamp("" + TimeSyncUtil.currentServerTime());
                                            }
                                            SincereWordStateDao.insert(UIUtils.getContext(), sincereWordState);
                                            // Cleared after saving, so a later button change
                                            // without a new send finds null.
                                            sincereWordState = null;
                                        }
                                        if (getView() != null) {
                                            getView().onAnswerDmxSuccess();
                                        }
                                    }
                                });
                            }
                        }
                    });
                    break;
            }
        }

        // Every other path, including urls that match no branch, reports the response as handled.
        return true;
    }

    @Override
    public boolean onFailure(String url, HttpException e) {
        // Failures get the base presenter's default handling; nothing is removed from
        // pendingMessages.
        return super.onFailure(url, e);
    }

    //发送消息的结果
    private void handleSendResult(final SendMsgResponse sendMsgResponse) {
        // -2003 shows "the other user reported you", and -2004 and -2001 show the "blocked by you"
        // toast. -71 and -72 end silently. All remaining statuses move on to the worker thread.
        switch (sendMsgResponse.getStatus()){
            case -2003:
                UIUtils.showToast("对方已举报你，发消息失败");
                break;
            case -2004:
                UIUtils.showToast("该粉丝已被你屏蔽，群发失败");
                break;
            case -72:
            case -71:
                break;
            case -2001:
                UIUtils.showToast("该粉丝已被你屏蔽，群发失败");
                break;
            default:
                // The relation and the pending bean are saved here off the main thread, but only
                // when the error code is 0. On any other code, the bean stays pending and the view
                // is not told.
                ThreadManager.getLongPool().execute(new Runnable() {
                    @Override
                    public void run() {
                        if (sendMsgResponse.getErrorCode() == 0) {
                            RelationDao.save(UIUtils.getContext(), inbox.getUserId(), sendMsgResponse.getRelation());

                            MessageBean bean = pendingMessages.remove(sendMsgResponse.getClientMsgId());
                            if (bean != null) {
                                if (!StringUtils.isEmpty(sendMsgResponse.getMsgId())) {
                                    bean.setMsgId(sendMsgResponse.getMsgId());
                                }
                                if (sendMsgResponse.getSendTime() > 0) {
                                    bean.setSendTime(sendMsgResponse.getSendTime());
                                }
                                MessageDao.insertMsg(bean);
                                GiftStateManager.update(bean.getReceiveId(), false);
                            }
                            // Unlike the sendMsg branch, the tip message is inserted on the UI
                            // handler after 1000 ms, not on the worker thread.
                            UIUtils.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if(sendMsgResponse.getSystemTipChat()!=null){
                                        MessageBean bean = new MessageBean();
                                        bean.setMsgId(sendMsgResponse.getSystemTipChat().getMsgId());
                                        bean.setSendId(sendMsgResponse.getSystemTipChat().getFrom());
                                        bean.setReceiveId(sendMsgResponse.getSystemTipChat().getToUser());
                                        bean.setNickName(sendMsgResponse.getSystemTipChat().getNickname());
                                        bean.setAvatar(sendMsgResponse.getSystemTipChat().getIcon());
                                        bean.setContent(sendMsgResponse.getSystemTipChat().getMsg());
                                        bean.setSendTime(sendMsgResponse.getSystemTipChat().getCTime());
                                        bean.setTypeId(sendMsgResponse.getSystemTipChat().getType());
                                        bean.setExt(sendMsgResponse.getSystemTipChat().getExt());
                                        bean.setPic(sendMsgResponse.getSystemTipChat().getPic());
                                        MessageDao.insertMsg(bean);
                                    }
                                }
                            }, 1000);
                            // Posted without delay, so the view is normally told of success before
                            // the delayed tip insert runs.
                            UIUtils.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (getView() != null) {
                                        getView().onSendLightMessageSuccess();
                                    }
                                }
                            });
                        }
                    }
                });
                break;
        }
    }

}
