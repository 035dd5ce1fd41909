package com.midenix.peanut.money;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.midenix.peanut.AppHost;
import com.midenix.peanut.R;
import com.midenix.peanut.util.LocalImageHelper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import example.api.ApiServer;

/**
 * What the money tests do on the phone besides AppHost: windows (dialogs, popups), texts, the
 * camera, the system's services and alarms, pages' JS bridges, and other users' phones.
 */
final class Phone {

    private Phone() {
    }

    /** The root views of every window shown, oldest first (activities, dialogs, popups). */
    @SuppressWarnings("unchecked")
    static List<View> windows() {
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            return new ArrayList<>((List<View>) views.get(instance));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The shown view with this id in the newest window that has one, or null. */
    static View find(int id) {
        List<View> roots = windows();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View view = roots.get(i).findViewById(id);
            if (view != null && view.isShown()) {
                return view;
            }
        }
        return null;
    }

    /** The shown text view with exactly this text in the newest window that has one, or null. */
    static TextView text(String text) {
        List<View> roots = windows();
        for (int i = roots.size() - 1; i >= 0; i--) {
            for (View view : AppHost.views(roots.get(i))) {
                if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
                    return (TextView) view;
                }
            }
        }
        return null;
    }

    /** Every text shown in every window, one line each. */
    static String shown() {
        StringBuilder out = new StringBuilder();
        for (View root : windows()) {
            for (View view : AppHost.views(root)) {
                if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
                    out.append(((TextView) view).getText()).append('\n');
                }
            }
        }
        return out.toString();
    }

    static void tap(View view) {
        if (view == null) {
            throw new AssertionError("nothing to tap on:\n" + shown());
        }
        view.performClick();
        AppHost.settle(1500);
    }

    /** Taps the text where a finger would: on it or on the nearest view around it that takes taps. */
    static void tap(String text) {
        View view = text(text);
        while (view != null && !view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        tap(view);
    }

    /** Starts, as the system does, every service the app asked for so far. */
    @SuppressWarnings("unchecked")
    static void startServices() throws ClassNotFoundException {
        Intent intent;
        while ((intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            Class<? extends Service> cls = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
            Robolectric.buildService(cls, intent).create().startCommand(0, 1);
        }
        AppHost.settle(500);
    }

    /**
     * Plays the photo picker's camera: taps its camera tile and answers the camera screen with a
     * new picture, as it returns one (result 2, "localFile").
     */
    static void takePhoto(Activity picker) throws IOException {
        GridView grid = picker.findViewById(R.id.gridview);
        grid.getChildAt(0).findViewById(R.id.imageView).performClick();
        ShadowActivity shadow = Shadows.shadowOf(picker);
        ShadowActivity.IntentForResult camera = shadow.getNextStartedActivityForResult();
        shadow.getNextStartedActivity();
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", file);
        LocalImageHelper.LocalFile photo = new LocalImageHelper.LocalFile();
        photo.setRealPath(file.getPath());
        photo.setOriginalUri(Uri.fromFile(file).toString());
        shadow.receiveResult(camera.intent, 2, new Intent().putExtra("localFile", photo));
        AppHost.settle(300);
    }

    /**
     * A minute passes and the system's alarms fire: the message poll the app sets a minute after
     * login runs, and what waited for the user arrives.
     */
    static void pollMessages() throws ClassNotFoundException {
        startServices();
        AppHost.settle(61000);
        AlarmManager alarms = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        for (ShadowAlarmManager.ScheduledAlarm alarm : Shadows.shadowOf(alarms).getScheduledAlarms()) {
            if (alarm.operation != null) {
                RuntimeEnvironment.getApplication().startService(Shadows.shadowOf(alarm.operation).getSavedIntent());
            }
        }
        startServices();
        AppHost.settle(2000);
    }

    /** Another user's phone calls the server: posts the body to the path as that user. */
    static JSONObject post(long userId, String path, JSONObject body) throws IOException {
        URL url = new URL("http://api.example/(" + userId + ")" + path + "?token=" + ApiServer.state().account(userId).token);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setDoOutput(true);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        connection.getOutputStream().write(body.toJSONString().getBytes(StandardCharsets.UTF_8));
        try (InputStream in = connection.getInputStream()) {
            return JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /** What a page calls on the app's JS bridge: the named method of the object under name. */
    static Object js(Object bridge, String method, Object... args) {
        for (Method m : bridge.getClass().getDeclaredMethods()) {
            if (m.getName().equals(method) && m.getParameterCount() == args.length) {
                try {
                    m.setAccessible(true);
                    Object result = m.invoke(bridge, args);
                    AppHost.settle(1000);
                    return result;
                } catch (ReflectiveOperationException e) {
                    throw new AssertionError(e);
                }
            }
        }
        throw new AssertionError("no " + method + " on the bridge");
    }
}
