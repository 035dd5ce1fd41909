/*
 * Extends BaseResponse with a page of DynamicFeed items held in ContentBean, and adds a stricter
 * success check and a next-page test.
 */
package com.midenix.peanut.model.response;

import com.dalmerel.common.utils.CollectionUtils;
import com.dalmerel.model.response.BaseResponse;
import com.midenix.peanut.model.bean.DynamicFeed;

import java.util.ArrayList;

public class DynamicFeedResponse extends BaseResponse {

    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    @Override
    public boolean isSuccessful() {
        return super.isSuccessful() && getContent() != null && getContent().getData() != null;
    }

    public boolean hasNext() {
        // Needs content, a list that passes CollectionUtils.hasData, and hasNext equal to exactly
        // 1, so any other hasNext value, such as 0 or 2, means there is no next page.
        return content != null && CollectionUtils.hasData(getContent().getData()) && content.getHasNext() == 1;
    }

    public static class ContentBean {
        private int hasNext;
        private ArrayList<DynamicFeed> data;

        private long commonTime;
        private long specialTime;

        public int getHasNext() {
            return hasNext;
        }

        public void setHasNext(int hasNext) {
            this.hasNext = hasNext;
        }

        public ArrayList<DynamicFeed> getData() {
            return data;
        }

        public void setData(ArrayList<DynamicFeed> data) {
            this.data = data;
        }

        public long getCommonTime() {
            return commonTime;
        }

        public void setCommonTime(long commonTime) {
            this.commonTime = commonTime;
        }

        public long getSpecialTime() {
            return specialTime;
        }

        public void setSpecialTime(long specialTime) {
            this.specialTime = specialTime;
        }
    }
}
