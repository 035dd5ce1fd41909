/*
 * Requests score lists sized to the view's width and height, passing 100 and 1 as the last two
 * arguments. Replies for other people's scores are only logged. Replies for the user's own scores
 * go into a GradeListAdapter this presenter owns, and that adapter is then set on the view.
 */
package com.midenix.peanut.presenter;

import com.dalmerel.model.response.BaseResponse;
import com.midenix.peanut.adapter.GradeListAdapter;
import com.midenix.peanut.model.impl.GradeRecordModelimpl;
import com.midenix.peanut.model.response.GetScoreViewResponse;
import com.midenix.peanut.util.LogUtil;
import com.midenix.peanut.view.IGradeRecordView;

public class GradeRecordPresenter extends Presenter{
	private IGradeRecordView view;
	private GradeRecordModelimpl model;
	private GradeListAdapter adapter;
	
	public GradeRecordPresenter(IGradeRecordView view) {
		this.view = view;
		this.model = new GradeRecordModelimpl();
		adapter = new GradeListAdapter();
	}
	public void getOtherScore(){
		if (view != null && model != null) {
			int itemWidth = view.getWidth();
			int itemHeight = view.getHeight();
			model.getOtherScore(itemWidth, itemHeight, 100,1, this);
		}
		
	}
	public void getMyScore(){
		if (view != null && model != null) {
			int itemWidth = view.getWidth();
			int itemHeight = view.getHeight();
			model.getMyScore(itemWidth, itemHeight, 100,1, this);
		}
	}

	@Override
	public boolean onStart(String tag) {
		// The base result is ignored, and the method always returns true.
		super.onStart(tag);
		return true;
	}

	@Override
	public boolean onSuccess(String tag, BaseResponse object) {
		// Tags are handled only when the base class returns false. The method returns true in
		// every case.
		if (!super.onSuccess(tag, object)) {
			
			if (tag == "/score/getByScore.gg") {
				if (object instanceof GetScoreViewResponse) {
					GetScoreViewResponse gsrv = (GetScoreViewResponse) object;
					if (gsrv.getScoreViewList() != null) {
						
						LogUtil.i(TAG, "the other scoreview list size is ::"+gsrv.getScoreViewList().size() );
					}else{
						LogUtil.i(TAG, "the other scoreview list is null");
					}
				}
			}else if (tag == "/score/getScore.gg") {
				// Unlike the branch above, this one assumes the reply is a GetScoreViewResponse;
				// any other type throws ClassCastException.
				GetScoreViewResponse gsrv = (GetScoreViewResponse) object;
				if (gsrv.getScoreViewList() != null) {
					
					LogUtil.i(TAG, "the my scoreview list size is ::"+gsrv.getScoreViewList().size() );
					adapter.addMyScore(gsrv.getScoreViewList());
					view.setAdapter(adapter);
				}else{
					LogUtil.i(TAG, "the other scoreview list is null");
				}
			}
			
		}
		return true;
	}
	

}
