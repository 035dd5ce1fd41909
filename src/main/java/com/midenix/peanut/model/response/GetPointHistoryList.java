/*
 * Response pairing a list of PointView entries with an int currentPoint. The two are set
 * separately, so currentPoint is not computed from the list. They default to null and zero.
 */
package com.midenix.peanut.model.response;

import com.dalmerel.model.response.BaseResponse;
import com.midenix.peanut.model.bean.PointView;

import java.util.List;

public class GetPointHistoryList extends BaseResponse{

    private List<PointView> pointViewList;
    private int currentPoint;

    public List<PointView> getPointViewList() {
        return pointViewList;
    }

    public void setPointViewList(List<PointView> pointViewList) {
        this.pointViewList = pointViewList;
    }

    public int getCurrentPoint() {
        return currentPoint;
    }

    public void setCurrentPoint(int currentPoint) {
        this.currentPoint = currentPoint;
    }
}
