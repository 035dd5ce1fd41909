package com.dalmerel.ui.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalmerel.common.utils.UIUtils;

import java.util.Collection;

/**
 * A page that loads its content: show() shows a progress view and calls load(); the subclass hands
 * the result to onLoadFinish(). null shows an error view (tap to load again), an empty collection
 * the empty view, anything else the view createLoadedView() makes of it.
 */
public abstract class LoadingPage extends FrameLayout {

    private static final int STATE_LOADING = 1;
    private static final int STATE_ERROR = 2;
    private static final int STATE_EMPTY = 3;
    private static final int STATE_SUCCEED = 4;

    private int state = STATE_LOADING;
    private View loadingView;
    private View errorView;
    private View emptyView;
    private View loadedView;

    public LoadingPage(Context context) {
        super(context);
        loadingView = createLoadingView();
        addView(loadingView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        errorView = createErrorView();
        addView(errorView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        showPage();
    }

    /**
     * Shows the progress view and starts load().
     */
    public void show() {
        state = STATE_LOADING;
        showPage();
        load();
    }

    /**
     * The result of load(); call it on the main thread.
     */
    public void onLoadFinish(Object data) {
        if (data == null) {
            state = STATE_ERROR;
        } else if (data instanceof Collection && ((Collection) data).isEmpty()) {
            state = STATE_EMPTY;
        } else {
            state = STATE_SUCCEED;
            if (loadedView != null) {
                removeView(loadedView);
            }
            loadedView = createLoadedView(data);
            if (loadedView != null) {
                addView(loadedView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            }
        }
        showPage();
    }

    private void showPage() {
        loadingView.setVisibility(state == STATE_LOADING ? VISIBLE : GONE);
        errorView.setVisibility(state == STATE_ERROR ? VISIBLE : GONE);
        if (state == STATE_EMPTY && emptyView == null) {
            emptyView = createEmptyView();
            addView(emptyView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (emptyView != null) {
            emptyView.setVisibility(state == STATE_EMPTY ? VISIBLE : GONE);
        }
        if (loadedView != null) {
            loadedView.setVisibility(state == STATE_SUCCEED ? VISIBLE : GONE);
        }
    }

    private View createLoadingView() {
        FrameLayout layout = new FrameLayout(getContext());
        ProgressBar progressBar = new ProgressBar(getContext());
        layout.addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return layout;
    }

    private View createErrorView() {
        TextView view = new TextView(getContext());
        view.setText("加载失败，点击重试");
        view.setGravity(Gravity.CENTER);
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                show();
            }
        });
        return view;
    }

    /**
     * The view shown when the result is empty.
     */
    protected View createEmptyView() {
        TextView view = new TextView(getContext());
        view.setText("暂无数据");
        view.setGravity(Gravity.CENTER);
        view.setPadding(0, UIUtils.dip2px(20), 0, 0);
        return view;
    }

    /**
     * Fetches the data and hands it to onLoadFinish().
     */
    public abstract void load();

    /**
     * The content view for data.
     */
    public abstract View createLoadedView(Object data);
}
