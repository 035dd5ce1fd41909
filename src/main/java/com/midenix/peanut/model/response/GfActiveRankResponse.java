package com.midenix.peanut.model.response;

import com.dalmerel.model.response.BaseResponse;

import java.util.List;

public class GfActiveRankResponse extends BaseResponse {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * A count ranking entry with how many of the count are online.
     */
    public static class ListBean extends GfCountRankResponse.ListBean {

        private int activeCount;

        public int getActiveCount() {
            return activeCount;
        }

        public void setActiveCount(int activeCount) {
            this.activeCount = activeCount;
        }
    }
}
