package com.midenix.peanut.model.response;

import com.dalmerel.model.bean.UserInfo;
import com.dalmerel.model.response.BaseResponse;

import java.util.List;

public class GetCommendGirlResponse extends BaseResponse {

    private List<UserInfo> commendGirl;
    private List<Integer> userType;

    public List<UserInfo> getCommendGirl() {
        return commendGirl;
    }

    public void setCommendGirl(List<UserInfo> commendGirl) {
        this.commendGirl = commendGirl;
    }

    public List<Integer> getUserType() {
        return userType;
    }

    public void setUserType(List<Integer> userType) {
        this.userType = userType;
    }
}
