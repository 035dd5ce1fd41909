/*
 * Holds one date post as a mutable data object: the poster's profile fields, the post's content
 * and media, counters and status codes, and an optional attached diary entry. Every field is read
 * and written through a plain getter and setter with no checks, so any value, including null for
 * object fields, is stored as given. Only status has a non-zero default, 1. lastLoginTime starts
 * as boxed 0L rather than null. PageInfo carries a list of these beans for one page of results.
 */
package com.midenix.peanut.date.bean;

import java.util.Map;

public class BeautifulDateBean {
	private String mongoId;
	private long userId;
	private String userIcon;
	private String nickName;
	private int sex;	
	private int age;
	private int type = 0;                    //爱情信号的类型
	/**
	 * Media payload kept as a loose key/value map. Nothing here checks its keys or value types, so
	 * each reader has to cast values to the type it expects.
	 */
	private Map<String, Object> media;
	private String description;              //爱情信号的描述
	private String dateType;                 //约会类型
	private String time;                     //约会时间
	private String question;                 //邀请时的问题
	private int flag = 0;
	private int fens;
	private int status = 1;
	private long createTime;                 //爱情信号发出的时间
	private int likeCount = 0;
	private int beInvited = 0;
	/**
	 * Boxed so it can hold null. The 0L default keeps a fresh bean non-null, but
	 * setLastLoginTime(null) is stored as given, and a caller that unboxes the result to long
	 * would then throw.
	 */
	private Long lastLoginTime = 0L;
	/**
	 * Diary attached to this post. It stays null until set, and toString prints it through
	 * DateDiaryBean.toString.
	 */
	private DateDiaryBean dateDiaryBean;
	private int responseStatus = 0;

	private int likeStatus = 0;

	public int getResponseStatus() {
		return responseStatus;
	}

	public void setResponseStatus(int responseStatus) {
		this.responseStatus = responseStatus;
	}

	public int getLikeStatus() {
		return likeStatus;
	}

	public void setLikeStatus(int likeStatus) {
		this.likeStatus = likeStatus;
	}

	public String getUserIcon() {
		return userIcon;
	}

	public void setUserIcon(String userIcon) {
		this.userIcon = userIcon;
	}

	public String getMongoId() {
		return mongoId;
	}

	public void setMongoId(String mongoId) {
		this.mongoId = mongoId;
	}

	public long getUserId() {
		return userId;
	}

	public void setUserId(long userId) {
		this.userId = userId;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public int getSex() {
		return sex;
	}

	public void setSex(int sex) {
		this.sex = sex;
	}

	public int getAge() {
		return age;
	}

	public void setAge(int age) {
		this.age = age;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public Map<String, Object> getMedia() {
		return media;
	}

	public void setMedia(Map<String, Object> media) {
		this.media = media;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getDateType() {
		return dateType;
	}

	public void setDateType(String dateType) {
		this.dateType = dateType;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getQuestion() {
		return question;
	}

	public void setQuestion(String question) {
		this.question = question;
	}

	public int getFlag() {
		return flag;
	}

	public void setFlag(int flag) {
		this.flag = flag;
	}

	public int getFens() {
		return fens;
	}

	public void setFens(int fens) {
		this.fens = fens;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public long getCreateTime() {
		return createTime;
	}

	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}

	public int getLikeCount() {
		return likeCount;
	}

	public void setLikeCount(int likeCount) {
		this.likeCount = likeCount;
	}

	public int getBeInvited() {
		return beInvited;
	}

	public void setBeInvited(int beInvited) {
		this.beInvited = beInvited;
	}

	public Long getLastLoginTime() {
		return lastLoginTime;
	}

	public void setLastLoginTime(Long lastLoginTime) {
		this.lastLoginTime = lastLoginTime;
	}

	public DateDiaryBean getDateDiaryBean() {
		return dateDiaryBean;
	}

	public void setDateDiaryBean(DateDiaryBean dateDiaryBean) {
		this.dateDiaryBean = dateDiaryBean;
	}

	/**
	 * Builds a one-line debug string of most fields; userIcon, responseStatus and likeStatus are
	 * not part of it. A null String field prints inside its quotes, e.g. nickName='null'.
	 */
	@Override
	public String toString() {
		return "BeautifulDateBean{" +
				"mongoId='" + mongoId + '\'' +
				", userId=" + userId +
				", nickName='" + nickName + '\'' +
				", sex=" + sex +
				", age=" + age +
				", type=" + type +
				", media=" + media +
				", description='" + description + '\'' +
				", dateType='" + dateType + '\'' +
				", time='" + time + '\'' +
				", question='" + question + '\'' +
				", flag=" + flag +
				", fens=" + fens +
				", status=" + status +
				", createTime=" + createTime +
				", likeCount=" + likeCount +
				", beInvited=" + beInvited +
				", lastLoginTime=" + lastLoginTime +
				", dateDiaryBean=" + dateDiaryBean +
				'}';
	}
}
