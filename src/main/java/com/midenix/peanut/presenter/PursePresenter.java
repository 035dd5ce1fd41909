/*
 * Loads the wallet screen's data: the task list for the current point count, the balance, and the
 * user's invited list. Each reply is matched by tag and reply type separately. onSuccess skips the
 * base Presenter checks and always returns true.
 */
package com.midenix.peanut.presenter;

import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.HttpException;
import com.midenix.peanut.model.response.GetMyInvitedResp;
import com.midenix.peanut.model.response.GetTaskListResponse;
import com.midenix.peanut.model.response.PointResponse;
import com.midenix.peanut.net.NetworkDataApi;
import com.midenix.peanut.view.PurseView;

public class PursePresenter extends Presenter {

	private PurseView purseView;
	
	public PursePresenter(PurseView purseView) {
		this.purseView = purseView;
	}
	
	
	/**
	 * 获取任务列表
	 */
	public void getTaskListData() {
		NetworkDataApi.getInstance().getTaskList(this);
	}
	
	public void loadMoney(){
		NetworkDataApi.getInstance();
		NetworkDataApi.getPoint(this);
	}
	
	public void loadAlly(int userId){
		NetworkDataApi.getInstance();
		NetworkDataApi.getMyInvited(userId,this);
	}

	@Override
	public boolean onSuccess(String tag, BaseResponse response) {
		
		if("/point/getTaskList.gg".equals(tag) && response instanceof GetTaskListResponse){
			GetTaskListResponse taskListReaponse = (GetTaskListResponse)response;
			if(taskListReaponse!=null){
				// Only the current point count from the task list reply is used here.
				purseView.fillPointNum(taskListReaponse.getCurrentPoint());
			}
		}
		
		if("/pay/point.gg".equals(tag) && response instanceof PointResponse){
			PointResponse pointResponse = (PointResponse)response;
			// Only isSucceed equal to 1 reaches the view; any other value is dropped without
			// feedback.
			if(pointResponse!=null && pointResponse.getIsSucceed() == 1){
				purseView.getMoneySuccess(pointResponse);
			}
			
		}
		if("/user/getMyInvited.gg".equals(tag) && response instanceof GetMyInvitedResp){
			GetMyInvitedResp pointResponse = (GetMyInvitedResp)response;
			if(pointResponse!=null && pointResponse.getIsSucceed() == 1){
				purseView.getMyInviteSuccess(pointResponse); 
			}
			
		}
		return true; 
	}

	@Override
	public boolean onFailure(String tag, HttpException e) {
		if("/pay/point.gg".equals(tag)){
			// A balance failure shows this extra toast before the base class may add its own HTTP
			// error toast.
			showToast("获取余额失败，请返回重新进入钱包重试");
		}
		return super.onFailure(tag, e);
	}
}
