/*
 * Wraps one ArrayList of ScoreView entries, null until the setter runs; the stored reference is
 * the caller's own list, not a copy.
 */
package com.midenix.peanut.model.response;

import com.dalmerel.model.response.BaseResponse;
import com.midenix.peanut.model.bean.ScoreView;

import java.util.ArrayList;

public class GetScoreViewResponse extends BaseResponse{
    private ArrayList<ScoreView> scoreViewList;

    public ArrayList<ScoreView> getScoreViewList() {
        return scoreViewList;
    }

    public void setScoreViewList(ArrayList<ScoreView> scoreViewList) {
        this.scoreViewList = scoreViewList;
    }
}
