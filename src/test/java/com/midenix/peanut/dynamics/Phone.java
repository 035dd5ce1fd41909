package com.midenix.peanut.dynamics;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.GridView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.midenix.peanut.AppHost;
import com.midenix.peanut.R;
import com.midenix.peanut.util.LocalImageHelper;
import com.midenix.peanut.view.activityimpl.CameraActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import example.api.ApiServer;

/** What the dynamics tests do as the user: sign in, find what a screen shows and tap it. */
final class Phone {

    private static int next = 1;
    private static final List<Activity> open = new ArrayList<>();

    /** Keeps the screens the test opens, so that closeAll can close them. */
    static void track() {
        open.clear();
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle state) {
                open.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle state) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                open.remove(activity);
            }
        });
    }

    /** Closes the screens the test left open, newest first, as the user leaving the app would. */
    static void closeAll() {
        if (!open.isEmpty()) {
            while (Shadows.shadowOf(open.get(0)).getNextStartedActivity() != null) {
                // screens the test did not follow
            }
        }
        for (int i = open.size() - 1; i >= 0; i--) {
            Activity activity = open.get(i);
            activity.finish();
            InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(activity);
        }
        open.clear();
        AppHost.settle(100);
    }

    private Phone() {
    }

    /** A fresh phone number for this test class's accounts. */
    static String number() {
        return String.format("1370000%04d", next++);
    }

    /** Registers a user on the server (sex 0 man, 1 woman) and returns its id. */
    static long user(String phone, int sex, String name) {
        return ApiServer.state().register(phone, "secret", sex, name);
    }

    /** Logs in as the user with this phone and returns the home screen. */
    static Activity logIn(String phone) throws ClassNotFoundException {
        return AppHost.logIn(phone, "secret");
    }

    /**
     * The shown view, in the open windows from the newest, whose text is the given text, else the
     * first that contains it, or null.
     */
    static TextView find(Activity activity, String text) {
        TextView containing = null;
        List<View> all = new ArrayList<>();
        for (View root : windows()) {
            all.addAll(AppHost.views(root));
        }
        all.addAll(AppHost.views(activity.getWindow().getDecorView()));
        for (View view : all) {
            if (view instanceof TextView && view.isShown()) {
                String shown = ((TextView) view).getText().toString();
                if (shown.equals(text)) {
                    return (TextView) view;
                } else if (containing == null && shown.contains(text)) {
                    containing = (TextView) view;
                }
            }
        }
        return containing;
    }

    /** The root views of the open windows (screens, dialogs, popups), the newest first. */
    static List<View> windows() {
        List<View> roots = new ArrayList<>();
        WindowManagerGlobal global = WindowManagerGlobal.getInstance();
        for (String name : global.getViewRootNames()) {
            roots.add(0, global.getRootView(name));
        }
        return roots;
    }

    /** Taps the shown text: the view itself or the nearest of its parents that takes taps. */
    static void tap(Activity activity, String text) {
        View view = find(activity, text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" on " + AppHost.screen(activity));
        }
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        AppHost.settle(500);
    }

    /** Taps the shown view with this id in the open windows, the newest first. */
    static void tap(Activity activity, int id) {
        View view = byId(activity, id);
        if (view == null) {
            throw new AssertionError("no view " + id + " shown on " + AppHost.screen(activity));
        }
        view.performClick();
        AppHost.settle(500);
    }

    /** The shown view with this id in the open windows, the newest first, or null. */
    static View byId(Activity activity, int id) {
        for (View root : windows()) {
            for (View view : AppHost.views(root)) {
                if (view.getId() == id && view.isShown()) {
                    return view;
                }
            }
        }
        return null;
    }

    /** The screen comes to the front again, as when the one above it closes. */
    static void backTo(Activity activity) {
        InstrumentationRegistry.getInstrumentation().callActivityOnRestart(activity);
        InstrumentationRegistry.getInstrumentation().callActivityOnStart(activity);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(activity);
        AppHost.settle(300);
    }

    /**
     * A picture file the phone holds (a PNG of the given size in the app's cache), as the camera
     * or the gallery would give it.
     */
    static File picture(String name, int width, int height) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        ImageIO.write(image, "png", file);
        return file;
    }

    /**
     * Plays the camera of the photo picker (PhotoFragment): taps its camera tile and answers the
     * camera screen with a new picture, as it returns one (result 2, "localFile").
     */
    static void takePhoto(Activity picker, String name) throws IOException {
        GridView grid = (GridView) byId(picker, R.id.gridview);
        grid.getChildAt(0).findViewById(R.id.imageView).performClick();
        ShadowActivity shadow = Shadows.shadowOf(picker);
        ShadowActivity.IntentForResult camera = shadow.getNextStartedActivityForResult();
        shadow.getNextStartedActivity();
        if (camera == null || !camera.intent.getComponent().getClassName().equals(CameraActivity.class.getName())) {
            throw new AssertionError("the camera did not open");
        }
        LocalImageHelper.LocalFile photo = new LocalImageHelper.LocalFile();
        File file = picture(name, 640, 480);
        photo.setRealPath(file.getPath());
        photo.setOriginalUri(Uri.fromFile(file).toString());
        shadow.receiveResult(camera.intent, 2, new Intent().putExtra("localFile", photo));
        AppHost.settle(300);
    }

    /** Opens the topics tab of home, taps the action of the topic's row and returns the screen it opens. */
    static Activity joinTopic(Activity home, String topic) throws ClassNotFoundException {
        tap(home, R.id.tab_dynamic);
        AppHost.settle(1000);
        tap(home, "话题");
        AppHost.settle(1500);
        View row = (View) scrollTo(home, R.id.topic_recyclerview, topic).getParent();
        row.findViewById(R.id.action).performClick();
        AppHost.settle(500);
        return AppHost.follow(home, 1000);
    }

    /** Scrolls the shown list with this id until the text shows; returns its view. */
    static TextView scrollTo(Activity activity, int listId, String text) {
        RecyclerView list = (RecyclerView) byId(activity, listId);
        for (int i = 0; find(activity, text) == null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            AppHost.settle(100);
        }
        TextView view = find(activity, text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" in the list on " + AppHost.screen(activity));
        }
        return view;
    }

    /** Lets real time pass, for what the app times by the wall clock. */
    static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    static boolean shows(Activity activity, String text) {
        return find(activity, text) != null;
    }
}
