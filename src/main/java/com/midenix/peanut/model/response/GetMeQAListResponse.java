/*
 * Response pairing an int userQACount with a list of UserQAView entries. The two are set
 * independently, so nothing here keeps the count equal to the list size. The count defaults to
 * zero while the list starts null.
 */
package com.midenix.peanut.model.response;

import com.dalmerel.model.response.BaseResponse;
import com.midenix.peanut.model.bean.UserQAView;

import java.util.List;

public class GetMeQAListResponse extends BaseResponse{
    private int userQACount;
    private List<UserQAView> userQAViewList;

    public int getUserQACount() {
        return userQACount;
    }

    public void setUserQACount(int userQACount) {
        this.userQACount = userQACount;
    }

    public List<UserQAView> getUserQAViewList() {
        return userQAViewList;
    }

    public void setUserQAViewList(List<UserQAView> userQAViewList) {
        this.userQAViewList = userQAViewList;
    }
}
