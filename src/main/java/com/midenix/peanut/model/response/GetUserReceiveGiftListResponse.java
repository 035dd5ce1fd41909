/*
 * Returns a list of UserReceiveGiftView entries and a separate int giftNum.
 */
package com.midenix.peanut.model.response;

import com.dalmerel.model.response.BaseResponse;
import com.midenix.peanut.model.bean.UserReceiveGiftView;

import java.util.List;

public class GetUserReceiveGiftListResponse extends BaseResponse{
    private List<UserReceiveGiftView> userReceiveGiftViewList;
    /**
     * giftNum is kept apart from the list, so it need not equal its size; a payload with 12 for
     * giftNum and 5 entries is held as-is.
     */
    private int giftNum;

    public int getGiftNum() {
        return giftNum;
    }

    public void setGiftNum(int giftNum) {
        this.giftNum = giftNum;
    }

    public List<UserReceiveGiftView> getUserReceiveGiftViewList() {
        return userReceiveGiftViewList;
    }

    public void setUserReceiveGiftViewList(List<UserReceiveGiftView> userReceiveGiftViewList) {
        this.userReceiveGiftViewList = userReceiveGiftViewList;
    }
}
