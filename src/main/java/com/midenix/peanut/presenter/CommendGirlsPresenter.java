/*
 * Loads a list of recommended users and sends one batch greeting to a chosen subset, passing each
 * result to the view. Both requests go through the model built in the constructor, which reports
 * back to this presenter's onSuccess and onFailure. Replies are told apart only by their request
 * path. When a batch greeting succeeds, each returned chat is saved to local message storage as
 * two rows: the sent message itself, then a fixed follow-up note timed one millisecond later.
 * After that the view is told once.
 */
package com.midenix.peanut.presenter;

import com.dalmerel.common.utils.CollectionUtils;
import com.dalmerel.model.bean.UserInfo;
import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.HttpException;
import com.midenix.peanut.dao.MessageDao;
import com.midenix.peanut.model.CommendGirlsModel;
import com.midenix.peanut.model.bean.Chat;
import com.midenix.peanut.model.bean.MessageBean;
import com.midenix.peanut.model.impl.CommendGirlsModelImpl;
import com.midenix.peanut.model.request.SayGroupHelloRequest;
import com.midenix.peanut.model.response.GetCommendGirlResponse;
import com.midenix.peanut.model.response.SayGroupHelloResponse;
import com.midenix.peanut.view.CommendGirlsView;

import java.util.HashMap;
import java.util.List;
import java.util.UUID;

public class CommendGirlsPresenter extends Presenter {

	private CommendGirlsView view;
	private CommendGirlsModel model;
	
	public CommendGirlsPresenter(CommendGirlsView view) {
		this.view = view;
		model = new CommendGirlsModelImpl();
	}

	public void getCommendGirlsList(){
		model.getCommendGirlsList(this);
	}
	
	/**
	 * Pairs users and counts by list position, so only the first min(users.size(), num.size())
	 * pairs are sent; for example, 3 users and 2 counts send 2 receivers. The map is keyed by user
	 * id, so a user listed twice keeps the count from its later position.
	 */
	public void sayGroupHello(List<UserInfo> users, List<Integer> num){
		HashMap<Long, Integer> receivers = new HashMap<Long, Integer>();
		int min = Math.min(users.size(), num.size());
		for (int i = 0; i < min; i++) {
			receivers.put(users.get(i).getUserId(), num.get(i));
		}
		SayGroupHelloRequest request = new SayGroupHelloRequest();
		request.setReceivers(receivers);
		model.sayGroupHello(request, this);
	}
	
	@Override
	public boolean onSuccess(String url, BaseResponse response) {
		if ("/user/getCommendGirl.gg".equals(url)) {
			if (response instanceof GetCommendGirlResponse) {
				GetCommendGirlResponse commendGirlResponse = (GetCommendGirlResponse) response;
				List<UserInfo> commendGirl = commendGirlResponse.getCommendGirl();
				// A null or empty list goes to the failure callback, not to an empty screen; a
				// response of another type calls no view method at all.
				if (commendGirl != null && commendGirl.size() > 0) {
					view.refreshUI(commendGirlResponse.getCommendGirl(), commendGirlResponse.getUserType());
				} else {
					view.getCommendGirlsFailure();
				}
			}
		} else if ("/msg/sayGroupHello.gg".equals(url)) {
			// The success callback also fires when the reply holds no chats and nothing is stored.
			if (response.isSuccessful()) {
				SayGroupHelloResponse sayGroupHelloResponse = (SayGroupHelloResponse) response;
				if (CollectionUtils.hasData(sayGroupHelloResponse.getChats())) {
					for (Chat chat : sayGroupHelloResponse.getChats()) {
						MessageBean bean = new MessageBean();
						bean.setMsgId(chat.getMsgId());
						// 设置发送者id
						bean.setSendId(chat.getFrom());
						// 设置接收者id
						bean.setReceiveId(chat.getToUser());
						// 设置用户昵称
						bean.setNickName(chat.getNickname());
						// 设置头像
						bean.setAvatar(chat.getIcon());
						// 设置消息内容
						bean.setContent(chat.getMsg());
						
						
						// The send time comes from the device clock when the reply is handled, not
						// from the chat data.
						bean.syncSendTime(System.currentTimeMillis());
						
						bean.setTypeId(chat.getType());
						bean.setExt(chat.getExt());
						
						// 设置图片地址
						bean.setPic(chat.getPic());
						
						MessageDao.insertMsg(bean);

						// The follow-up row has no server message id, so it gets a random UUID;
						// its text is a fixed note, and the original message text goes into its
						// box text.
						MessageBean replyBean = new MessageBean();
						replyBean.setMsgId(UUID.randomUUID().toString());

						// 设置发送者id
						replyBean.setSendId(chat.getFrom());
						// 设置接收者id
						replyBean.setReceiveId(chat.getToUser());
						// 设置用户昵称
						replyBean.setNickName(chat.getNickname());
						// 设置头像
						replyBean.setAvatar(chat.getIcon());
						// 设置内容
						replyBean.setContent("此消息为你注册时候的勾搭～");

						replyBean.setBoxText(chat.getMsg());
						
						// 设置发送时间
						replyBean.syncSendTime(System.currentTimeMillis() + 1);

						replyBean.setTypeId("10213");
						replyBean.setPic(chat.getPic());
						MessageDao.insertMsg(replyBean);

					}
				}
				view.sayGroupHelloSuccess();
			} else {
				view.sayGroupHelloFailure();
			}
		}
		// Returns true for every path, matched or not.
		return true;
	}

	@Override
	public boolean onFailure(String url, HttpException e) {
		// Network failures use the same view callbacks as empty or unsuccessful replies.
		if ("/user/getCommendGirl.gg".equals(url)) {
			view.getCommendGirlsFailure();
		} else if ("/msg/sayGroupHello.gg".equals(url)) {
			view.sayGroupHelloFailure();
		}
		return true;
	}
}
