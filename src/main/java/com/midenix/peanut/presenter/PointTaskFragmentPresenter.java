/*
 * Only keeps the view it is built with; it sends no requests and adds no callback handling.
 */
package com.midenix.peanut.presenter;

import com.midenix.peanut.view.PointTaskView;

public class PointTaskFragmentPresenter extends Presenter {

	@SuppressWarnings("unused")
	private PointTaskView pointTaskView;

	public PointTaskFragmentPresenter(PointTaskView pointTaskView) {
		this.pointTaskView = pointTaskView;
	}

}
