package com.dalmerel.viewModel;

import com.dalmerel.model.response.BaseResponse;
import com.dalmerel.net.HttpException;
import com.dalmerel.net.NetWorkCallBack;

/**
 * Base of the models that make requests for a view and answer it. The callbacks do nothing until
 * a subclass overrides them.
 */
public abstract class LibraryModel<V> implements NetWorkCallBack<BaseResponse> {

    protected final String TAG = getClass().getSimpleName();

    /**
     * The view that hears the results; may be null.
     */
    protected V mView;

    public LibraryModel(V view) {
        mView = view;
    }

    @Override
    public boolean onStart(String tag) {
        return false;
    }

    @Override
    public boolean onSuccess(String tag, BaseResponse response) {
        return false;
    }

    @Override
    public boolean onFailure(String tag, HttpException e) {
        return false;
    }

    @Override
    public boolean onLoading(String tag, long total, long current, boolean isUploading) {
        return false;
    }
}
