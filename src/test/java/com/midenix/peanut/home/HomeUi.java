package com.midenix.peanut.home;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.midenix.peanut.AppHost;
import com.midenix.peanut.R;
import com.midenix.peanut.service.PollingService;
import com.midenix.peanut.view.activityimpl.LogInActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** Finds what the home screens show, by the texts a user reads. */
final class HomeUi {

    /** The home screen of the user logged in last, closed when the next one logs in. */
    private static final List<ActivityController<?>> screens = new ArrayList<>();

    private HomeUi() {
    }

    /**
     * Logs in through the login screen as AppHost.logIn does, after closing the screens of the
     * user before (as logging out does), and returns home.
     */
    static Activity logIn(String phone, String password) throws ClassNotFoundException {
        logOut();
        Activity login = AppHost.launch(LogInActivity.class);
        ((EditText) login.findViewById(R.id.log_in_et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.log_in_et_pwd)).setText(password);
        login.findViewById(R.id.log_in).performClick();
        Intent next = AppHost.nextScreen(login, 10000);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        Activity home = start(cls, next);
        AppHost.settle(2000);
        return home;
    }

    /** Closes the home screen of the user logged in last (a test's @After calls it too). */
    static void logOut() {
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
        screens.clear();
        AppHost.settle(100);
    }

    /**
     * The polling alarm fires: the polling service fetches what was sent while the user was
     * offline.
     */
    static void pollOffline() {
        Robolectric.buildService(PollingService.class).create().startCommand(0, 1);
        AppHost.settle(1500);
    }

    private static <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        screens.add(controller);
        AppHost.settle(200);
        return controller.get();
    }

    /** The shown text views whose text is the given one. */
    static List<TextView> texts(View root, String text) {
        List<TextView> found = new ArrayList<>();
        for (View view : AppHost.views(root)) {
            if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString().trim())) {
                found.add((TextView) view);
            }
        }
        return found;
    }

    static TextView text(Activity activity, String text) {
        List<TextView> found = texts(activity.getWindow().getDecorView(), text);
        if (found.isEmpty()) {
            throw new AssertionError("no \"" + text + "\" on " + AppHost.screen(activity));
        }
        return found.get(0);
    }

    /** The shown view with this id inside root (or root's activity window). */
    static View shown(View root, int id) {
        for (View view : AppHost.views(root)) {
            if (view.getId() == id && view.isShown()) {
                return view;
            }
        }
        throw new AssertionError("no shown view " + root.getResources().getResourceEntryName(id));
    }

    /** Taps the view and lets the app answer. */
    static void tap(View view) {
        view.performClick();
        AppHost.settle(1500);
    }

    /** Taps the view and opens the screen it starts. */
    static Activity open(Activity from, View view) throws ClassNotFoundException {
        view.performClick();
        AppHost.settle(500);
        Activity next = AppHost.follow(from, 5000);
        AppHost.settle(1500);
        return next;
    }
}
