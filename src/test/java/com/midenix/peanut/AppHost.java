package com.midenix.peanut;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Service;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManagerGlobal;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.alibaba.fastjson.JSONObject;
import com.dalmerel.utils.UserPreference;
import com.midenix.peanut.dao.PeanutOpenHelper;
import com.midenix.peanut.data.UserProvider;
import com.midenix.peanut.util.IntentUtils;
import com.midenix.peanut.util.LocalImageHelper;
import com.midenix.peanut.view.activityimpl.CameraActivity;

import org.junit.Assert;
import org.junit.rules.ExternalResource;
import org.junit.rules.TestRule;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import example.api.ApiServer;
import example.api.State;

/**
 * Plays the phone around the app for tests and the start: runs the server stand-in, opens the
 * screens the app starts, lets time pass while the app's network calls come back, plays videos
 * to their end, taps what the screens and their dialogs show, plays the camera and the system's
 * services, and lets other users act on the server from phones of their own.
 */
public final class AppHost {

    /** The screens opened since the last closeScreens, oldest first. */
    private static final List<ActivityController<?>> screens = new ArrayList<>();
    private static int numbers = 0;
    private static int photos = 0;

    private AppHost() {
    }

    public static void startServer() {
        ApiServer.start();
        // The phone is worked by a finger: its windows open in touch mode, where a view takes focus
        // only if it takes it in touch mode.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
    }

    /**
     * The phone a test class runs on, as its @Rule: the server stand-in runs, each test starts as
     * a fresh process and the screens it leaves open close when it ends.
     */
    public static TestRule phone() {
        return new ExternalResource() {
            @Override
            protected void before() throws Throwable {
                startServer();
                freshProcess();
            }

            @Override
            protected void after() {
                closeScreens();
            }
        };
    }

    /**
     * Robolectric gives each test a new application but keeps static fields: the preferences that
     * UserPreference holds on to, the open local database and the profile UserProvider holds would
     * carry the last test's user, token and stored accounts into this one.
     */
    private static void freshProcess() throws ReflectiveOperationException {
        for (Field field : new Field[]{UserPreference.class.getDeclaredField("preferences"),
                PeanutOpenHelper.class.getDeclaredField("instance")}) {
            field.setAccessible(true);
            field.set(null, null);
        }
        UserProvider.getInstance().setUserView(null);
    }

    /**
     * Closes the screens still open, newest first, as leaving the app does (screens keep fragments
     * in static fields, which the next screens would find), and forgets the screens they started.
     */
    public static void closeScreens() {
        for (int i = screens.size() - 1; i >= 0; i--) {
            if (!screens.get(i).get().isDestroyed()) {
                screens.get(i).pause().stop().destroy();
            }
        }
        screens.clear();
        settle(100);
        while (Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null
                | Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivityForResult() != null) {
            // started, never opened
        }
    }

    /**
     * Leaves the screen: it finishes and, as the system then does, is paused, stopped and destroyed
     * (under Robolectric finish() alone runs none of these, so what the screen does on leaving
     * would never happen).
     */
    public static void close(Activity activity) {
        activity.finish();
        for (ActivityController<?> screen : screens) {
            if (screen.get() == activity && !activity.isDestroyed()) {
                screen.pause().stop().destroy();
            }
        }
        settle(300);
    }

    public static <T extends Activity> T launch(Class<T> cls) {
        return launch(cls, new Intent(org.robolectric.RuntimeEnvironment.getApplication(), cls));
    }

    public static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        screens.add(controller);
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

    /**
     * The phone draws the screen's frames for the given time of app time: a pager turns to the
     * page picked on its tab or let go by a finger as it scrolls on over the frames (Robolectric
     * draws no frames by itself, so such a scroll would never move on).
     */
    public static void frames(Activity activity, long millis) {
        View root = activity.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        for (long t = 0; t < millis; t += 16) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            root.draw(canvas);
        }
        settle(100);
    }

    /** Lets app time pass (up to 30 s) until the condition holds, as the server's answers come back. */
    public static void until(BooleanSupplier condition) {
        for (int t = 0; !condition.getAsBoolean(); t += 100) {
            if (t >= 30000) {
                throw new AssertionError("waited 30 s in vain");
            }
            settle(100);
        }
        settle(100);
    }

    /** Lets app time pass until the toast shows, and fails when it does not. */
    public static void sees(String toast) {
        for (int t = 0; t < 30000 && !toast.equals(ShadowToast.getTextOfLatestToast()); t += 100) {
            settle(100);
        }
        Assert.assertEquals(toast, ShadowToast.getTextOfLatestToast());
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

    /** Opens the screen the activity starts next (waiting up to 30 s of app time) once it has loaded. */
    public static Activity next(Activity activity) throws ClassNotFoundException {
        Activity next = follow(activity, 30000);
        settle(1500);
        return next;
    }

    /** Taps the view and opens the screen that this starts. */
    public static Activity open(Activity activity, View view) throws ClassNotFoundException {
        tap(view);
        return next(activity);
    }

    /** Taps the screen's view with this id and opens the screen that this starts. */
    public static Activity open(Activity activity, int id) throws ClassNotFoundException {
        tap(activity, id);
        return next(activity);
    }

    /** The screen the activity asked to start for a result (taken off the started list too). */
    public static Intent requested(Activity activity) {
        ShadowActivity.IntentForResult request = Shadows.shadowOf(activity).getNextStartedActivityForResult();
        if (request == null) {
            throw new AssertionError(activity.getClass().getSimpleName() + " asked for no result");
        }
        Intent started = Shadows.shadowOf(activity).peekNextStartedActivity();
        if (started != null && started.filterEquals(request.intent)) {
            Shadows.shadowOf(activity).getNextStartedActivity();
        }
        return request.intent;
    }

    /** Answers the activity's request for a result (a picker, the crop screen) with data. */
    public static void answer(Activity activity, Intent request, int resultCode, Intent data) {
        Shadows.shadowOf(activity).receiveResult(request, resultCode, data);
        settle(300);
    }

    /** Registers a user on the server (sex 0 man, 1 woman) with a fresh phone number and the password "secret"; returns its id. */
    public static long user(int sex, String name) {
        return ApiServer.state().register(String.format("136%08d", ++numbers), "secret", sex, name);
    }

    /**
     * Logs in through the app's own login screen with an account registered on the server stand-in,
     * and returns the screen the app goes on to (home, for a finished account).
     */
    public static Activity logIn(String phone, String password) throws ClassNotFoundException {
        Activity login = launch(com.midenix.peanut.view.activityimpl.LogInActivity.class);
        ((EditText) login.findViewById(R.id.log_in_et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.log_in_et_pwd)).setText(password);
        tap(login, R.id.log_in);
        Activity next = follow(login, 10000);
        settle(1000);
        return next;
    }

    /**
     * Logs in as the registered user (by phone, or by id where it has none) after closing the
     * screens of the user before, as logging out does; returns home once it has loaded.
     */
    public static Activity logIn(long userId) throws ClassNotFoundException {
        State.Account account = ApiServer.state().account(userId);
        closeScreens();
        Activity home = logIn(account.phone.isEmpty() ? String.valueOf(userId) : account.phone, account.password);
        settle(1000);
        return home;
    }

    /**
     * Another user of the server acts from a phone of its own: posts the form (name, value, ...) to
     * the path with its token, and returns the answer's text.
     */
    public static String as(long userId, String path, Object... form) throws IOException {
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
        ByteArrayOutputStream answer = new ByteArrayOutputStream();
        try (InputStream in = http.getInputStream()) {
            in.transferTo(answer);
        }
        http.disconnect();
        return answer.toString("UTF-8");
    }

    /** Whether an event with this text reached the server's behaviour log. */
    public static boolean uploaded(String event) {
        for (JSONObject record : ApiServer.state().records()) {
            if (record.getString("path").equals("/log/clientBehavior.gg") && record.getString("params").contains(event)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The operators set a profile nag on sent messages (point 5) leading to the type's screen; the
     * woman writes to the man from a chat, the nag comes over it and she taps its button. Returns
     * the chat, which starts that screen.
     */
    public static Activity nagOnSentMessage(long woman, long man, int type, String content, String button) throws ClassNotFoundException {
        ApiServer.state().configureIntercept(5, 1, type, content, button);
        // The nags join 10 s after the start, and their config comes with a log-in after the first.
        settle(10500);
        logIn(woman);
        Activity home = logIn(woman);
        IntentUtils.toChat(home, String.valueOf(man), "", ApiServer.state().account(man).profile.getString("nickName"), null);
        Activity chat = next(home);
        type(chat, R.id.chat_input_et, "你好");
        tap(chat, R.id.chat_input_send_btn);
        until(() -> shows(content));
        tap(button);
        return chat;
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

    /**
     * Taps the view as a finger does, and lets the app answer: scrolled into sight where it stands
     * in a scrolling list, a touch down and up at the centre of its shown part goes through its
     * window, so a view that has no size or is covered misses.
     */
    public static void tap(View view) {
        tap(view, 1);
    }

    /** Taps the view the given number of times in quick succession, as a finger does, and lets the app answer. */
    public static void tap(View view, int times) {
        Rect part = shownPart(view);
        for (int i = 0; i < times; i++) {
            long down = SystemClock.uptimeMillis();
            touch(view, down, MotionEvent.ACTION_DOWN, part.exactCenterX(), part.exactCenterY());
            touch(view, down, MotionEvent.ACTION_UP, part.exactCenterX(), part.exactCenterY());
            settle(100);
        }
        settle(1500);
    }

    /** The part of the view that shows in its window, once scrolled into sight; fails when there is none. */
    private static Rect shownPart(View view) {
        if (view == null || !view.isShown()) {
            throw new AssertionError("nothing shown to tap on:\n" + shown());
        }
        // A phone draws frames as time passes, and each frame moves a scrolling parent on (a pager
        // turning to the page it was set to); the host draws none, so the parents catch up here.
        for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
            ((View) parent).computeScroll();
            ((View) parent).computeScroll();
        }
        Rect part = new Rect();
        if (!view.getGlobalVisibleRect(part) || part.width() < view.getWidth() || part.height() < view.getHeight()) {
            // A finger scrolls a view that is out of sight to the middle of its list, clear of the
            // bars that stand over the list's edges.
            int room = 0;
            for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
                View list = (View) parent;
                if (list.canScrollVertically(1) || list.canScrollVertically(-1)) {
                    room = Math.max(0, (list.getHeight() - view.getHeight()) / 2);
                    break;
                }
            }
            view.requestRectangleOnScreen(new Rect(0, -room, view.getWidth(), view.getHeight() + room), true);
            settle(100);
        }
        if (!view.getGlobalVisibleRect(part)) {
            throw new AssertionError("a finger can't hit " + view + ":\n" + shown());
        }
        return part;
    }

    /** A finger's touch at this point of the view's window, dispatched through the window (the finger went down at down). */
    public static void touch(View view, long down, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
        event.setSource(InputDevice.SOURCE_TOUCHSCREEN);
        view.getRootView().dispatchTouchEvent(event);
        event.recycle();
    }

    /**
     * A finger goes down at one point of the view's window, moves to another in ten steps a frame
     * apart, holds there for hold ms and lets go.
     */
    public static void drag(View view, float fromX, float fromY, float toX, float toY, long hold) {
        long down = SystemClock.uptimeMillis();
        touch(view, down, MotionEvent.ACTION_DOWN, fromX, fromY);
        for (int step = 1; step <= 10; step++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            touch(view, down, MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * step / 10, fromY + (toY - fromY) * step / 10);
        }
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(hold));
        touch(view, down, MotionEvent.ACTION_UP, toX, toY);
    }

    /** Taps the screen's view with this id, or else the one a dialog or popup above it shows. */
    public static void tap(Activity activity, int id) {
        View view = find(activity.getWindow().getDecorView(), id);
        view = view != null ? view : find(id);
        tap(view != null ? view : activity.findViewById(id));
    }

    /**
     * Taps the shown text where a finger would: on it, on the nearest view around it that takes
     * taps, or else on the row of the list it stands in.
     */
    public static void tap(String text) {
        View view = text(text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" shown:\n" + shown());
        }
        while (!view.hasOnClickListeners() && !view.isClickable() && view.getParent() instanceof View
                && !(view.getParent() instanceof AdapterView)) {
            view = (View) view.getParent();
        }
        tap(view);
    }

    /** Types the text into the screen's field with this id. */
    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Holds the view pressed for the given time (on the app's clock and the wall clock), then lets go. */
    public static void hold(View view, long millis) throws InterruptedException {
        Rect part = shownPart(view);
        long down = SystemClock.uptimeMillis();
        long wall = System.currentTimeMillis();
        touch(view, down, MotionEvent.ACTION_DOWN, part.exactCenterX(), part.exactCenterY());
        settle(millis);
        Thread.sleep(Math.max(0, wall + millis - System.currentTimeMillis()));
        touch(view, down, MotionEvent.ACTION_UP, part.exactCenterX(), part.exactCenterY());
        settle(300);
    }

    /** The root views of the open windows (screens, dialogs, popups), the newest first. */
    public static List<View> windows() {
        List<View> roots = new ArrayList<>(WindowManagerGlobal.getInstance().getWindowViews());
        Collections.reverse(roots);
        return roots;
    }

    /** The shown view with this id under root, or null. */
    public static View find(View root, int id) {
        for (View view : views(root)) {
            if (view.getId() == id && view.isShown()) {
                return view;
            }
        }
        return null;
    }

    /** The shown view with this id in the open windows, the newest first, or null. */
    public static View find(int id) {
        for (View root : windows()) {
            View view = find(root, id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    /** The shown text view under root whose text is the given one, or null. */
    public static TextView text(View root, String text) {
        for (View view : views(root)) {
            if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString().trim())) {
                return (TextView) view;
            }
        }
        return null;
    }

    /**
     * The shown text view in the open windows, the newest first, whose text is the given one, else
     * the first whose text holds it, or null.
     */
    public static TextView text(String text) {
        for (View root : windows()) {
            TextView view = text(root, text);
            if (view != null) {
                return view;
            }
        }
        for (View root : windows()) {
            for (View view : views(root)) {
                if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)) {
                    return (TextView) view;
                }
            }
        }
        return null;
    }

    /** Whether a shown text of the open windows is or holds the given one. */
    public static boolean shows(String text) {
        return text(text) != null;
    }

    /** Every text the open windows show, the newest window first, one a line. */
    public static String shown() {
        StringBuilder out = new StringBuilder();
        for (View root : windows()) {
            out.append(texts(root));
        }
        return out.toString();
    }

    /** The texts shown under a view, one a line. */
    public static String texts(View root) {
        StringBuilder out = new StringBuilder();
        for (View view : views(root)) {
            if (view instanceof TextView && view.isShown()) {
                CharSequence text = ((TextView) view).getText();
                if (text != null && text.toString().trim().length() > 0) {
                    out.append(text.toString().trim()).append('\n');
                }
            }
        }
        return out.toString();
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

    /** A picture the phone holds (a 400x300 PNG in the app's cache), as the camera or a gallery leaves one. */
    public static File picture(String name) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        file.getParentFile().mkdirs();
        ImageIO.write(new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }

    /**
     * Plays the camera of the photo picker (PhotoFragment): taps its camera tile and answers the
     * camera screen with a new picture, as it returns one (result 2, "localFile").
     */
    public static void takePhoto(Activity picker) throws IOException {
        GridView grid = (GridView) find(picker.getWindow().getDecorView(), R.id.gridview);
        tap(grid.getChildAt(0).findViewById(R.id.imageView));
        Intent camera = requested(picker);
        Assert.assertEquals(CameraActivity.class.getName(), camera.getComponent().getClassName());
        File file = picture("photo" + ++photos + ".png");
        LocalImageHelper.LocalFile photo = new LocalImageHelper.LocalFile();
        photo.setRealPath(file.getPath());
        photo.setOriginalUri(Uri.fromFile(file).toString());
        answer(picker, camera, 2, new Intent().putExtra("localFile", photo));
    }

    /** Starts, as the system does, every service the app asked for so far. */
    @SuppressWarnings("unchecked")
    public static void startServices() throws ClassNotFoundException {
        Intent intent;
        while ((intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            Class<? extends Service> cls = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
            Robolectric.buildService(cls, intent).create().startCommand(0, 1);
        }
        settle(500);
    }

    /**
     * A minute passes and the system's alarms fire: the message poll the app sets a minute after
     * login runs, and what was sent while the user was away arrives.
     */
    public static void pollMessages() throws ClassNotFoundException {
        startServices();
        settle(61000);
        AlarmManager alarms = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        for (ShadowAlarmManager.ScheduledAlarm alarm : Shadows.shadowOf(alarms).getScheduledAlarms()) {
            if (alarm.operation != null) {
                RuntimeEnvironment.getApplication().startService(Shadows.shadowOf(alarm.operation).getSavedIntent());
            }
        }
        startServices();
        settle(2000);
    }

    /** Mounts the phone's storage and its gallery, which lists the pictures made by picture(). */
    public static void mountGallery() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Robolectric.setupContentProvider(Gallery.class, "media");
    }

    /** The phone's gallery (MediaStore's images): the pictures in DCIM/Camera of the app's cache. */
    public static class Gallery extends ContentProvider {

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            if (!uri.getPath().contains("/images/")) {
                return cursor;
            }
            for (File file : new File(getContext().getCacheDir(), "DCIM/Camera").listFiles()) {
                cursor.addRow(new Object[]{file.getPath()});
            }
            return cursor;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * The system recreates the screen, as when the phone turns or the app comes back after its
     * process was killed: its state is saved, it is destroyed and a new one restores that state,
     * which is given time to load.
     */
    public static void recreate(Activity activity) {
        for (ActivityController<?> screen : screens) {
            if (screen.get() == activity) {
                screen.recreate();
                settle(1500);
                return;
            }
        }
        throw new AssertionError(activity.getClass().getSimpleName() + " is not open");
    }
}
