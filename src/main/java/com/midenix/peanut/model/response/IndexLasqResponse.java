/*
 * Response carrying a page of IndexLasq items plus paging data in a nested ContentBean. Both
 * isSuccessful and hasNext read that bean, so callers can check success before touching the data
 * list and use hasNext to decide whether to ask for another page.
 */
package com.midenix.peanut.model.response;

import com.dalmerel.common.utils.CollectionUtils;
import com.dalmerel.model.response.BaseResponse;
import com.midenix.peanut.model.bean.IndexLasq;

import java.util.List;

public class IndexLasqResponse extends BaseResponse {

    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    /**
     * Tightens the base check: if content or its data list is null, the response counts as failed
     * even when the base class reports success. After this returns true, getContent().getData()
     * can be read without a null check.
     */
    @Override
    public boolean isSuccessful() {
        return super.isSuccessful() && getContent() != null && getContent().getData() != null;
    }

    /**
     * True only when content exists, its data list passes CollectionUtils.hasData, and the hasNext
     * flag equals exactly 1. For example, a flag of 2 returns false even when data is present.
     */
    public boolean hasNext() {
        return content != null && CollectionUtils.hasData(this.getContent().getData()) && content.getHasNext() == 1;
    }

    public static class ContentBean {

        private int newCount;
        private String newDesc;
        private long currentTime;
        /**
         * Integer flag compared against 1 by the outer hasNext(); any other value means no further
         * page.
         */
        private int hasNext;
        private List<IndexLasq> data;

        public int getNewCount() {
            return newCount;
        }

        public void setNewCount(int newCount) {
            this.newCount = newCount;
        }

        public String getNewDesc() {
            return newDesc;
        }

        public void setNewDesc(String newDesc) {
            this.newDesc = newDesc;
        }

        public long getCurrentTime() {
            return currentTime;
        }

        public void setCurrentTime(long currentTime) {
            this.currentTime = currentTime;
        }

        public int getHasNext() {
            return hasNext;
        }

        public void setHasNext(int hasNext) {
            this.hasNext = hasNext;
        }

        public List<IndexLasq> getData() {
            return data;
        }

        public void setData(List<IndexLasq> data) {
            this.data = data;
        }
    }
}
