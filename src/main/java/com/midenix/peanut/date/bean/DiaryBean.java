package com.midenix.peanut.date.bean;

/**
 * Public-field holder for a diary being composed. Which media fields matter depends on type.
 */
public class DiaryBean {
	public int type;                // 约会日志类型
	public String description;  // 约会日志描述
	public String path;             // 图片或者声音路径
	public String mediaId;          // 视频id
	public int width;               // 图片宽度
	public int height;              // 图片高度
	public String mongoId;
	public long mediaTime;          // 媒体时长
	public String leavingMsg;       // 给对方的留言
	public String firstFramePath;   // 第一帧的图片
}
