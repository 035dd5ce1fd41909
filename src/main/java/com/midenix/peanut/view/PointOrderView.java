/*
 * Callbacks that fill a list with points orders, or report there are none.
 */
package com.midenix.peanut.view;

import com.midenix.peanut.model.response.GetPointsOrderResponse;

import java.util.List;

public interface PointOrderView {
    void refreshListView(List<GetPointsOrderResponse.PointsOrderView> orders);

    void noData();
}
