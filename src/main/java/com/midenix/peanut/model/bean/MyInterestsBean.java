/*
 * Holds two counts, an interest id, a status and two text fields for one liked or interested-in
 * entry, exposed through getters and setters with no derived logic.
 */
package com.midenix.peanut.model.bean;

/**
 * 我的喜欢/感兴趣的 bean
 */
public class MyInterestsBean {

	/**
	 * Plain int counters with no bounds; the setters store any value, including negatives.
	 */
	private int hiCount;
	private int giftCount;

	private int interestId;

	/**
	 * status is a bare int, and no code here defines which values it takes.
	 */
	private int status;
	private String answerToOther;
	private String questionToOther;

	public int getHiCount() {
		return hiCount;
	}

	public void setHiCount(int hiCount) {
		this.hiCount = hiCount;
	}

	public int getGiftCount() {
		return giftCount;
	}

	public void setGiftCount(int giftCount) {
		this.giftCount = giftCount;
	}

	public int getInterestId() {
		return interestId;
	}

	public void setInterestId(int interestId) {
		this.interestId = interestId;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getAnswerToOther() {
		return answerToOther;
	}

	public void setAnswerToOther(String answerToOther) {
		this.answerToOther = answerToOther;
	}

	public String getQuestionToOther() {
		return questionToOther;
	}

	public void setQuestionToOther(String questionToOther) {
		this.questionToOther = questionToOther;
	}
}
