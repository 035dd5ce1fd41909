/*
 * Holds an ArrayList of LikeView items in a field named collectMsgViewList. The accessors use that
 * name and pass the list through untouched, and it is null until set.
 */
package com.midenix.peanut.model.response;

import com.dalmerel.model.response.BaseResponse;
import com.midenix.peanut.model.bean.LikeView;

import java.util.ArrayList;

public class GetLikeResponse extends BaseResponse{

	private ArrayList<LikeView> collectMsgViewList;

    public ArrayList<LikeView> getCollectMsgViewList() {
        return collectMsgViewList;
    }

    public void setCollectMsgViewList(ArrayList<LikeView> collectMsgViewList) {
        this.collectMsgViewList = collectMsgViewList;
    }
}
