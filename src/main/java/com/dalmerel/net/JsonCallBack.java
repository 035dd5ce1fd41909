package com.dalmerel.net;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.Feature;
import com.dalmerel.common.utils.LogUtil;
import com.dalmerel.common.utils.UIUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Turns an OkHttp reply into NetWorkCallBack calls on the main thread: a 2xx reply is parsed into
 * cls and goes to onSuccess (null when it can't be parsed); another status goes to onFailure with
 * that status as code; no reply at all goes to onFailure with code 1. The tag is the request's
 * tag.
 */
public class JsonCallBack<T> implements Callback {

    private static final String TAG = "JsonCallBack";

    private final NetWorkCallBack callBack;
    private final Class<T> cls;

    public JsonCallBack(NetWorkCallBack callBack, Class<T> cls) {
        this.callBack = callBack;
        this.cls = cls;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        LogUtil.e(TAG, "request " + call.request().url() + " failed: " + e);
        deliverFailure(tagOf(call), new HttpException(1, String.valueOf(e.getMessage())));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        final String tag = tagOf(call);
        try {
            if (!response.isSuccessful()) {
                deliverFailure(tag, new HttpException(response.code(), response.message()));
                return;
            }
            final String body;
            try {
                body = response.body().string();
            } catch (IOException e) {
                onFailure(call, e);
                return;
            }
            final T result = parse(body, cls);
            UIUtils.post(new Runnable() {
                @Override
                public void run() {
                    if (callBack != null) {
                        callBack.onSuccess(tag, result);
                    }
                }
            });
        } finally {
            response.close();
        }
    }

    private void deliverFailure(final String tag, final HttpException e) {
        UIUtils.post(new Runnable() {
            @Override
            public void run() {
                if (callBack != null) {
                    callBack.onFailure(tag, e);
                }
            }
        });
    }

    private static String tagOf(Call call) {
        Object tag = call.request().tag();
        return tag instanceof String ? (String) tag : null;
    }

    /**
     * String.class gives the body as it is; any other class is filled from the JSON body by
     * fastjson, through setters or, where there is none, the field of that name. null when the
     * body can't be read as cls.
     */
    @SuppressWarnings("unchecked")
    static <T> T parse(String body, Class<T> cls) {
        if (cls == null || cls == String.class) {
            return (T) body;
        }
        try {
            return JSON.parseObject(body, cls, Feature.SupportNonPublicField);
        } catch (Exception e) {
            LogUtil.e(TAG, "parse " + cls.getSimpleName() + " failed: " + e);
            return null;
        }
    }
}
