/*
 * Response for the date index screen, carrying one PageInfo through a plain getter and setter.
 */
package com.midenix.peanut.date.response;

import com.dalmerel.model.response.BaseResponse;
import com.midenix.peanut.date.bean.PageInfo;

/**
 * 女神约会返回
 */
public class GetBeautifulDateIndexResponse extends BaseResponse {
	private PageInfo pageInfo;

	public PageInfo getPageInfo() {
		return pageInfo;
	}

	public void setPageInfo(PageInfo pageInfo) {
		this.pageInfo = pageInfo;
	}
}
