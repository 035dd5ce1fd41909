/*
 * Wraps a list of RewardTheme entries in categoryList on top of the base response; no success
 * check is added, so the list may be null.
 */
package com.midenix.peanut.model.response.reward;

import com.dalmerel.model.response.BaseResponse;
import com.midenix.peanut.model.bean.RewardTheme;

import java.util.List;

public class RewardThemeResponse extends BaseResponse {

    private List<RewardTheme> categoryList;

    public List<RewardTheme> getCategoryList() {
        return categoryList;
    }

    public void setCategoryList(List<RewardTheme> categoryList) {
        this.categoryList = categoryList;
    }

}
