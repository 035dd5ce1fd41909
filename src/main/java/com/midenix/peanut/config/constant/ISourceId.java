/*
 * Integer source codes; all nine values are distinct, and the group-send codes fill 14-16 and
 * 18-21.
 */
package com.midenix.peanut.config.constant;

public interface ISourceId {

	/**
	 * 找男友处来源
	 */
	public static final int SOURCE_PAIR = 900;
	
	/**
	 * 约会处来源
	 */
	public static final int SOURCE_MEET = 70;
	
	/**
	 * 视频群发
	 */
	public static final int SOURCE_MASS_MSG_VIDEO = 14;
	
	/**
	 * 语音群发
	 */
	public static final int SOURCE_MASS_MSG_AUDIO = 15;
	
	/**
	 * 图文群发
	 */
	public static final int SOURCE_MASS_MSG_IMAGE_TEXT = 16;
	/**
	 * 图语群发
	 */
	public static final int SOURCE_MASS_MSG_IMAGE = 20;
	/**
	 * 文语群发
	 */
	public static final int SOURCE_MASS_MSG_AUDIO_TEXT = 19;
	/**
	 * 文视群发
	 */
	public static final int SOURCE_MASS_MSG_VIDEO_TEXT = 18;
	/**
	 * 文本群发
	 */
	public static final int SOURCE_MASS_MSG_TEXT = 21;
	
	
	
}
