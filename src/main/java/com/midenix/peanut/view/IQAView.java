/*
 * Declares result callbacks for sending messages, fetching a question by id, fetching a random
 * question, fetching a user's question and answering, with separate end, failure and server-error
 * variants.
 */
package com.midenix.peanut.view;

import com.midenix.peanut.model.bean.QaView;
import com.midenix.peanut.model.response.GetQAByIdResponse;

public interface IQAView {

	void onSendMsgSuccess();
	void onSendMsgFail();

	public void refreshOnGetQAById(GetQAByIdResponse getQAByIdResponse);

	void refreshOGetRamdonQA(QaView qaView);

	void onGetRamdonQAFail();

	/**
	 * refreshOnGetUserQuestion and refreshOGetRamdonQA both take a QaView, so only the method name
	 * tells which fetch produced it.
	 */
	void refreshOnGetUserQuestion(QaView qaView);

	void onAnswerFail();

	void onAnswerArredy();

	void onAnswerArredyOr();

	void onAnswerServerError();

	void onAnswerSuccess();

	void onGetRamdonQAEnd();

	void onGetUserQuestionServerError();

	void onGetQaByIdServerError();
}
