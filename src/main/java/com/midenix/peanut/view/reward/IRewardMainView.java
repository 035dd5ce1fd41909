/*
 * Callback contract through which a view receives the main reward list response and, separately, a
 * list of reward themes.
 */
package com.midenix.peanut.view.reward;

import com.midenix.peanut.model.bean.RewardTheme;
import com.midenix.peanut.model.response.reward.RewardMainlistResponse;

import java.util.List;

public interface IRewardMainView {
    public void loadRewardList(RewardMainlistResponse rewardMainlist);
    public void loadTheme(List<RewardTheme> data);
}
