/*
 * Callback contract through which a view receives a list of reward themes to display.
 */
package com.midenix.peanut.view.reward;

import com.midenix.peanut.model.bean.RewardTheme;

import java.util.List;

public interface IRewardThemeView {
    public void loadTheme(List<RewardTheme> data);
}
