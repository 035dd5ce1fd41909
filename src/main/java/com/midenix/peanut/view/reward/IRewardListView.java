/*
 * Callback contract through which a view receives a list of ManOrderView entries.
 */
package com.midenix.peanut.view.reward;

import com.midenix.peanut.model.bean.reward.ManOrderView;

import java.util.List;

public interface IRewardListView {
    public void loadList(List<ManOrderView> data);
}
