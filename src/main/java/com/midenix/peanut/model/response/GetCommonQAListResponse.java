/*
 * Wraps a list of CommonQAView items in a response. The getter hands back the exact list given to
 * the setter, or null if none was set.
 */
package com.midenix.peanut.model.response;

import com.dalmerel.model.response.BaseResponse;
import com.midenix.peanut.model.bean.CommonQAView;

import java.util.List;

public class GetCommonQAListResponse extends BaseResponse {
    private List<CommonQAView> commonQAList;


    public List<CommonQAView> getCommonQAList() {
        return commonQAList;
    }

    public void setCommonQAList(List<CommonQAView> commonQAList) {
        this.commonQAList = commonQAList;
    }
}
