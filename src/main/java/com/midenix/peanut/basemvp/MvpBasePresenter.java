/*
 * Presenter that holds its view only through a WeakReference, so the view can still be garbage
 * collected. Callers must check for null.
 */
package com.midenix.peanut.basemvp;

import com.midenix.peanut.presenter.Presenter;

import java.lang.ref.WeakReference;

public class MvpBasePresenter<V extends IBaseView> extends Presenter {
    private WeakReference<V> viewRef;

    public void attachView(V view) {
        viewRef = new WeakReference<V>(view);
    }

    public V getView() {
        // Null before attachView, after detachView, or once the view has been collected.
        return (viewRef == null ? null : viewRef.get());
    }

    protected boolean isViewAttached() {
        return viewRef != null && viewRef.get() != null;
    }

    public void detachView() {
        if (viewRef != null) {
            viewRef.clear();
            viewRef = null;
        }
    }


}
