/*
 * Removes a reward row from the fragment's content list when that row's countdown ends, then
 * redraws the whole list.
 */
package com.midenix.peanut.view.fragmentimpl.reward;

import com.midenix.peanut.view.widget.countdown.CountdownView;

class CountdownEndListener implements CountdownView.OnCountdownEndListener {

    final RewardGirlListFragment fragment;
    final int position;

    CountdownEndListener(RewardGirlListFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public final void onEnd(CountdownView view) {
        // remove(int) drops the entry by index; notifyDataSetChanged rebinds every visible row, so
        // each gets a new listener with its current position.
        this.fragment.contentList.remove(position);
        this.fragment.adapter.notifyDataSetChanged();
    }
}
