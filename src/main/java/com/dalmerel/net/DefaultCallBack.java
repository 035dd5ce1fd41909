package com.dalmerel.net;

/**
 * A callback that does nothing; subclasses override what they need and may call super.
 */
public class DefaultCallBack implements NetWorkCallBack {

    @Override
    public boolean onStart(String tag) {
        return false;
    }

    @Override
    public boolean onSuccess(String tag, Object result) {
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
