package com.midenix.peanut.model.response;

import com.dalmerel.model.response.BaseResponse;
import com.midenix.peanut.model.bean.InterestsBean;

import java.util.List;

public class GetInterestToolConfigResponse extends BaseResponse {

    private List<InterestsBean> interests;

    public List<InterestsBean> getInterests() {
        return interests;
    }

    public void setInterests(List<InterestsBean> interests) {
        this.interests = interests;
    }
}
