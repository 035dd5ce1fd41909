/*
 * Fragment base whose presenter follows the view lifecycle rather than the fragment's. Each
 * onCreateView builds a new presenter and attaches the fragment to it. onDestroyView detaches it.
 */
package com.midenix.peanut.basemvp;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalmerel.ui.fragment.BaseFragment;

public abstract class MvpBaseFragment<P extends MvpBasePresenter> extends BaseFragment implements IBaseView {
    protected P mPresenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A fragment that returns from the back stack rebuilds its view, so it gets a fresh
        // presenter that replaces the earlier one.
        mPresenter = createPresenter();
        mPresenter.attachView(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    protected abstract P createPresenter();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mPresenter.detachView();
    }


}
