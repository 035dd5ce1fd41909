/*
 * Drives the Q&A screens: it forwards list, lookup, random-question, answer and user-question
 * requests to the space model and reports each reply to the view. A reply passes the base
 * Presenter first, then error codes that apply across tags, and only then a per-tag dispatch.
 * Every path returns true. Failures are handled here without calling the base class, so no base
 * toasts appear.
 */
package com.midenix.peanut.presenter;

import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.HttpException;
import com.midenix.peanut.application.MyApplication;
import com.midenix.peanut.model.ISpaceModel;
import com.midenix.peanut.model.impl.SpaceModelImpl;
import com.midenix.peanut.model.response.CommonResponse;
import com.midenix.peanut.model.response.GetMeQAListResponse;
import com.midenix.peanut.model.response.GetQAByIdResponse;
import com.midenix.peanut.model.response.GetRandomQuestionResponse;
import com.midenix.peanut.model.response.GetUserQuestionResponse;
import com.midenix.peanut.model.response.SendMsgResponse;
import com.midenix.peanut.util.LogUtil;
import com.midenix.peanut.view.IQAView;

public class QAPresenter extends Presenter {
	private IQAView qaView;
	/**
	 * Created in the constructor and shared by every request method; each call passes this
	 * presenter as the callback.
	 */
	private ISpaceModel spaceModel;

	public QAPresenter(IQAView qaView) {
		spaceModel = new SpaceModelImpl();
		this.qaView = qaView;
	}

	public void getQAList(int size, int page) {
		spaceModel.getMeQAList(size, page, this);
	}

	public void getQAById(String myId, String QAId, int size, int currentpage) {
		spaceModel.getQAById(myId, QAId, size, currentpage, this);
	}

	public void getRandomQA(String userId) {
		spaceModel.getRandomQuestion(userId, this);
	}

	public void answer(String userId, String qid, String content, int isPush) {
		spaceModel.answer(userId, qid, content, isPush, this);
	}

	public void getUserQuestion(String userId) {
		spaceModel.getUserQuestion(userId, this);
	}

	public void sendMsg(String useId, String text) {

	}

	@Override
	public boolean onSuccess(String tag, BaseResponse response) {
		LogUtil.i(TAG, "onSuccess tag=" + tag + "  object=" + response);
		if (super.onSuccess(tag, response)) {
			return true;
		}
		// response is non-null here, since the base class returns true for a null reply.
		switch (response.getErrorCode()) {
		// -42 and -36 fire their callbacks whatever the tag. -37 acts only for the answer request
		// but is consumed for every tag.
		case -42:
			qaView.onAnswerArredyOr();
			return true;

		case -37:
			if ("/qa/answer.gg".equals(tag)) {
				qaView.onAnswerArredy();
			} else if ("/qa/answer.gg".equals(tag)) {
				qaView.onAnswerArredy();
			}
			return true;

		case -36:
			qaView.onGetRamdonQAEnd();
			return true;
		}
		if ("/qa/getMeQAList.gg".equals(tag)) {
			if (response instanceof GetMeQAListResponse) {
			}
			return true;
		}
		if ("/qa/getRandomQuestion.gg".equals(tag)) {
			if (response instanceof GetRandomQuestionResponse) {
				GetRandomQuestionResponse resp = (GetRandomQuestionResponse) response;
				qaView.refreshOGetRamdonQA(resp.getQaView());

			}
			return true;
		}
		if ("/msg/sendMsg.gg".equals(tag)) {
			if (response instanceof SendMsgResponse) {
				SendMsgResponse msgResp = (SendMsgResponse) response;
				// A missing message ID counts as failure even though the reply passed the
				// error-code checks.
				if (msgResp.getMsgId() == null) {
					qaView.onSendMsgFail();
				} else {
					qaView.onSendMsgSuccess();
				}
			}
			return true;
		}
		if ("/qa/answer.gg".equals(tag)) {
			if (response instanceof CommonResponse) {
				// Status 1 counts as a saved answer. The app-wide user view, when one exists, then
				// has its Q&A count raised by one.
				if (((CommonResponse) response).getStatus() == 1) {
					qaView.onAnswerSuccess();
					if(MyApplication.getInstance().getUserView() != null){
						MyApplication.getInstance().getUserView().increateUserQACount(1);
					}
				} else {
					qaView.onAnswerFail();
				}
			}
			return true;
		}
		if ("/qa/getUserQuestion.gg".equals(tag)) {
			if (response instanceof GetUserQuestionResponse) {
				GetUserQuestionResponse resp = (GetUserQuestionResponse) response;
				qaView.refreshOnGetUserQuestion(resp.getQaView());
			}
			return true;
		}
		if ("/qa/getQAById.gg".equals(tag)) {
			if (response instanceof GetQAByIdResponse) {
				GetQAByIdResponse resp = (GetQAByIdResponse) response;
				qaView.refreshOnGetQAById(resp);
			}
			return true;
		}
		// Unknown tags are still reported as handled.
		LogUtil.i(TAG, "the tag is not expected");
		return true;
	}

	@Override
	public boolean onFailure(String tag, HttpException e) {
		// 500 and 502 map to per-request server-error callbacks. Other codes, and other tags under
		// these codes, get no view callback here.
		switch (e.code) {
		case 500:
		case 502:
			if ("/qa/answer.gg".equals(tag)) {
				qaView.onAnswerServerError();
			} else if ("/qa/getUserQuestion.gg".equals(tag)) {
				qaView.onGetUserQuestionServerError();
			} else if ("/qa/getQAById.gg".equals(tag)) {
				qaView.onGetQaByIdServerError();
			}
			break;
		}
		// Checked for every failure code, so a 500 on this request also triggers the
		// random-question failure callback.
		if ("/qa/getRandomQuestion.gg".equals(tag)) {
			qaView.onGetRamdonQAFail();
		}
		LogUtil.i(TAG, "onFailure errorCode=" + e);
		return true;
	}
}
