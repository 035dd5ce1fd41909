/*
 * Carries the fields of a date post being sent, in public fields with no accessors or checks:
 * media path, size, duration and video data, date type, time, description and question.
 */
package com.midenix.peanut.date.bean;

public class SendDateBean {
	public int type;
	public String path;
	public int width;
	public int height;
	public String dateType;
	public String description;// 发送时填写的描述
	public String time;//约会的具体时间
	public int fens;
	public String question;
	public long mediaTime;     //声音的时长
	public String mediaId;          // 视频id
	public String firstFramePath;   // 第一帧的图片
}
