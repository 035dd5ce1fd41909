/*
 * Declares callbacks for loading the common Q&A list, a user's question, a random question, the
 * user's own Q&A list and a question by id, with error callbacks for the first three only.
 */
package com.midenix.peanut.view;

import com.midenix.peanut.model.bean.CommonQAView;
import com.midenix.peanut.model.bean.QaView;
import com.midenix.peanut.model.response.GetMeQAListResponse;
import com.midenix.peanut.model.response.GetQAByIdResponse;

import java.util.List;

public interface ISpaceQAView {

	void onCommonQAListNotFound();

	void onGetQAListServerError();

	void onGetUserQuestionError();

	void onGetUserQuestionServerError();

	void onGetRamdonQAEnd();
	void onGetRamdonQAServerError();

	void refreshOnGetCommonQAList(List<CommonQAView> qaList);

	/**
	 * refreshOnGetUserQuestion and refreshOGetRamdonQA both take a QaView; only the method name
	 * tells the two results apart.
	 */
	void refreshOnGetUserQuestion(QaView qaView);

	void refreshOGetRamdonQA(QaView qaView);

	void refresh(GetMeQAListResponse meQAListResponse);

	void refreshOnGetQaById(GetQAByIdResponse getQAByIdResponse);


}
