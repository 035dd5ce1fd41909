package com.midenix.peanut.model.response.reward;

import com.dalmerel.model.response.BaseResponse;
import com.midenix.peanut.model.bean.Gift;

import java.util.List;

public class RewardGiftListResponse extends BaseResponse {

    private List<Gift> giftList;

    public List<Gift> getGiftList() {
        return giftList;
    }

    public void setGiftList(List<Gift> giftList) {
        this.giftList = giftList;
    }
}
