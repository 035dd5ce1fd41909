package com.midenix.peanut.util;

import com.midenix.peanut.model.bean.RewardTheme;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the reward themes loaded by the reward screens and hands them out a batch at a time to the
 * theme grid, whose exchange button asks for the next batch.
 */
public class RewardThemeUtil {

    private static final int PAGE_SIZE = 6;

    private static List<RewardTheme> themes = new ArrayList<>();
    private static int next = 0;

    /**
     * Replaces the themes; the next batch starts from the first.
     */
    public static synchronized void setData(List<RewardTheme> data) {
        themes = data == null ? new ArrayList<RewardTheme>() : new ArrayList<>(data);
        next = 0;
    }

    /**
     * The next PAGE_SIZE themes, going round to the start after the last; all of them when there
     * are no more than PAGE_SIZE.
     */
    public static synchronized List<RewardTheme> getThemeList() {
        List<RewardTheme> page = new ArrayList<>();
        if (themes.size() <= PAGE_SIZE) {
            page.addAll(themes);
            return page;
        }
        for (int i = 0; i < PAGE_SIZE; i++) {
            page.add(themes.get((next + i) % themes.size()));
        }
        next = (next + PAGE_SIZE) % themes.size();
        return page;
    }
}
