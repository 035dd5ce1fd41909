/*
 * Carries a list of TopicContentFeed items as its content. The getter and setter pass the same
 * list reference through, and it is null until assigned.
 */
package com.midenix.peanut.model.response;

import com.dalmerel.model.response.BaseResponse;
import com.midenix.peanut.model.bean.TopicContentFeed;

import java.util.List;

public class GetDiscoverIndexResponse extends BaseResponse{

    private List<TopicContentFeed> content;

    public List<TopicContentFeed> getContent() {
        return content;
    }

    public void setContent(List<TopicContentFeed> content) {
        this.content = content;
    }
}
