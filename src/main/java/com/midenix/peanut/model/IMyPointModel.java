/*
 * Pairs a network fetch of task data with a synchronous helper that returns an ArrayList of
 * TaskView items from the given list for an int class.
 */
package com.midenix.peanut.model;

import com.dalmerel.net.NetWorkCallBack;
import com.midenix.peanut.model.bean.TaskView;

import java.util.ArrayList;
import java.util.List;

public interface IMyPointModel {
	
	public void getTaskListData(NetWorkCallBack callback);
	
	public ArrayList<TaskView> classfyTaskType(int classfy, List<TaskView> list);

}
