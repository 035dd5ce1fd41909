package com.dalmerel.ui.holder;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.ui.adapter.DefaultAdapter;

/**
 * One row (or block) of a screen and the data it shows. The view is built by initView() when the
 * holder is made, so a subclass constructor may use the views; setData() then shows the data
 * through refreshView().
 */
public abstract class BaseHolder<T> {

    protected final String TAG = getClass().getSimpleName();

    protected View mRootView;
    protected T mData;
    protected int mPosition;
    protected DefaultAdapter mAdapter;

    public BaseHolder() {
        mRootView = initView();
        mRootView.setTag(this);
    }

    /**
     * The holder's view. Its tag is the holder.
     */
    public View getRootView() {
        return mRootView;
    }

    public void setData(T data) {
        mData = data;
        refreshView();
    }

    public T getData() {
        return mData;
    }

    public int getPosition() {
        return mPosition;
    }

    public void setPosition(int position) {
        mPosition = position;
    }

    public DefaultAdapter getAdapter() {
        return mAdapter;
    }

    public void setAdapter(DefaultAdapter adapter) {
        mAdapter = adapter;
    }

    /**
     * Inflates a data-binding layout with the application context, not attached to a parent.
     */
    protected static <B extends ViewDataBinding> B inflate(int layoutId) {
        return DataBindingUtil.inflate(LayoutInflater.from(UIUtils.getContext()), layoutId, null, false);
    }

    protected abstract View initView();

    /**
     * Shows getData() in the view.
     */
    public abstract void refreshView();
}
