/*
 * Sends feedback text as a chat message to a fixed receiver through NetworkDataApi. The view is
 * told of success when the reply carries a message id, and of failure otherwise or on any network
 * failure.
 */
package com.midenix.peanut.presenter;

import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.HttpException;
import com.midenix.peanut.model.request.SendMsgRequest;
import com.midenix.peanut.model.response.SendMsgResponse;
import com.midenix.peanut.net.NetworkDataApi;
import com.midenix.peanut.view.IFeedBackView;

/**
 * 对意见进行反馈 对接网络数据
 * 
 */
public class FeedBackPresenter extends Presenter {

	private IFeedBackView view;
	public static final String TAG = FeedBackPresenter.class.getSimpleName();

	public FeedBackPresenter(IFeedBackView view) {
		this.view = view;
	}

	/**
	 * 发出信息
	 * 
	 * @param message
	 *            发出的信息
	 */
	public void sendMsg(String message) {
		SendMsgRequest request = new SendMsgRequest();
		// Every feedback goes to the same receiver id and uses the same client message id, 11.
		request.setReceiveId("4119");
		request.setMessage(message);
		request.setClientMsgId(11);
		NetworkDataApi.getInstance().sendMsg(request, SendMsgResponse.class, this);
	}

	@Override
	public boolean onStart(String tag) {
		return false;
	}

	@Override
	public boolean onSuccess(String tag, BaseResponse object) {
		boolean consume = super.onSuccess(tag, object);

		if (!consume) {
			// Runs only when the base class has not consumed the reply.
			if (tag == "/msg/sendMsg.gg") {
				if (object instanceof SendMsgResponse) {
					SendMsgResponse response = (SendMsgResponse) object;
					// A reply without a message id counts as a failed send.
					if (response.getMsgId() != null) {
						view.onSendMsgSuccess();
					} else {
						view.onSendMsgFailed();
					}
				}
			}
		}

		return true;
	}

	@Override
	public boolean onFailure(String tag, HttpException error) {
		// Failure is reported for any tag before the base class handles the error.
		view.onSendMsgFailed();
		return super.onFailure(tag, error);
	}
}
