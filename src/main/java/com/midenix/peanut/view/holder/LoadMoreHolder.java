/*
 * Footer holder for a ListLoaderRecyclerAdapter list that shows a loading or an error state.
 * Binding registers this holder with the adapter's static holders list, then either asks the
 * adapter to redraw the footer or starts loading the next page. refreshView reads the adapter's
 * error and hasMore flags to pick which layout is visible, and the error layout retries the load
 * when tapped.
 */
package com.midenix.peanut.view.holder;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalmerel.common.utils.UIUtils;
import com.midenix.peanut.R;
import com.midenix.peanut.adapter.ListLoaderRecyclerAdapter;

public class LoadMoreHolder extends BaseFooterHolder {
    private RelativeLayout loadingLayout, errorLayout;
    private TextView errorText;

    public LoadMoreHolder() {
        super(UIUtils.inflate(R.layout.list_more_loading));
        loadingLayout = (RelativeLayout) itemView.findViewById(R.id.rl_more_loading);
        // Both state layouts start hidden until refreshView shows one of them.
        loadingLayout.setVisibility(View.GONE);
        errorLayout = (RelativeLayout) itemView.findViewById(R.id.rl_more_error);
        errorLayout.setVisibility(View.GONE);
        errorText = (TextView) itemView.findViewById(R.id.loading_error_txt);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.Adapter recyclerAdapter, final RecyclerView.ViewHolder holder,
                                 int position) {
        // Any other adapter type gets no behaviour from this footer.
        if (recyclerAdapter instanceof ListLoaderRecyclerAdapter) {
            // The list is cleared before adding, so it only ever holds the most recently bound
            // footer.
            ListLoaderRecyclerAdapter.holders.clear();
            ListLoaderRecyclerAdapter.holders.add((LoadMoreHolder) holder);
            final ListLoaderRecyclerAdapter adapter = (ListLoaderRecyclerAdapter) recyclerAdapter;
            Log.e("ListLoader","recyclerAdapter.onLoading()="+adapter.onLoading());
            Log.e("ListLoader","recyclerAdapter.hasMore()="+adapter.hasMore());
            Log.e("ListLoader","recyclerAdapter.shouldLoadMore()="+adapter.shouldLoadMore(position));
            Log.e("ListLoader","recyclerAdapter.isError()="+adapter.isError());
            Log.e("ListLoader","recyclerAdapter.getCount()="+adapter.getItemCount());
            Log.e("ListLoader","recyclerAdapter.position()="+position);
            Log.e("ListLoader","recyclerAdapter.getHeaderCount()="+adapter.getHeaderCount());
            // A new page is requested only when no load is running, more data exists and
            // shouldLoadMore accepts this position; otherwise the footer just redraws its current
            // state through the adapter.
            if (adapter.onLoading() || !adapter.hasMore() || !adapter.shouldLoadMore(position)) {
                adapter.refreshMoreHolder();
            } else {
                adapter.load(false);
            }
        }
    }


    public void refreshView(final ListLoaderRecyclerAdapter adapter) {
        // A null adapter leaves the footer unchanged.
        if (adapter != null && errorLayout != null && loadingLayout != null) {
            // The error state takes priority over hasMore; tapping it hides the error, shows the
            // loading layout and calls load again.
            if (adapter.isError()) {
                errorText.setText("加载出错,点击加载更多...");
                errorLayout.setVisibility(View.VISIBLE);
                errorLayout.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        errorLayout.setVisibility(View.GONE);
                        loadingLayout.setVisibility(View.VISIBLE);
                        adapter.load(false);
                    }
                });
                loadingLayout.setVisibility(View.GONE);
            } else {
                if (adapter.hasMore()) {
                    loadingLayout.setVisibility(View.VISIBLE);
                    errorLayout.setVisibility(View.GONE);
                } else {
                    // With no more data both layouts are hidden, so the footer stays in the list
                    // but shows nothing.
                    loadingLayout.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.GONE);
                }
            }
        }
    }

}
