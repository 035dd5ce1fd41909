/*
 * Wraps a list of MoodLabelBean items. The accessors pass the list reference through unchanged,
 * and it is null until set.
 */
package com.midenix.peanut.model.response;

import com.dalmerel.model.response.BaseResponse;
import com.midenix.peanut.model.bean.MoodLabelBean;

import java.util.List;

public class GetMoodLabelResponse extends BaseResponse {
	private List<MoodLabelBean> moodLabels;

	public List<MoodLabelBean> getMoodLabels() {
		return moodLabels;
	}

	public void setMoodLabels(List<MoodLabelBean> moodLabels) {
		this.moodLabels = moodLabels;
	}

}
