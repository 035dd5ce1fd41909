/*
 * Declares one method, fillData, that takes a GetPointHistoryList.
 */
package com.midenix.peanut.view;

import com.midenix.peanut.model.response.GetPointHistoryList;

public interface HistoryPointView {
    void fillData(GetPointHistoryList history);

}
