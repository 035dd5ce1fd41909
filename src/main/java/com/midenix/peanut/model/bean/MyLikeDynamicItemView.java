/*
 * Holds one liked-dynamic entry as public fields with no accessors or logic; age, sex and likeTime
 * are stored as strings, not numbers.
 */
package com.midenix.peanut.model.bean;

/**
 * 我的喜欢的动态条目
 */
public class MyLikeDynamicItemView {

	public int msgPrivilege;

	public String userId;
	public String likeUserId;
	// 昵称
	public String nickName;
	// 用户头像
	public String userIcon;
	public String beautifulDateId;
	// 用户年龄
	public String age;
	// 用户性别
	public String sex;
	// 动态ID
	public String dynamicId;
	// 动态类型
	public int dynamicType;
	// 点赞时间
	public String likeTime;
	public String likeDesc;
}
