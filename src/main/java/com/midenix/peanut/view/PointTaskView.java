/*
 * Callbacks that pass recommended tasks as an ArrayList and signal isGetData.
 */
package com.midenix.peanut.view;

import com.midenix.peanut.model.bean.TaskView;

import java.util.ArrayList;

public interface PointTaskView {

    void updateFragmentData(ArrayList<TaskView> recommandTasks);
    void isGetData();
}
