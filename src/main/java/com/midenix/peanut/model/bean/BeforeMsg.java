package com.midenix.peanut.model.bean;

import com.dalmerel.model.response.BaseResponse;

import java.util.List;
import java.util.Map;

/**
 * 打招呼前可选的问题, by price.
 */
public class BeforeMsg extends BaseResponse {

    private BaseInfo baseInfo;
    private ContentBean content;

    public BaseInfo getBaseInfo() {
        return baseInfo;
    }

    public void setBaseInfo(BaseInfo baseInfo) {
        this.baseInfo = baseInfo;
    }

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    /**
     * data: 价格(贝币) -> 问题列表
     */
    public static class ContentBean {

        private Map<String, List<TopicQuestion>> data;

        public Map<String, List<TopicQuestion>> getData() {
            return data;
        }

        public void setData(Map<String, List<TopicQuestion>> data) {
            this.data = data;
        }
    }
}
