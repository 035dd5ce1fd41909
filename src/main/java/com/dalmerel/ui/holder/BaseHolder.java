package com.dalmerel.ui.holder;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.ui.adapter.DefaultAdapter;

/**
 * One row (or block) of a screen and the data it shows. The view is built by initView() the first
 * time it is needed, so setters a subclass offers can run before that; setData() then shows the
 * data through refreshView().
 */
public abstract class BaseHolder<T> {

    protected final String TAG = getClass().getSimpleName();

    protected View mRootView;
    protected T mData;
    protected int mPosition;
    protected DefaultAdapter mAdapter;

    /**
     * The holder's view, built on the first call. The view's tag is the holder.
     */
    public View getRootView() {
        if (mRootView == null) {
            mRootView = initView();
            mRootView.setTag(this);
        }
        return mRootView;
    }

    public void setData(T data) {
        mData = data;
        getRootView();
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
