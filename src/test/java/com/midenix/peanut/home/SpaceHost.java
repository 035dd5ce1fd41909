package com.midenix.peanut.home;

import android.app.Activity;

import com.midenix.peanut.AppHost;
import com.midenix.peanut.R;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

import example.api.ApiServer;

/** Accounts and screens the space tests share: a fresh user logged in, the Me tab, a tap that opens a screen. */
final class SpaceHost {

    private static final AtomicInteger NEXT = new AtomicInteger(1000);

    private SpaceHost() {
    }

    /** A fresh phone number. */
    static String phone() {
        return "137" + String.format("%08d", NEXT.incrementAndGet());
    }

    /** Registers a user on the server (sex 0 man, 1 woman) and returns its id. */
    static long user(int sex, String name) {
        return ApiServer.state().register(phone(), "secret", sex, name);
    }

    /**
     * Another user of the server acts: posts the path with its token and the parameters
     * (name, value, ...) as a form, and returns the answer's text.
     */
    static String as(long userId, String path, Object... params) throws Exception {
        StringBuilder form = new StringBuilder();
        for (int i = 0; i < params.length; i += 2) {
            form.append(i == 0 ? "" : "&").append(params[i]).append('=')
                    .append(URLEncoder.encode(String.valueOf(params[i + 1]), "UTF-8"));
        }
        String token = ApiServer.state().account(userId).token;
        HttpURLConnection http = (HttpURLConnection) new URL("http://api.example/(" + userId + ")" + path
                + "?token=" + token).openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = http.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = http.getInputStream()) {
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                body.write(buffer, 0, n);
            }
        }
        return body.toString("UTF-8");
    }

    /** Registers a user and logs in as it through the app; returns home. */
    static Activity logIn(int sex, String name) throws Exception {
        String phone = phone();
        ApiServer.state().register(phone, "secret", sex, name);
        return AppHost.logIn(phone, "secret");
    }

    /** The id of the user logged in on the app. */
    static long myId() {
        return Long.parseLong(com.dalmerel.utils.UserPreference.getUserId());
    }

    /** The texts shown under a view, one a line. */
    static String texts(android.view.View root) {
        StringBuilder out = new StringBuilder();
        for (android.view.View view : AppHost.views(root)) {
            if (view instanceof android.widget.TextView && view.isShown()) {
                CharSequence text = ((android.widget.TextView) view).getText();
                if (text != null && text.toString().trim().length() > 0) {
                    out.append(text.toString().trim()).append('\n');
                }
            }
        }
        return out.toString();
    }

    /** Home with the Me tab shown. */
    static Activity meTab(Activity home) {
        home.findViewById(R.id.tab_my).performClick();
        AppHost.settle(1500);
        return home;
    }

    /** Taps the view and opens the screen it starts. */
    static Activity open(Activity activity, int viewId) throws Exception {
        activity.findViewById(viewId).performClick();
        Activity next = AppHost.follow(activity, 3000);
        AppHost.settle(1500);
        return next;
    }
}
