/*
 * Wraps an ArrayList of UserPraiseView entries. The getter returns the same list the setter
 * stored, so edits made through either side are shared.
 */
package com.midenix.peanut.model.response;

import com.dalmerel.model.response.BaseResponse;
import com.midenix.peanut.model.bean.UserPraiseView;

import java.util.ArrayList;

public class GetPraiseResponse extends BaseResponse{
    private ArrayList<UserPraiseView> praiseViewList;

    public ArrayList<UserPraiseView> getPraiseViewList() {
        return praiseViewList;
    }

    public void setPraiseViewList(ArrayList<UserPraiseView> praiseViewList) {
        this.praiseViewList = praiseViewList;
    }
}
