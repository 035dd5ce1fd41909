package com.dalmerel.net;

/**
 * Callbacks of one request made through APIClient. Every method runs on the main thread, and tag
 * is the very path string the request was made with. The return values only tell overriding
 * subclasses whether a super call already handled the event.
 */
public interface NetWorkCallBack<T> {

    boolean onStart(String tag);

    /**
     * result is the reply parsed into the class the request named, or null when the reply could
     * not be parsed.
     */
    boolean onSuccess(String tag, T result);

    boolean onFailure(String tag, HttpException e);

    /**
     * Upload progress in bytes.
     */
    boolean onLoading(String tag, long total, long current, boolean isUploading);
}
