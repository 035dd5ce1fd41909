package com.midenix.peanut.model.response;

import com.dalmerel.model.bean.UserInfo;
import com.dalmerel.model.response.BaseResponse;

import java.util.List;

public class GetNineResponse extends BaseResponse {

    private int showNum;
    private List<UserInfo> list;

    public int getShowNum() {
        return showNum;
    }

    public void setShowNum(int showNum) {
        this.showNum = showNum;
    }

    public List<UserInfo> getList() {
        return list;
    }

    public void setList(List<UserInfo> list) {
        this.list = list;
    }
}
