package com.midenix.peanut.model.response;

import com.dalmerel.model.response.BaseResponse;
import com.midenix.peanut.model.bean.TaskView;

import java.util.List;

public class GetTaskListResponse extends BaseResponse {

    private int currentPoint;
    private List<TaskView> taskViewList;

    public int getCurrentPoint() {
        return currentPoint;
    }

    public void setCurrentPoint(int currentPoint) {
        this.currentPoint = currentPoint;
    }

    public List<TaskView> getTaskViewList() {
        return taskViewList;
    }

    public void setTaskViewList(List<TaskView> taskViewList) {
        this.taskViewList = taskViewList;
    }
}
