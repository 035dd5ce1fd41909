/*
 * Chat data access: sending text, media and answer messages, fetching history from the server or
 * the local database, and marking messages read. Most calls report through a NetWorkCallBack,
 * while getMsgFromDb returns its page directly.
 */
package com.midenix.peanut.model;

import com.dalmerel.net.NetWorkCallBack;
import com.midenix.peanut.model.bean.MessageView;

import java.util.ArrayList;

public interface IChatModel {

    void triggerGiftMsg(String nickName,NetWorkCallBack callBack);
	
	void sendMsg(int type, MessageView chatMsg, NetWorkCallBack netWorkCallBack);

    /**
     * This overload takes no callback, so the caller gets no result or error back.
     */
    void sendMediaMsg(long toUserId, int type, String mediaUrl, long videoDuration);

    void sendMediaMsg(long toUserId, int type, String mediaUrl, long videoDuration, String content, NetWorkCallBack netWorkCallBack);

    void ansQA(String msgId, long answerId, int type, NetWorkCallBack callback);

    void ansVideoQA(int type, int desiredType, long answerId, String questionId, NetWorkCallBack callback);

    /**
     * Both returns a list and takes a callback.
     */
    ArrayList<MessageView> getMsgFromServer(String msgId, int pageNo, String nickName, NetWorkCallBack callBack);
	
	ArrayList<MessageView> getMsgFromDb(String nickName, int pageNo, int pageSize);

	void readMsg(String msgId, NetWorkCallBack netWorkCallBack);

}
