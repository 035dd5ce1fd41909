/*
 * Serializable holder for one received question. It carries the sender's id, icon, nickname and
 * age, a type code, media paths and size, a display time, a tag and a description. The question
 * list reads it to draw cards and to open a chat. FemaleQuestionAdapter also writes to it during
 * binding, filling an empty description and reducing type values above 4.
 */
package com.midenix.peanut.questions;

import com.midenix.peanut.model.bean.AreaView;

import java.io.Serializable;

public class GroupMessageBean implements Serializable {
    /**
     * Compared with TextUtils.equals to skip pushed duplicates, and sent as the question id in the
     * grab request.
     */
    private String id;
    /**
     * Boxed; FemaleQuestionActivity passes it where a long is expected, so a null value throws
     * NullPointerException when it is unboxed for the grab request.
     */
    private Long fromUserId;
    private String userIcon;
    private String nickName;
    private int age;
    private AreaView readView;

    /**
     * Boxed; the adapter compares it with int literals, which unboxes it, so a null type throws
     * NullPointerException during binding. Values above 4 are lowered by 4 there and stored back.
     */
    private Integer type;
    private Integer time;
    private String filePath;
    private String firstFramePath;
    /**
     * Both stay 0 when the source gives no size.
     */
    private int width = 0;
    private int height = 0;
    /**
     * Kept as text, but the adapter parses it with Long.valueOf before formatting.
     */
    private String showTime;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    private String tag; //标签

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    private String description; //描述

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Long getFromUserId() {
        return fromUserId;
    }

    public void setFromUserId(Long fromUserId) {
        this.fromUserId = fromUserId;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    /**
     * getReaView and setReaView read and write the readView field, and toString also labels it
     * reaView.
     */
    public AreaView getReaView() {
        return readView;
    }

    public void setReaView(AreaView readView) {
        this.readView = readView;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getTime() {
        return time;
    }

    public void setTime(Integer time) {
        this.time = time;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFirstFramePath() {
        return firstFramePath;
    }

    public void setFirstFramePath(String firstFramePath) {
        this.firstFramePath = firstFramePath;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getShowTime() {
        return showTime;
    }

    public void setShowTime(String showTime) {
        this.showTime = showTime;
    }

    @Override
    public String toString() {
        return "GroupMessageBean{" +
                "id='" + id + '\'' +
                ", fromUserId=" + fromUserId +
                ", userIcon='" + userIcon + '\'' +
                ", nickName='" + nickName + '\'' +
                ", age=" + age +
                ", reaView=" + readView +
                ", type=" + type +
                ", time=" + time +
                ", filePath='" + filePath + '\'' +
                ", firstFramePath='" + firstFramePath + '\'' +
                ", width=" + width +
                ", height=" + height +
                ", showTime='" + showTime + '\'' +
                ", tag='" + tag + '\'' +
                ", description='" + description + '\'' +
                '}';
    }
}
