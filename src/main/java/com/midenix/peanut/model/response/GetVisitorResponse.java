/*
 * Returns visitor entries as an ArrayList of VisitorMsgView along with three int values: isVip,
 * visitAllNum and visitUnReadNum.
 */
package com.midenix.peanut.model.response;

import com.dalmerel.model.response.BaseResponse;
import com.midenix.peanut.model.bean.VisitorMsgView;

import java.util.ArrayList;

public class GetVisitorResponse extends BaseResponse{
    private ArrayList<VisitorMsgView> visitorViewList;
    /**
     * isVip is an int, not a boolean, so callers compare it against numeric values; it reads 0
     * when omitted.
     */
    private int isVip;
    private int visitAllNum;
    /**
     * Nothing checks visitUnReadNum against visitAllNum or the list size; each is stored exactly
     * as set.
     */
    private int visitUnReadNum;

    public ArrayList<VisitorMsgView> getVisitorViewList() {
        return visitorViewList;
    }

    public void setVisitorViewList(ArrayList<VisitorMsgView> visitorViewList) {
        this.visitorViewList = visitorViewList;
    }

    public int getIsVip() {
        return isVip;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    public int getVisitAllNum() {
        return visitAllNum;
    }

    public void setVisitAllNum(int visitAllNum) {
        this.visitAllNum = visitAllNum;
    }

    public int getVisitUnReadNum() {
        return visitUnReadNum;
    }

    public void setVisitUnReadNum(int visitUnReadNum) {
        this.visitUnReadNum = visitUnReadNum;
    }
}
