/*
 * Holds the myFav int for a collect-count query, unchecked.
 */
package com.midenix.peanut.model.request;

public class GetCollectNumRequest {

	private int myFav;

	public int getMyFav() {
		return myFav;
	}

	public void setMyFav(int myFav) {
		this.myFav = myFav;
	}

}
