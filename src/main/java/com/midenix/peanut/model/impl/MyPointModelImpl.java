/*
 * Fetches the task list from the server and filters tasks locally by type.
 */
package com.midenix.peanut.model.impl;

import com.dalmerel.net.NetWorkCallBack;
import com.midenix.peanut.model.IMyPointModel;
import com.midenix.peanut.model.bean.TaskView;
import com.midenix.peanut.net.NetworkDataApi;

import java.util.ArrayList;
import java.util.List;

public class MyPointModelImpl implements IMyPointModel {


    @Override
    public void getTaskListData(NetWorkCallBack netWorkCallBack) {
        NetworkDataApi.getInstance().getTaskList(netWorkCallBack);
    }

    /**
     * Returns a new list holding, in input order, only the tasks whose getType() equals type. An
     * empty or unmatched list gives an empty result, and a null list throws.
     */
    @Override
    public ArrayList<TaskView> classfyTaskType(int type, List<TaskView> list) {
        ArrayList<TaskView> classTaskView = new ArrayList<>();
        for (TaskView taskView : list) {
            if(type==taskView.getType()){
                classTaskView.add(taskView);
            }
        }
        return classTaskView;
    }
}
