/*
 * Returns the TopicContent produced by publishing a topic, held in one field behind a plain getter
 * and setter.
 */
package com.midenix.peanut.model.response;

import com.dalmerel.model.response.BaseResponse;
import com.midenix.peanut.model.bean.TopicContent;

/**
 * 发布话题后回调的内容
 */
public class PutTopicContentResponse extends BaseResponse {

    private TopicContent content;

    public TopicContent getContent() {
        return content;
    }

    public void setContent(TopicContent content) {
        this.content = content;
    }
}
