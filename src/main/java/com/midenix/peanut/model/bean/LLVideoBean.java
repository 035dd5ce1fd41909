/*
 * Plain record of one video with public fields and no validation. toString quotes the string
 * fields and prints the numbers bare, for logging.
 */
package com.midenix.peanut.model.bean;

/**
 * 视频实体类
 */
public class LLVideoBean {

    /**
     * 主键
     */
    public String id;
    /**
     * 用户id
     */
    public long userId;
    /**
     * 视频路径
     */
    public String vedioPath;
    /**
     * 视频第一帧画面
     */
    public String firstFramePath;
    /**
     * 视频类型
     */
    public int type;
    /**
     * 视频时长
     */
    public long time;
    /**
     * 视频的大小
     */
    public int size;

    /**
     * A null string field prints as 'null' in quotes, which looks the same as a literal string
     * holding null.
     */
    @Override
    public String toString() {
        return "LLVideoBean{" +
                "id='" + id + '\'' +
                ", userId=" + userId +
                ", vedioPath='" + vedioPath + '\'' +
                ", firstFramePath='" + firstFramePath + '\'' +
                ", type=" + type +
                ", time=" + time +
                ", size=" + size +
                '}';
    }
}
