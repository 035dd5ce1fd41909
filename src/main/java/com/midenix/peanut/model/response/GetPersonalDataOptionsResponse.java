/*
 * Wraps a list of GetPersonalDataOptionsBean items in a field named list. The accessors pass that
 * reference through unchanged, and it is null until set.
 */
package com.midenix.peanut.model.response;

import com.dalmerel.model.response.BaseResponse;
import com.midenix.peanut.model.bean.GetPersonalDataOptionsBean;

import java.util.List;

public class GetPersonalDataOptionsResponse extends BaseResponse{
    private List<GetPersonalDataOptionsBean> list;

    public List<GetPersonalDataOptionsBean> getList() {
        return list;
    }

    public void setList(List<GetPersonalDataOptionsBean> list) {
        this.list = list;
    }
}
