/*
 * BaseResponse subclass carrying a long timestamp and a list of UserVisitorBean, each with a plain
 * getter and setter and no validation; unset values stay 0 and null.
 */
package com.midenix.peanut.model.response;

import com.dalmerel.model.response.BaseResponse;
import com.midenix.peanut.model.bean.UserVisitorBean;

import java.util.List;

public class VistorListResponse extends BaseResponse {

    private long timestamp;
    private List<UserVisitorBean> visitors;

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public List<UserVisitorBean> getVisitors() {
        return visitors;
    }

    public void setVisitors(List<UserVisitorBean> visitors) {
        this.visitors = visitors;
    }
}
