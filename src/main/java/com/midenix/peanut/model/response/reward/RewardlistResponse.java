package com.midenix.peanut.model.response.reward;

import com.dalmerel.model.response.BaseResponse;
import com.midenix.peanut.model.bean.reward.ManOrderView;

import java.util.List;

public class RewardlistResponse extends BaseResponse {

    private List<ManOrderView> content;

    public List<ManOrderView> getContent() {
        return content;
    }

    public void setContent(List<ManOrderView> content) {
        this.content = content;
    }
}
