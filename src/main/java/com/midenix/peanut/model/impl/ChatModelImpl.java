/*
 * Sends and loads chat messages. The server-side methods each build a request object or a
 * key-value map and hand it to NetworkDataApi, so every reply reaches the caller only through its
 * NetWorkCallBack. getMsgFromDb is the one synchronous path: it reads a page of stored messages
 * from the local content provider through MessageContract.
 */
package com.midenix.peanut.model.impl;

import com.dalmerel.net.NetWorkCallBack;
import com.midenix.peanut.application.MyApplication;
import com.midenix.peanut.dao.MessageContract;
import com.midenix.peanut.model.IChatModel;
import com.midenix.peanut.model.bean.MessageView;
import com.midenix.peanut.model.request.AnsRequst;
import com.midenix.peanut.model.request.GetMsgRequest;
import com.midenix.peanut.model.request.ReadMsgRequest;
import com.midenix.peanut.model.request.SendMsgRequest;
import com.midenix.peanut.model.request.TriggerOneZhuiRequest;
import com.midenix.peanut.model.response.CommonResponse;
import com.midenix.peanut.model.response.GetMsgReponse;
import com.midenix.peanut.model.response.SendMsgResponse;
import com.midenix.peanut.net.NetworkDataApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ChatModelImpl implements IChatModel {

	@Override
	public ArrayList<MessageView> getMsgFromServer(String fromUserId, int msgId, String msgInboxId, NetWorkCallBack callBack) {
		GetMsgRequest request=new GetMsgRequest();
		request.setReceiveId(fromUserId);
		request.setMsgInboxId(msgInboxId);
		// The msgId argument is stored through setIsAll, next to the receiver and inbox ids.
		request.setIsAll(msgId);
		NetworkDataApi.getInstance().getMsg(
				request, GetMsgReponse.class,
				callBack);
		// Always returns null, because the request has only been started; the messages reach the
		// caller through callBack.
		return null;
		
	}

	@Override
	public ArrayList<MessageView> getMsgFromDb(String userId,int page,int pageSize) {
		// Runs the query on the calling thread through the application's ContentResolver, and
		// returns whatever MessageContract builds for that user, page and page size.
		return MessageContract.getMsgByPage(MyApplication.getInstance().getContentResolver(), userId,page,pageSize);
	}

	@Override
	public void sendMsg(int clientMsgId, MessageView msgView, NetWorkCallBack callBack) {
		// The receiver, content and type all come from msgView, and clientMsgId is copied in
		// beside them; the reply is parsed as SendMsgResponse.
		SendMsgRequest request=new SendMsgRequest();
		request.setReceiveId(msgView.getReceiveId());
		request.setMessage(msgView.getContent());
		request.setClientMsgId(clientMsgId);
		request.setType(msgView.getMsgType());
		NetworkDataApi.getInstance().sendMsg(request, SendMsgResponse.class, callBack);	
	}

	@Override
	public void sendMediaMsg(long receiveId, int clientMsgId, String url, long bodyTime) {
		
	}

	@Override
	public void readMsg(String message, NetWorkCallBack callBack) {
		ReadMsgRequest request=new ReadMsgRequest();
		// The message string is stored through setFrom, and the reply is parsed as CommonResponse.
		request.setFrom(message);
		NetworkDataApi.getInstance().readMsg(request, CommonResponse.class, callBack);
	}
	@Override
	public void ansQA(String answer,long id, int type, NetWorkCallBack callBack){
		// The type argument is stored as the request's qaType; no response class is passed for
		// this call.
		AnsRequst requst=new AnsRequst();
		requst.setAnswer(answer);
		requst.setId(id);
		requst.setQaType(type);
		NetworkDataApi.getInstance().ansQa(requst, callBack);
	}

	@Override
	public void triggerGiftMsg(String userId, NetWorkCallBack callBack) {
		TriggerOneZhuiRequest request=new TriggerOneZhuiRequest();
		// Long.parseLong throws NumberFormatException on text that is not a number, and on null,
		// before any request is sent.
		request.setRedManUserId(Long.parseLong(userId));
		NetworkDataApi.getInstance().triggerOneZhui(request,callBack);
		
	}

	@Override
	public void sendMediaMsg(long receiveId, int clientMsgId,
			String picPath, long bodyTime, String filePath,
			NetWorkCallBack callBack) {
		// The map holds the plain form fields, and the file at filePath is passed to sendMediaMsg
		// on its own.
		HashMap<String, Object> paramMap = new HashMap<String, Object>();
		
		paramMap.put("receiveId", receiveId)	;
		paramMap.put("clientMsgId", clientMsgId)	;
		// The picPath argument is stored under the key "type", not under a path key.
		paramMap.put("type", picPath)	;
		paramMap.put("time", bodyTime)	;
			NetworkDataApi.getInstance().sendMediaMsg(paramMap, filePath, callBack);
	}

	@Override
	public void ansVideoQA(int type,int msgType, long fromUserId, String questionId, NetWorkCallBack callBack) {
		// The same map approach as sendMediaMsg; questionId is sent under the key "content".
		Map<String, Object> requst = new HashMap<String , Object>(); 
		requst.put("type",type);
		requst.put("msgType",msgType);
		requst.put("fromUserId",fromUserId);
		requst.put("content",questionId);
		NetworkDataApi.getInstance().answerVideoQA(requst, callBack);
	}

}
