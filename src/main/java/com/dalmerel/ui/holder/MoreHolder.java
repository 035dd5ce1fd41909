package com.dalmerel.ui.holder;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.ui.adapter.DefaultAdapter;

/**
 * The last row of a DefaultAdapter list while more may come. Its data is the state: HAS_MORE
 * (the adapter loads the next page when the row shows), NO_MORE, or LOAD_ERROR (tap to try
 * again).
 */
public class MoreHolder extends BaseHolder<Integer> {
    public static final int HAS_MORE = 0;
    public static final int NO_MORE = 1;
    public static final int LOAD_ERROR = 2;

    private View loadingView;
    private TextView errorView;

    public MoreHolder(DefaultAdapter adapter, boolean hasMore) {
        setAdapter(adapter);
        setData(hasMore ? HAS_MORE : NO_MORE);
    }

    @Override
    protected View initView() {
        LinearLayout layout = new LinearLayout(UIUtils.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        int padding = UIUtils.dip2px(10);
        layout.setPadding(padding, padding, padding, padding);

        LinearLayout loading = new LinearLayout(UIUtils.getContext());
        loading.setGravity(Gravity.CENTER);
        ProgressBar progressBar = new ProgressBar(UIUtils.getContext());
        loading.addView(progressBar, new LinearLayout.LayoutParams(UIUtils.dip2px(24), UIUtils.dip2px(24)));
        TextView loadingText = new TextView(UIUtils.getContext());
        loadingText.setText("加载中...");
        loadingText.setPadding(padding, 0, 0, 0);
        loading.addView(loadingText);
        loadingView = loading;

        errorView = new TextView(UIUtils.getContext());
        errorView.setText("加载失败，点击重试");
        errorView.setGravity(Gravity.CENTER);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadMore();
            }
        });

        layout.addView(loadingView);
        layout.addView(errorView);
        return layout;
    }

    @Override
    public void refreshView() {
        Integer state = getData();
        loadingView.setVisibility(state != null && state == HAS_MORE ? View.VISIBLE : View.GONE);
        errorView.setVisibility(state != null && state == LOAD_ERROR ? View.VISIBLE : View.GONE);
    }

    /**
     * Asks the adapter for the next page.
     */
    protected void loadMore() {
        if (getAdapter() != null) {
            getAdapter().loadMore();
        }
    }
}
