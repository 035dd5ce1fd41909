/*
 * Callbacks that show a point total and fill a pager with tasks.
 */
package com.midenix.peanut.view;

import com.midenix.peanut.model.bean.TaskView;

import java.util.List;

public interface MyPointView {
    void fillPointNum(int point);
    void fillViewPagerAdapter(List<TaskView> tasks);
}
