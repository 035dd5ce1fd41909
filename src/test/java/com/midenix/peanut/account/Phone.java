package com.midenix.peanut.account;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dalmerel.utils.UserPreference;
import com.midenix.peanut.AppHost;
import com.midenix.peanut.dao.PeanutOpenHelper;
import com.midenix.peanut.data.UserProvider;

import example.api.ApiServer;

import org.junit.Assert;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

/** What the user and the phone do on the account screens: tap, type, pick a picture, hold a button. */
final class Phone {

    private Phone() {
    }

    /**
     * Robolectric gives each test a new application but keeps static fields: the preferences that
     * UserPreference holds on to, the open local database and the profile UserProvider holds would
     * carry the last test's user, token and stored accounts into this one.
     */
    static void freshProcess() throws ReflectiveOperationException {
        clear(UserPreference.class, "preferences");
        clear(PeanutOpenHelper.class, "instance");
        UserProvider.getInstance().setUserView(null);
    }

    private static void clear(Class<?> cls, String staticField) throws ReflectiveOperationException {
        Field field = cls.getDeclaredField(staticField);
        field.setAccessible(true);
        field.set(null, null);
    }

    static void tap(Activity screen, int id) {
        View view = screen.findViewById(id);
        if (view == null) {
            throw new AssertionError(screen.getClass().getSimpleName() + " shows no view " + id);
        }
        view.performClick();
        AppHost.settle(300);
    }

    /** Taps the view that shows the text. */
    static void tapText(Activity screen, String text) {
        for (View view : AppHost.views(screen.getWindow().getDecorView())) {
            if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
                view.performClick();
                AppHost.settle(300);
                return;
            }
        }
        throw new AssertionError(screen.getClass().getSimpleName() + " shows no " + text);
    }

    /** A finger tap on the view: it clicks only when the view takes clicks. */
    static void touch(View view) {
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        AppHost.settle(300);
    }

    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Lets app time pass (up to 30 s) until the condition holds, as the server's answers come back. */
    static void until(BooleanSupplier condition) {
        for (int t = 0; !condition.getAsBoolean(); t += 100) {
            if (t >= 30000) {
                throw new AssertionError("waited 30 s in vain");
            }
            AppHost.settle(100);
        }
        AppHost.settle(100);
    }

    /** Lets app time pass until the toast shows, and fails when it does not. */
    static void sees(String toast) {
        for (int t = 0; t < 30000 && !toast.equals(ShadowToast.getTextOfLatestToast()); t += 100) {
            AppHost.settle(100);
        }
        Assert.assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    /** The first screen of the class that the app opens, waiting up to 30 s of app time; screens of other classes are passed by. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T opens(Activity screen, Class<T> cls) {
        for (int t = 0; t < 30000; t += 100) {
            Intent next = Shadows.shadowOf(screen).getNextStartedActivity();
            if (next != null && cls.getName().equals(next.getComponent().getClassName())) {
                return AppHost.launch(cls, next);
            }
            if (next == null) {
                AppHost.settle(100);
            }
        }
        throw new AssertionError("no " + cls.getSimpleName() + " opened");
    }

    /** The screen the activity opens next, waiting up to 30 s of app time for the server. */
    static Activity next(Activity screen) throws ClassNotFoundException {
        return AppHost.follow(screen, 30000);
    }

    /** Holds a view pressed for the given time (on the app's clock and the wall clock), then lets go. */
    static void hold(View view, long millis) throws InterruptedException {
        long down = SystemClock.uptimeMillis();
        long wall = System.currentTimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1, 1, 0));
        AppHost.settle(millis);
        Thread.sleep(Math.max(0, wall + millis - System.currentTimeMillis()));
        long up = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, up, MotionEvent.ACTION_UP, 1, 1, 0));
        AppHost.settle(300);
    }

    /** The first view of the class on the screen. */
    static <T extends View> T find(Activity screen, Class<T> cls) {
        for (View view : AppHost.views(screen.getWindow().getDecorView())) {
            if (cls.isInstance(view)) {
                return cls.cast(view);
            }
        }
        throw new AssertionError(screen.getClass().getSimpleName() + " shows no " + cls.getSimpleName());
    }

    /** The screen the activity asked to start for a result (taken off the started list). */
    static Intent requested(Activity screen) {
        Intent intent = Shadows.shadowOf(screen).getNextStartedActivityForResult().intent;
        Shadows.shadowOf(screen).getNextStartedActivity();
        return intent;
    }

    /** Answers the screen's request for a result (a picker, the crop screen) with data. */
    static void answer(Activity screen, Intent request, int resultCode, Intent data) {
        Shadows.shadowOf(screen).receiveResult(request, resultCode, data);
        AppHost.settle(300);
    }

    /** A photo in the phone's storage, as the gallery would hand it out. */
    static String photo(String name) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(200, 120, 90));
        File file = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), name + ".jpg");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getAbsolutePath();
    }

    /** Another user of the server acts from a phone of its own: posts the path with its token and the form (name, value, ...). */
    static void as(long userId, String path, Object... form) throws IOException {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < form.length; i += 2) {
            body.append(i == 0 ? "" : "&").append(form[i]).append('=').append(URLEncoder.encode(String.valueOf(form[i + 1]), "UTF-8"));
        }
        HttpURLConnection http = (HttpURLConnection) new URL("http://api.example/(" + userId + ")" + path
                + "?token=" + ApiServer.state().account(userId).token).openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = http.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        Assert.assertEquals(200, http.getResponseCode());
        http.disconnect();
    }

    /** Makes this a phone of its own, with its own IMEI, which the app may read. */
    static void newDevice(String imei) {
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        Shadows.shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId(imei);
    }
}
