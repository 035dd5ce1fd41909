/*
 * Serializable record of one question-and-answers module. It carries the sender's identity and a
 * video's local path, duration and first-frame image, so the whole thing can pass through Java
 * serialization, for example as an Intent extra. Serializing also writes areaView, so its runtime
 * object must be serializable as well, or writeObject throws NotSerializableException.
 */
package com.midenix.peanut.model.bean;

import java.io.Serializable;
import java.util.Arrays;

/**
 * 情书的问答实体类
 */
public class LoverLetterBean implements Serializable {
    /**
     * 视频的本地路径
     */
    public String videoPath;
    /**
     * 模块的id
     */
    public String id;

    /**
     * 居住城市
     */
    public AreaView areaView;
    /**
     * 问题
     */
    public String q;
    /**
     * 问题对应的回答
     */
    public String[] a;
    /**
     * 总问题的回复
     */
    public String reply;
    /**
     * 发情书的fromId
     */
    public long fromUserId;
    /**
     * fromId的头像
     */
    public String userIcon;
    /**
     * fromId的名字
     */
    public String nickName;
    /**
     *fromId年龄
     */
    public int age;
    /**
     * 发情书的用户的类型
     */
    public int type;
    /**
     * 视频的总时长
     */
    public int time;
    /**
     * 第一帧图片的地址
     */
    public String firstFramePath;


    /**
     * Joins the fields into one debug line.
     */
    @Override
    public String toString() {
        // The array a goes through Arrays.toString, so its items print instead of an array
        // reference, and a null array prints as null.
        return "LoverLetterBean{" +
                "videoPath='" + videoPath + "'"  + areaView + ", q='" + q + "'"
                + ", a=" + Arrays.toString(a) + ", reply='" + reply + "', "
                + "fromUserId=" + fromUserId + ", userIcon='" + userIcon + "', nickName='"
                + nickName + "', type=" + type + ", time=" + time
                + ", firstFramePath='" + firstFramePath + "'}";
    }
}
