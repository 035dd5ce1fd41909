/*
 * Holds a list of MyInterestsBean items in a package-private field, so classes in the same package
 * can also reach it without the accessors.
 */
package com.midenix.peanut.model.response;

import com.dalmerel.model.response.BaseResponse;
import com.midenix.peanut.model.bean.MyInterestsBean;

import java.util.List;

public class GetMyInterestToolSettingsResponse extends BaseResponse{

    List<MyInterestsBean> interests;

    public List<MyInterestsBean> getInterests() {
        return interests;
    }

    public void setInterests(List<MyInterestsBean> interests) {
        this.interests = interests;
    }
}
