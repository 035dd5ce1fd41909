/*
 * Serializable holder of one love letter: video path and first frame, location, question and
 * answer choices, reply, sender details, type, time and id.
 */
package com.midenix.peanut.questions;

import com.midenix.peanut.model.bean.AreaView;

import java.io.Serializable;
import java.util.Arrays;

public class LoverLetterBean implements Serializable {

    public String videoPath;
    public AreaView areaView;
    public String q;
    public String []a;
    public String reply;
    public long fromUserId;
    public String userIcon;
    public String nickName;
    public int type;
    public int time;
    public String firstFramePath;//视频第一帧的地址
    public String id;
    public int age;

    /**
     * areaView must be non-null here, because its toString is called directly. id and age are left
     * out of the text.
     */
    @Override
    public String toString() {
        return "LoverLetterBean{" +
                "videoPath='" + videoPath + '\'' +
                areaView.toString() +
                ", q='" + q + '\'' +
                ", a=" + Arrays.toString(a) +
                ", reply='" + reply + '\'' +
                ", fromUserId=" + fromUserId +
                ", userIcon='" + userIcon + '\'' +
                ", nickName='" + nickName + '\'' +
                ", type=" + type +
                ", time=" + time +
                ", firstFramePath='" + firstFramePath + '\'' +
                '}';
    }
}
