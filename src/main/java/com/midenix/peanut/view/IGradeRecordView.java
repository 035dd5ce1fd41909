/*
 * Exposes int width and height getters and a setter taking a GradeListAdapter.
 */
package com.midenix.peanut.view;

import com.midenix.peanut.adapter.GradeListAdapter;

public interface IGradeRecordView {

	int getWidth();

	int getHeight();


    void setAdapter(GradeListAdapter adapter);

}
