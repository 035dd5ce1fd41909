/*
 * Callback contract through which a view receives lists of Gift beans, in two separate load
 * variants.
 */
package com.midenix.peanut.view.reward;

import com.midenix.peanut.model.bean.Gift;

import java.util.List;

public interface IRewardGiftListView {
    public void loadGiftList(List<Gift> data);
    public void loadGiftListv2(List<Gift> data);
}
