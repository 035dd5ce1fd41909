/*
 * Response holding a list of strings in content, a list of integers in bill and a single int
 * myBill. Nothing here ties the two lists' lengths together. The lists are null until set, while
 * myBill defaults to zero.
 */
package com.midenix.peanut.model.response;

import com.dalmerel.model.response.BaseResponse;

import java.util.List;

public class GetDailyRecommendB2QResponse extends BaseResponse {

	
	private List<String> content;


	private List<Integer> bill;
	
	private int myBill;

	public int getMyBill() {
		return myBill;
	}

	public void setMyBill(int myBill) {
		this.myBill = myBill;
	}

	public List<String> getContent() {
		return content;
	}

	public void setContent(List<String> content) {
		this.content = content;
	}

	public List<Integer> getBill() {
		return bill;
	}

	public void setBill(List<Integer> bill) {
		this.bill = bill;
	}
}
