package com.dalmerel.net;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * A hook on the replies of APIClient requests, registered with APIClient.addInterceptor.
 * response.request().tag() is the path the request was made with. To read the body, use
 * response.peekBody(...), so that the caller still gets it.
 */
public abstract class ApiInterceptor implements Interceptor {

    @Override
    public final Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        onResponseAfter(response);
        return response;
    }

    /**
     * Runs on the request's worker thread once the reply has come, before the caller's callback.
     */
    protected abstract void onResponseAfter(Response response);
}
