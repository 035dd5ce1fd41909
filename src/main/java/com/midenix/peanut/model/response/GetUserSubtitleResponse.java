/*
 * Wraps a list of UserSubtitle entries named subtitleList, stored by reference through the setter
 * and null if the payload leaves it out.
 */
package com.midenix.peanut.model.response;

import com.dalmerel.model.response.BaseResponse;
import com.midenix.peanut.model.bean.UserSubtitle;

import java.util.List;

public class GetUserSubtitleResponse extends BaseResponse{
    private List<UserSubtitle> subtitleList;

    public List<UserSubtitle> getSubtitleList() {
        return subtitleList;
    }

    public void setSubtitleList(List<UserSubtitle> subtitleList) {
        this.subtitleList = subtitleList;
    }
}
