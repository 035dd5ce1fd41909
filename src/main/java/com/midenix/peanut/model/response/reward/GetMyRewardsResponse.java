/*
 * Holds one page of reward orders: content carries a time value, a ManOrderView list and an int
 * more-pages flag. isSuccessful and hasNext read that content to decide whether a page can be used
 * and whether another should be requested.
 */
package com.midenix.peanut.model.response.reward;

import com.dalmerel.common.utils.CollectionUtils;
import com.dalmerel.model.response.BaseResponse;
import com.midenix.peanut.model.bean.reward.ManOrderView;

import java.util.ArrayList;

public class GetMyRewardsResponse extends BaseResponse {

    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    public static class ContentBean {

        private long commonTime;
        private ArrayList<ManOrderView> data;
        private int hasNext;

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

        public ArrayList<ManOrderView> getData() {
            return data;
        }

        public void setData(ArrayList<ManOrderView> data) {
            this.data = data;
        }
    }

    @Override
    public boolean isSuccessful() {
        // A base success with missing content or a missing list counts as failure, so after true
        // the list can be read without null checks.
        return super.isSuccessful() && getContent()!= null && getContent().getData() != null;
    }

    public boolean hasNext() {
        // An empty or null list ends paging even when the flag is 1, and any flag value other than
        // 1 also means no more pages.
        return content != null && CollectionUtils.hasData(getContent().getData()) && content.getHasNext() == 1;
    }
}
