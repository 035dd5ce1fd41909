/*
 * Extends BaseResponse with extra profile data: a constellations string, two int point values and
 * two Interest lists. Each field has a plain getter and setter with no checks, and the points read
 * 0 when absent.
 */
package com.midenix.peanut.model.response;

import com.dalmerel.model.response.BaseResponse;
import com.midenix.peanut.model.bean.Interest;

import java.util.List;

public class ExtendUserInfoResponse extends BaseResponse {
    private String constellations;
    private int fatePoint;
    private int hotPoint;
    /**
     * interestList and userInterestList are separate lists, so filling one leaves the other null.
     */
    private List<Interest> interestList;

    public List<Interest> getUserInterestList() {
        return userInterestList;
    }

    public void setUserInterestList(List<Interest> userInterestList) {
        this.userInterestList = userInterestList;
    }

    /**
     * This field is declared after its accessors, which works because a field's position does not
     * limit which methods can use it.
     */
    private List<Interest> userInterestList;

    public List<Interest> getInterestList() {
        return interestList;
    }

    public void setInterestList(List<Interest> interestList) {
        this.interestList = interestList;
    }

    public int getHotPoint() {
        return hotPoint;
    }

    public void setHotPoint(int hotPoint) {
        this.hotPoint = hotPoint;
    }

    public int getFatePoint() {
        return fatePoint;
    }

    public void setFatePoint(int fatePoint) {
        this.fatePoint = fatePoint;
    }

    public String getConstellations() {
        return constellations;
    }

    public void setConstellations(String constellations) {
        this.constellations = constellations;
    }

}
