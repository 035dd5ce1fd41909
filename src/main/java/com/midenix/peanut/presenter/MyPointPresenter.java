/*
 * Asks the model for the point task list. On success it fills the view's point count first and
 * then its pager adapter. updateFragmentData passes a task type and a list to the model and gives
 * the result the model returns to a PointTaskFragment.
 */
package com.midenix.peanut.presenter;

import com.dalmerel.model.response.BaseResponse;
import com.midenix.peanut.model.IMyPointModel;
import com.midenix.peanut.model.bean.TaskView;
import com.midenix.peanut.model.impl.MyPointModelImpl;
import com.midenix.peanut.model.response.GetTaskListResponse;
import com.midenix.peanut.view.MyPointView;
import com.midenix.peanut.view.fragmentimpl.PointTaskFragment;

import java.util.List;

/**
 * 积分任务presenter
 */
public class MyPointPresenter extends Presenter {

	/**
	 * Task type numbers 1, 2 and 3, held as public instance fields, so they are read through an
	 * instance.
	 */
	public int NORMALTASK = 1;
	public int MONTHTASK = 2;
	public int ACTIVITYTASK = 3;
	// 所需model
	private IMyPointModel model;
	// 对应view
	private MyPointView view;

	public MyPointPresenter(MyPointView view) {
		this.view = view;
		model = new MyPointModelImpl();
	}

	public void getPointTaskList() {
		model.getTaskListData(this);
	}

	@Override
	public boolean onSuccess(String path, BaseResponse response) {
		if ("/point/getTaskList.gg".equals(path)) {
			// instanceof is false for null, so a null reply skips this branch and the view is left
			// unchanged.
			if (response instanceof GetTaskListResponse) {
				GetTaskListResponse getTaskListResponse = (GetTaskListResponse) response;
				if (getTaskListResponse != null) {
					// 更新积分数目
					view.fillPointNum(getTaskListResponse.getCurrentPoint());
					// 更新adapter数据
					view.fillViewPagerAdapter(getTaskListResponse
							.getTaskViewList());
				}
			}
		}
		// Returns true for every path; other paths do nothing.
		return true;
	}

	/**
	 * 更新PointTaskFragment的listview
	 * 
	 * @param pointTaskFragment
	 * @param taskType
	 * @param dataSource
	 */
	public void updateFragmentData(PointTaskFragment pointTaskFragment,
			int taskType, List<TaskView> dataSource) {
		// The model receives the type and the full list, and the fragment receives whatever list
		// it returns.
		pointTaskFragment.updateFragmentData(model.classfyTaskType(taskType,
				dataSource));
	}

}
