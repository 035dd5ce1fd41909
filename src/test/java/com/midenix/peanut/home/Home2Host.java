package com.midenix.peanut.home;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import com.midenix.peanut.AppHost;
import com.midenix.peanut.R;
import com.midenix.peanut.util.Constants;

import org.robolectric.Shadows;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** What the Home2 tests share: popups and dialogs by their texts, a picture to pick, an avatar. */
final class Home2Host {

    private Home2Host() {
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

    /** The shown view with this id in the open windows, the newest first. */
    static View find(int id) {
        for (View root : windows()) {
            for (View view : AppHost.views(root)) {
                if (view.getId() == id && view.isShown()) {
                    return view;
                }
            }
        }
        throw new AssertionError("no view " + id + " shown");
    }

    /** The shown text view with this text in the open windows, the newest first. */
    static TextView text(String text) {
        for (View root : windows()) {
            for (View view : AppHost.views(root)) {
                if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString().trim())) {
                    return (TextView) view;
                }
            }
        }
        throw new AssertionError("no \"" + text + "\" shown");
    }

    /** Taps the view, or the nearest of its parents that takes taps, and lets the app answer. */
    static void tap(View view) {
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        AppHost.settle(1500);
    }

    /** A picture in the app's cache, as a gallery or the camera leaves one. */
    static File picture(Activity activity, String name) throws Exception {
        File photo = new File(activity.getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return photo;
    }

    /** The user uploads an avatar from the Me tab: picks a photo, crops it, and it is uploaded. */
    static void uploadAvatar(Activity home) throws Exception {
        Activity preview = SpaceHost.open(SpaceHost.meTab(home), R.id.user_icon);
        preview.findViewById(R.id.upload_portrait).performClick();
        Intent release = Shadows.shadowOf(preview).getNextStartedActivity();
        File photo = picture(preview, "me.png");
        Constants.mSelectedImage.clear();
        Constants.mSelectedImage.add(photo.getPath());
        Shadows.shadowOf(preview).receiveResult(release, 1, null);
        Intent crop = Shadows.shadowOf(preview).getNextStartedActivity();
        Shadows.shadowOf(preview).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("KEY_CROP_IMAGE", photo.getPath()));
        AppHost.settle(2000);
        preview.finish();
        AppHost.settle(200);
    }
}
