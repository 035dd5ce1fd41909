package com.midenix.peanut.model.response.lightinteraction;

import com.dalmerel.model.response.BaseResponse;

public class GetTruthPriceResponse extends BaseResponse {

    private int price;

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }
}
