package com.midenix.peanut;

import android.app.Activity;
import android.widget.EditText;

import com.midenix.peanut.view.activityimpl.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import example.api.ApiServer;

/**
 * The start (not a test): `mvn -B -q test -Dtest=Start`. Robolectric creates MyApplication from the
 * manifest and this opens the manifest's launcher with the server stand-in running, then prints what
 * each screen shows as the app goes from the launch screen to login and, after logging in with an
 * account registered on the stand-in, to home.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    static {
        AppHost.startServer();
    }

    @Test
    public void start() throws Exception {
        ApiServer.state().register("13800000001", "peanut01", 0, "阿明");
        ApiServer.state().register("13900000002", "peanut02", 1, "小雨");
        ApiServer.state().register("13900000003", "peanut03", 1, "莉莉");

        Activity screen = AppHost.launch(SplashActivity.class);
        System.out.println(AppHost.screen(screen));
        // The phone plays the launch video to its end.
        AppHost.finishVideos(screen);
        screen = AppHost.follow(screen, 5000);
        System.out.println(AppHost.screen(screen));
        AppHost.finishVideos(screen);
        screen = AppHost.follow(screen, 15000);
        System.out.println(AppHost.screen(screen));
        AppHost.tap(screen.findViewById(R.id.tv_login));
        screen = AppHost.follow(screen, 1000);
        System.out.println(AppHost.screen(screen));
        ((EditText) screen.findViewById(R.id.log_in_et_phone)).setText("13800000001");
        ((EditText) screen.findViewById(R.id.log_in_et_pwd)).setText("peanut01");
        System.out.println("  (logs in as 13800000001)");
        AppHost.tap(screen.findViewById(R.id.log_in));
        screen = AppHost.follow(screen, 10000);
        AppHost.settle(3000);
        System.out.println(AppHost.screen(screen));
        ApiServer.stop();
    }
}
