/*
 * Callbacks for a purse view: a point total, a money request's PointResponse, and my invited
 * response.
 */
package com.midenix.peanut.view;

import com.midenix.peanut.model.response.GetMyInvitedResp;
import com.midenix.peanut.model.response.PointResponse;

public interface PurseView {
    void fillPointNum(int point);
    void getMoneySuccess(PointResponse response);
    void getMyInviteSuccess(GetMyInvitedResp response);

}
