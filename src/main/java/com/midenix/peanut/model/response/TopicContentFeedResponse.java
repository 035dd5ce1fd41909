/*
 * Wraps a content object that holds a list of TopicContentFeed items, a hasNext flag and a
 * newCount, and adds two checks on top of BaseResponse.
 */
package com.midenix.peanut.model.response;

import com.dalmerel.common.utils.CollectionUtils;
import com.dalmerel.model.response.BaseResponse;
import com.midenix.peanut.model.bean.TopicContentFeed;

import java.util.List;

public class TopicContentFeedResponse extends BaseResponse {

    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    @Override
    public boolean isSuccessful() {
        // Also requires content and its data list to be non-null; an empty list still counts as
        // successful.
        return super.isSuccessful() && getContent() != null && getContent().getData() != null;
    }

    public boolean hasNext() {
        // True only when data passes CollectionUtils.hasData and hasNext is exactly 1; for
        // example, hasNext 2 gives false.
        return content != null && CollectionUtils.hasData(getContent().getData()) && content.getHasNext() == 1;
    }

    public static class ContentBean {

        private int hasNext;
        private int newCount;
        private List<TopicContentFeed> data;

        public int getHasNext() {
            return hasNext;
        }

        public void setHasNext(int hasNext) {
            this.hasNext = hasNext;
        }

        public List<TopicContentFeed> getData() {
            return data;
        }

        public void setData(List<TopicContentFeed> data) {
            this.data = data;
        }

        public int getNewCount() {
            return newCount;
        }

        public void setNewCount(int newCount) {
            this.newCount = newCount;
        }
    }
}
