package com.midenix.peanut.messaging;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;

import example.api.ApiServer;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Another user's phone: calls the server stand-in over HTTP as the app does, with that user's token. */
final class Phone {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    private Phone() {
    }

    /** A multipart request with one file part named "file", as the app uploads. */
    static JSONObject upload(long userId, String path, String fileName, byte[] data) throws IOException {
        String token = ApiServer.state().account(userId).token;
        RequestBody body = new okhttp3.MultipartBody.Builder().setType(okhttp3.MultipartBody.FORM)
                .addFormDataPart("file", fileName, RequestBody.create(MediaType.parse("image/jpeg"), data))
                .build();
        Request request = new Request.Builder()
                .url("http://api.example/(" + userId + ")" + path + "?token=" + token)
                .post(body)
                .build();
        try (Response response = CLIENT.newCall(request).execute()) {
            return JSON.parseObject(response.body().string());
        }
    }

    static JSONObject post(long userId, String path, JSONObject body) throws IOException {
        String token = ApiServer.state().account(userId).token;
        Request request = new Request.Builder()
                .url("http://api.example/(" + userId + ")" + path + "?token=" + token)
                .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body.toJSONString()))
                .build();
        try (Response response = CLIENT.newCall(request).execute()) {
            return JSON.parseObject(response.body().string());
        }
    }
}
