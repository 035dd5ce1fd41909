package com.midenix.peanut;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.VideoView;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowVideoView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import example.api.ApiServer;

/**
 * Plays the phone around the app for tests and the start: runs the server stand-in, opens the
 * screens the app starts, lets time pass while the app's network calls come back, and plays videos
 * to their end.
 */
public final class AppHost {

    private AppHost() {
    }

    public static void startServer() {
        ApiServer.start();
    }

    public static <T extends Activity> T launch(Class<T> cls) {
        return launch(cls, new Intent(org.robolectric.RuntimeEnvironment.getApplication(), cls));
    }

    public static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        settle(200);
        return controller.get();
    }

    /** Lets the given milliseconds of app time pass, giving background work real time to answer. */
    public static void settle(long millis) {
        for (long t = 0; t < millis; t += 50) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets time pass until the activity starts another screen (or the wait runs out). */
    public static Intent nextScreen(Activity activity, long maxMillis) {
        for (long t = 0; t <= maxMillis; t += 100) {
            Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            settle(100);
        }
        return null;
    }

    /** Opens the screen that the activity started. */
    @SuppressWarnings("unchecked")
    public static Activity follow(Activity activity, long maxMillis) throws ClassNotFoundException {
        Intent next = nextScreen(activity, maxMillis);
        if (next == null) {
            throw new AssertionError(activity.getClass().getSimpleName() + " started no screen");
        }
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        return launch(cls, next);
    }

    /**
     * Logs in through the app's own login screen with an account registered on the server stand-in,
     * and returns the screen the app goes on to (home, for a finished account).
     */
    public static Activity logIn(String phone, String password) throws ClassNotFoundException {
        Activity login = launch(com.midenix.peanut.view.activityimpl.LogInActivity.class);
        ((EditText) login.findViewById(R.id.log_in_et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.log_in_et_pwd)).setText(password);
        login.findViewById(R.id.log_in).performClick();
        Activity next = follow(login, 10000);
        settle(1000);
        return next;
    }

    /** Plays every video the screen shows to its end. */
    public static void finishVideos(Activity activity) {
        for (View view : views(activity.getWindow().getDecorView())) {
            if (view instanceof VideoView) {
                ShadowVideoView video = Shadows.shadowOf((VideoView) view);
                if (video.getOnCompletionListener() != null) {
                    video.getOnCompletionListener().onCompletion(null);
                }
            }
        }
        settle(100);
    }

    /** What the screen shows: its title and the texts of its visible text views and buttons. */
    public static String screen(Activity activity) {
        StringBuilder out = new StringBuilder("[" + activity.getClass().getSimpleName() + "]");
        for (View view : views(activity.getWindow().getDecorView())) {
            if (view instanceof TextView && view.isShown()) {
                CharSequence text = view instanceof EditText ? ((EditText) view).getHint() : ((TextView) view).getText();
                if (text != null && text.toString().trim().length() > 0) {
                    String kind = view instanceof Button ? "button" : view instanceof EditText ? "field" : "text";
                    out.append("\n  ").append(kind).append(": ").append(text.toString().trim().replace('\n', ' '));
                }
            }
        }
        return out.toString();
    }

    public static List<View> views(View root) {
        List<View> all = new ArrayList<>();
        all.add(root);
        for (int i = 0; i < all.size(); i++) {
            if (all.get(i) instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) all.get(i);
                for (int c = 0; c < group.getChildCount(); c++) {
                    all.add(group.getChildAt(c));
                }
            }
        }
        return all;
    }
}
