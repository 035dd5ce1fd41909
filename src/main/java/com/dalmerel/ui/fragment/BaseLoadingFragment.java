/*
 * Fragment base that wraps its content in a LoadingPage, so subclasses supply only the loading
 * logic and the views. The page is built once per fragment instance and calls back into the
 * fragment's load, createLoadedView and createEmptyView. A subclass delivers its results through
 * onLoadFinish. An optional top bar from onCreateTopBar is stacked above the page in a vertical
 * LinearLayout.
 */
package com.dalmerel.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.ui.widget.LoadingPage;

public abstract class BaseLoadingFragment extends BaseFragment {

    /**
     * Kept across view recreation, so onCreateView reuses it instead of building a new page; null
     * until the first onCreateView.
     */
    protected LoadingPage mContentView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View topBar = onCreateTopBar(inflater, container);
        // show() runs only when the page is first built, not when the view is recreated.
        if (mContentView == null) {
            mContentView = new LoadingPage(UIUtils.getContext()) {

                @Override
                protected final View createEmptyView() {
                    View view = BaseLoadingFragment.this.createEmptyView();
                    // When the subclass returns null, this falls back to LoadingPage's own empty
                    // view.
                    if(view == null) {
                        view = super.createEmptyView();
                    }
                    return view;
                }

                @Override
                public final void load() {
                    BaseLoadingFragment.this.load();
                }

                @Override
                public final View createLoadedView(Object data) {
                    return BaseLoadingFragment.this.createLoadedView(data);
                }
            };
            mContentView.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            show();
        }

        ViewGroup root;

        // With no top bar, the page itself becomes the root view.
        if (topBar == null) {
            root = mContentView;
        } else {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);

            root = new LinearLayout(UIUtils.getContext()) ;
            root.setLayoutParams(new ViewGroup
                    .LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            ((LinearLayout) root).setOrientation(LinearLayout.VERTICAL);

            ((LinearLayout) root).addView(topBar);
            // On recreation the reused page may still sit in the old root, and a view can have
            // only one parent, so addView would throw IllegalStateException unless it is detached
            // first.
            if (mContentView.getParent() instanceof ViewGroup) {
                ((ViewGroup) mContentView.getParent()).removeView(mContentView);
            }
            ((LinearLayout) root).addView(mContentView, lp);
        }

        return root;
    }

    protected View onCreateTopBar(final LayoutInflater inflater, final ViewGroup container) {
        return null;
    }

    public void show() {
        if (mContentView != null) {
            mContentView.show();
        }
    }

    /**
     * mContentView is null before onCreateView, so this must only be called after the view has
     * been created.
     */
    public void onLoadFinish(Object data){
        mContentView.onLoadFinish(data);
    }
    protected abstract View createLoadedView(Object data);

    /**
     * 进行实际的数据加载
     */
    protected abstract void load();

    /**
     * 生成空的视图
     */
    protected View createEmptyView(){
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
