/*
 * Handles love-question data. Two calls forward to NetworkDataApi, and handleResult compares a
 * male and a female answer locally to place the pair into one of five result codes.
 */
package com.midenix.peanut.model.impl;

import android.text.TextUtils;

import com.dalmerel.net.NetWorkCallBack;
import com.midenix.peanut.model.ILoverQuestionModel;
import com.midenix.peanut.net.NetworkDataApi;

public class LoverQuestionModelImp implements ILoverQuestionModel {

	
	public static final int ANSWER_RESULT_1 = 1 ;//匹配
	public static final int ANSWER_RESULT_2 = 2;
	public static final int ANSWER_RESULT_3 = 3;
	public static final int ANSWER_RESULT_4 = 4 ; // 都未等待
	public static final int ANSWER_RESULT_5 = 5 ;//都不匹配
	
	public LoverQuestionModelImp() {
		
	}

	@Override
	public void getLoveBigQuestionData(String questionId, NetWorkCallBack netWorkCallBack) {
		NetworkDataApi.getLoveBigQuestionData(questionId, netWorkCallBack);
	}

	/**
	 * Null and empty strings both count as unanswered, and filled answers are compared with
	 * case-sensitive equals. For example, ("A","") gives 2, ("","B") gives 3, ("A","A") gives 1,
	 * ("A","B") gives 5, and two empty answers give 4.
	 */
	@Override
	public int handleResult(String answerMaleResult, String answerFemaleResult) {
		int result ;
		if(TextUtils.isEmpty(answerFemaleResult)&&TextUtils.isEmpty(answerMaleResult)){
			result = ANSWER_RESULT_4;
		}else if(TextUtils.isEmpty(answerFemaleResult)){
			result = ANSWER_RESULT_2;
		}else if(TextUtils.isEmpty(answerMaleResult)){
			result = ANSWER_RESULT_3;
		}else{// 男女都填写了
			if(answerMaleResult.equals(answerFemaleResult)){
				result = ANSWER_RESULT_1; // 匹配
			}else{
				result = ANSWER_RESULT_5;//都不匹配
			}
		}
		return result;
	}
	
	@Override
	public void authorizeJHQueston(String ansString, String questId, String userId, NetWorkCallBack netWorkCallBack) {
		NetworkDataApi.authorizeJHQueston(ansString, questId, userId, netWorkCallBack);
	}

}
