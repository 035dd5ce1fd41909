/*
 * Returns an Activity from getContext and declares refresh start and stop calls, a NotiListAdapter
 * setter and a scroll-to-last call.
 */
package com.midenix.peanut.view;

import android.app.Activity;

import com.midenix.peanut.adapter.NotiListAdapter;

public interface INoticView {
    Activity getContext();

    void startRefreshUI();

    void stopRefreshUI();

    void setAdapter(NotiListAdapter adapter);

    void setListShowLast();
}
