package com.midenix.peanut.model.response;

import com.dalmerel.model.response.BaseResponse;
import com.midenix.peanut.model.bean.DynamicFeedBean;

import java.util.List;

public class GetHotDynamicFeedResponse extends BaseResponse {

    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    public static class ContentBean {

        private List<DynamicFeedBean> data;

        public List<DynamicFeedBean> getData() {
            return data;
        }

        public void setData(List<DynamicFeedBean> data) {
            this.data = data;
        }
    }
}
