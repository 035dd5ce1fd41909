package com.midenix.peanut.model.response;

import com.dalmerel.model.response.BaseResponse;
import com.midenix.peanut.model.bean.DynamicTopic;

import java.util.List;

public class DynamicTopicListResponse extends BaseResponse {

    private List<DynamicTopic> list;

    public List<DynamicTopic> getList() {
        return list;
    }

    public void setList(List<DynamicTopic> list) {
        this.list = list;
    }
}
