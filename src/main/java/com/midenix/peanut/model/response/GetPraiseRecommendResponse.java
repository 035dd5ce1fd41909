/*
 * Public fields only: an int selectRCount, a long intervalMillis and an ArrayList of WrapUserView
 * entries.
 */
package com.midenix.peanut.model.response;

import com.dalmerel.model.response.BaseResponse;
import com.midenix.peanut.model.bean.WrapUserView;

import java.util.ArrayList;

public class GetPraiseRecommendResponse extends BaseResponse{
	public int selectRCount;
	public long intervalMillis;
	public ArrayList<WrapUserView> list;
}
