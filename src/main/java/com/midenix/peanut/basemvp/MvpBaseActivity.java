/*
 * Activity base that asks the subclass for one main presenter in onCreate and attaches itself to
 * it as the view. Any number of extra presenters can be attached through addPlusPresenters. In
 * onDestroy every attached presenter, main and extra, is detached so none keeps referring to the
 * activity.
 */
package com.midenix.peanut.basemvp;

import android.os.Bundle;

import com.midenix.peanut.view.activityimpl.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public abstract class MvpBaseActivity<P extends MvpBasePresenter> extends BaseActivity implements IBaseView {
    protected P mBasePresenter;
    protected List<MvpBasePresenter> mPlusPresenters = new ArrayList<>();

    /**
     * Adding and attaching happen together, so every presenter in the list gets detached in
     * onDestroy.
     */
    public void addPlusPresenters(MvpBasePresenter presenter) {
        mPlusPresenters.add(presenter);
        presenter.attachView(this);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so createPresenter can rely on base setup being done.
        mBasePresenter = createPresenter();
        mBasePresenter.attachView(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mBasePresenter.detachView();
        for (MvpBasePresenter presenter : mPlusPresenters) {
            presenter.detachView();
        }
    }


    protected abstract P createPresenter();
}
