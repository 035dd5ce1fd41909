package com.midenix.peanut.model.bean;

import java.io.Serializable;

/**
 * 动态话题
 */
public class DynamicTopic implements Serializable {

    private int topicId;
    private String topicName;
    private String topicContent;
    private String topicDesc;
    private int topicType;  // 1 视频, 2 图片, 3 语音
    private int topicCount;
    public boolean isLog;  // 本地: 曝光已上报

    public DynamicTopic() {
    }

    public DynamicTopic(int topicId, String topicContent, String topicName, int topicType) {
        this.topicId = topicId;
        this.topicContent = topicContent;
        this.topicName = topicName;
        this.topicType = topicType;
    }

    public int getTopicId() {
        return topicId;
    }

    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }

    public String getTopicName() {
        return topicName;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    public String getTopicContent() {
        return topicContent;
    }

    public void setTopicContent(String topicContent) {
        this.topicContent = topicContent;
    }

    public String getTopicDesc() {
        return topicDesc;
    }

    public void setTopicDesc(String topicDesc) {
        this.topicDesc = topicDesc;
    }

    public int getTopicType() {
        return topicType;
    }

    public void setTopicType(int topicType) {
        this.topicType = topicType;
    }

    public int getTopicCount() {
        return topicCount;
    }

    public void setTopicCount(int topicCount) {
        this.topicCount = topicCount;
    }
}
