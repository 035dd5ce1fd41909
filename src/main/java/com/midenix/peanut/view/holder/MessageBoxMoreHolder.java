/*
 * Footer row at the end of a list that shows a "load more" prompt, a loading row or an error row,
 * chosen by the integer state held as its data. refreshView picks the visible row from that state.
 * A tap on the prompt or on the error row hides all three rows and asks the base holder to load
 * the next page.
 */
package com.midenix.peanut.view.holder;

import android.view.View;
import android.widget.RelativeLayout;

import com.dalmerel.common.utils.LogUtil;
import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.ui.adapter.DefaultAdapter;
import com.dalmerel.ui.holder.MoreHolder;
import com.midenix.peanut.R;

public class MessageBoxMoreHolder extends MoreHolder implements View.OnClickListener{
	private View loadSubmitView;
	private RelativeLayout loadingLayout,errorLayout;

	public MessageBoxMoreHolder(DefaultAdapter adapter, boolean hasMore) {
		super(adapter, hasMore);
	}

	@Override
	protected View initView() {
		View view = UIUtils.inflate(R.layout.message_inbox_more);
		loadSubmitView = view.findViewById(R.id.load_submit);
		loadingLayout = (RelativeLayout) view.findViewById(R.id.rl_more_loading);
		errorLayout = (RelativeLayout) view.findViewById(R.id.rl_more_error);
		// Both the prompt and the error row start the same load, so a failed load can be retried
		// by tapping the error row.
		loadSubmitView.setOnClickListener(this);
		errorLayout.setOnClickListener(this);
		return view;
	}

	@Override
	public void refreshView() {
		LogUtil.i(TAG, "refreshView getData() -->" + getData());
		Integer integer = 0;
		try {
			integer = getData();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// If getData throws, state stays 0 and the load prompt is shown; any state other than 0 or
		// 2 hides all three rows.
		int state = integer;
		// state 0: more can be loaded, state 2: loading failed
		loadSubmitView.setVisibility(state == 0?View.VISIBLE:View.GONE);
		loadingLayout.setVisibility(View.GONE);
		errorLayout.setVisibility(state == 2?View.VISIBLE:View.GONE);
	}

	@Override
	public View getRootView() {
		Integer integer = 0;
		try {
			integer = getData();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return super.getRootView();
	}

	@Override
	public void onClick(View v) {
		loadingLayout.setVisibility(View.VISIBLE);
		loadSubmitView.setVisibility(View.GONE);
		loadingLayout.setVisibility(View.GONE);
		errorLayout.setVisibility(View.GONE);
		// All rows are hidden before loadMore runs, so nothing is tappable until refreshView runs
		// again with a new state.
		loadMore();
	}

}
