/*
 * updateData and setEmpty both receive a long maxSelectTime; updateData also gets an int count and
 * a list of WrapUserView.
 */
package com.midenix.peanut.view;

import com.midenix.peanut.model.bean.WrapUserView;

import java.util.ArrayList;

public interface IPraiseRecommendView {
    void updateData(long maxSelectTime, int retCount, ArrayList<WrapUserView> wrapUserViews);

    void payIntercept();

    void setEmpty(long maxSelectTime);

}
