/*
 * Wraps a list of DynamicTopic entries; the field sits below its accessors, which Java allows, and
 * is null until set.
 */
package com.midenix.peanut.model.response;

import com.dalmerel.model.response.BaseResponse;
import com.midenix.peanut.model.bean.DynamicTopic;

import java.util.List;

public class GetTopicListNewResponse extends BaseResponse {

    public List<DynamicTopic> getList() {
        return list;
    }

    public void setList(List<DynamicTopic> list) {
        this.list = list;
    }

    private List<DynamicTopic> list;
}
