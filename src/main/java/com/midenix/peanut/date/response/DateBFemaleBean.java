/*
 * Response model for one date entry with public fields: sender and receiver ids, status, a user's
 * profile figures, the date's type, time and mood, and its picture or video media details.
 */
package com.midenix.peanut.date.response;

import com.dalmerel.model.response.BaseResponse;

import java.util.List;

public class DateBFemaleBean extends BaseResponse {
	public String userIcon;//用户头像
	public String dateQuestion;//约会心情
	public String nickName;//昵称
	public int height;
	public int age; // 年龄
	public int fans;
	public int type;
	public String dateType;//约会类型
	public String firstFramePath; // 如果是视频第一帧图片
	public long playTime; // 如果是视频 播放时长
	public String description; // 图片介绍
	public String dateTime;//约会时间
	public int width;// 图片宽,即视频宽
	public String sendUserId;
	public int dateStatus;
	public String reveUserId;// 用户id
	public String mongoId;
	public List<String> filePath;
}
