/*
 * Declares paired success and failure callbacks that both receive the same NewPointOrderResponse
 * type.
 */
package com.midenix.peanut.view;

import com.midenix.peanut.model.response.NewPointOrderResponse;

public interface CashView2 {
    void onNewPointsOrderSuccess(NewPointOrderResponse response);
    void onNewPointsOrderFailure(NewPointOrderResponse response);
}
