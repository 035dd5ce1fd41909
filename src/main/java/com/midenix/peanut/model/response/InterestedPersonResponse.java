/*
 * Response holding a list of interested-person beans together with one recReason string at
 * response level. Both are plain accessors with no defaults, so either may be null.
 */
package com.midenix.peanut.model.response;

import com.dalmerel.model.response.BaseResponse;
import com.midenix.peanut.model.bean.InterestedPersonBean;

import java.util.List;

public class InterestedPersonResponse extends BaseResponse {

    private String recReason;
    private List<InterestedPersonBean> list;

    public String getRecReason() {
        return recReason;
    }

    public void setRecReason(String recReason) {
        this.recReason = recReason;
    }

    public List<InterestedPersonBean> getList() {
        return list;
    }

    public void setList(List<InterestedPersonBean> list) {
        this.list = list;
    }

}
