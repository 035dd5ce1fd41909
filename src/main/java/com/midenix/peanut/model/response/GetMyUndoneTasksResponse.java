/*
 * Response holding a list of UserTask items as content plus one TalkUserAnswer. The two are set
 * independently and both start null. The accessors store and return them without checks or copies.
 */
package com.midenix.peanut.model.response;

import com.dalmerel.model.response.BaseResponse;
import com.midenix.peanut.model.bean.TalkUserAnswer;
import com.midenix.peanut.model.bean.UserTask;

import java.util.List;

public class GetMyUndoneTasksResponse extends BaseResponse {
	private List<UserTask> content;
	
	private TalkUserAnswer talkUserAnswer;

	public TalkUserAnswer getTalkUserAnswer() {
		return talkUserAnswer;
	}

	public void setTalkUserAnswer(TalkUserAnswer talkUserAnswer) {
		this.talkUserAnswer = talkUserAnswer;
	}

	public List<UserTask> getContent() {
		return content;
	}

	public void setContent(List<UserTask> content) {
		this.content = content;
	}
	
}
