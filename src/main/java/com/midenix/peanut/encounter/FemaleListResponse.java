/*
 * Response carrying a list of MeetDetail entries in femaleList, in addition to the BaseResponse
 * fields.
 */
package com.midenix.peanut.encounter;

import com.dalmerel.model.response.BaseResponse;
import com.midenix.peanut.model.bean.MeetDetail;

import java.util.List;

/**
 * 
 * Function :       女神列表返回格式
 */
public class FemaleListResponse extends BaseResponse {
	public List<MeetDetail> femaleList;
}
