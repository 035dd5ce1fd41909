/*
 * Carries a list of ManOrderView entries under content and one further entry under weiguan, on top
 * of the base response; there are no checks, so either may be null.
 */
package com.midenix.peanut.model.response.reward;

import com.dalmerel.model.response.BaseResponse;
import com.midenix.peanut.model.bean.reward.ManOrderView;

import java.util.List;

public class RewardMainlistResponse extends BaseResponse {
    private List<ManOrderView> content;
    private ManOrderView weiguan;

    public List<ManOrderView> getContent() {
        return content;
    }

    public void setContent(List<ManOrderView> content) {
        this.content = content;
    }

    public ManOrderView getWeiguan() {
        return weiguan;
    }

    public void setWeiguan(ManOrderView weiguan) {
        this.weiguan = weiguan;
    }
}
