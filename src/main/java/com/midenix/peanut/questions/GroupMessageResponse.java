/*
 * Response model that carries one GroupMessageBean on top of BaseResponse's fields, with a getter
 * and setter, and is Serializable.
 */
package com.midenix.peanut.questions;

import com.dalmerel.model.response.BaseResponse;

import java.io.Serializable;

public class GroupMessageResponse extends BaseResponse implements Serializable {

    private GroupMessageBean groupMessageBean;

    public GroupMessageBean getGroupMessageBean() {
        return groupMessageBean;
    }

    public void setGroupMessageBean(GroupMessageBean groupMessageBean) {
        this.groupMessageBean = groupMessageBean;
    }
}
