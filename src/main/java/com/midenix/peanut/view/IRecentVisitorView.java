/*
 * Declares refresh start and stop calls, a RecentVisitorListAdapter setter and a no-money layout
 * call taking an int type.
 */
package com.midenix.peanut.view;

import com.midenix.peanut.adapter.RecentVisitorListAdapter;

public interface IRecentVisitorView {
	void stopRefreshUI();
	void startRefreshUI();
	void setAdapter(RecentVisitorListAdapter adapter);
    void showNoMoneyLayout(int type);
}
