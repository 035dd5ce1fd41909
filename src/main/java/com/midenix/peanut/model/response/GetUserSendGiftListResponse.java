/*
 * Wraps a list of UserSendGiftView entries; unlike the received-gift response it has no separate
 * count, so callers take the list size after a null check.
 */
package com.midenix.peanut.model.response;

import com.dalmerel.model.response.BaseResponse;
import com.midenix.peanut.model.bean.UserSendGiftView;

import java.util.List;

public class GetUserSendGiftListResponse extends BaseResponse{
    private List<UserSendGiftView> userSendGiftViewList;

    public List<UserSendGiftView> getUserSendGiftViewList() {
        return userSendGiftViewList;
    }

    public void setUserSendGiftViewList(List<UserSendGiftView> userSendGiftViewList) {
        this.userSendGiftViewList = userSendGiftViewList;
    }
}
