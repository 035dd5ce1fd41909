/*
 * Loads one page of the user's points orders and pushes it to the view, using the public page and
 * size fields as the query. These fields are read on each request and never changed here, so the
 * caller advances orerPage between calls. Replies bypass the base Presenter handling.
 */
package com.midenix.peanut.presenter;

import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.HttpException;
import com.midenix.peanut.model.request.PointOrderRequest;
import com.midenix.peanut.model.response.GetPointsOrderResponse;
import com.midenix.peanut.net.NetworkDataApi;
import com.midenix.peanut.view.PointOrderView;

import java.util.List;

public class PointOrderPresenter extends Presenter {

	private PointOrderView pointOrderView;
    /**
     * Page for the next request, starting at 1. Page 1 alone decides whether an empty or failed
     * result shows the no-data state on success.
     */
    public int orerPage = 1;
    public int orerSize = 20;
	public PointOrderPresenter(PointOrderView mView) {
		this.pointOrderView = mView;
	}
	
	public void getPointOrder(){
		PointOrderRequest pointOrderRequest = new PointOrderRequest();
		pointOrderRequest.setPage(orerPage);
		pointOrderRequest.setSize(orerSize);
		NetworkDataApi.getInstance().getPointsOrderList(pointOrderRequest, this);
	}
	

	@Override
	public boolean onSuccess(String tag, BaseResponse response) {
		
		if ("/pay/pointsOrderList.gg".equals(tag)) {
			if (response instanceof GetPointsOrderResponse){
				GetPointsOrderResponse pointsOrderResponse = (GetPointsOrderResponse) response;
				if (pointsOrderResponse.getStatus() == 1){
					List<GetPointsOrderResponse.PointsOrderView> orderViewList = pointsOrderResponse.getViewList();
					// A non-null but empty list still goes to refreshListView rather than noData.
					if (orderViewList != null){
						pointOrderView.refreshListView(orderViewList);
					}else {
						if (orerPage == 1){
							pointOrderView.noData();
						}
					}
				}else {
					if (orerPage == 1){
						pointOrderView.noData();
					}
				}
			} else {
				if (orerPage == 1){
					pointOrderView.noData();
				}
			}
		}
		return true;
	}

	@Override
	public boolean onFailure(String tag, HttpException e) {
		if ("/pay/pointsOrderList.gg".equals(tag)){
			// Unlike the success path, a failure shows no-data on any page.
			pointOrderView.noData();
		}
		return true;
	}

}
