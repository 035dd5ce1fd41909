/*
 * Pairs a BigQuestionObj with rightAnswerId, the String id of the correct answer. Both are exposed
 * through plain getters and setters with no checks, so either may be null when the server omits
 * it.
 */
package com.midenix.peanut.model.response;

import com.dalmerel.model.response.BaseResponse;
import com.midenix.peanut.model.bean.BigQuestionObj;

public class LoveQuestionResponse extends BaseResponse
{
	private BigQuestionObj questionObj;
	private String rightAnswerId;

	public String getRightAnswerId()
	{
		return rightAnswerId;
	}

	public void setRightAnswerId(String rightAnswerId)
	{
		this.rightAnswerId = rightAnswerId;
	}

	public BigQuestionObj getQuestionObj()
	{
		return questionObj;
	}

	public void setQuestionObj(BigQuestionObj questionObj)
	{
		this.questionObj = questionObj;
	}
}
