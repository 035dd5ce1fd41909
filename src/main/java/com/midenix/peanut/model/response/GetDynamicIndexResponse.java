/*
 * Response for a paged feed of DynamicFeedBean items: content holds the list plus paging fields,
 * alongside a separate int myVideoCertifyState. hasData and hasNext check for a missing content or
 * list before reading it.
 */
package com.midenix.peanut.model.response;

import com.dalmerel.model.response.BaseResponse;
import com.midenix.peanut.model.bean.DynamicFeedBean;

import java.util.List;

public class GetDynamicIndexResponse extends BaseResponse {
    private ContentBean content;
    private int myVideoCertifyState;

    public int getMyVideoCertifyState() {
        return myVideoCertifyState;
    }

    public void setMyVideoCertifyState(int myVideoCertifyState) {
        this.myVideoCertifyState = myVideoCertifyState;
    }

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    /**
     * True only when hasData passes and the hasNext field equals exactly 1. It reads the field
     * directly, so a hasNext of 0 or of 2 both give false.
     */
    public boolean hasNext() {
        return hasData() && content.hasNext == 1;
    }

    @Override
    public boolean isSuccessful() {
        return super.isSuccessful();
    }

    /**
     * Checks content first so that getData is never called on a null content. An empty but
     * non-null list still counts as data.
     */
    public boolean hasData() {
        return content != null && content.getData() != null;
    }

    public class ContentBean {
        private long commonTime;
        private int hasNext;
        private long specialTime;

        private List<DynamicFeedBean> data;

        public long getCommonTime() {
            return commonTime;
        }

        public void setCommonTime(long commonTime) {
            this.commonTime = commonTime;
        }

        public int getHasNext() {
            return hasNext;
        }

        public void setHasNext(int hasNext) {
            this.hasNext = hasNext;
        }

        public long getSpecialTime() {
            return specialTime;
        }

        public void setSpecialTime(long specialTime) {
            this.specialTime = specialTime;
        }

        public List<DynamicFeedBean> getData() {
            return data;
        }

        public void setData(List<DynamicFeedBean> data) {
            this.data = data;
        }

    }
}
