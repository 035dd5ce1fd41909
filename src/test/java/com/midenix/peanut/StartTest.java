package com.midenix.peanut;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.midenix.peanut.view.activityimpl.HomeActivity;
import com.midenix.peanut.view.activityimpl.LogInActivity;
import com.midenix.peanut.view.activityimpl.RegisterActivity;
import com.midenix.peanut.view.activityimpl.SimpleLoginActivity;
import com.midenix.peanut.view.activityimpl.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import example.api.ApiServer;

/** The start: launch, log in with an account registered on the server, and home shows. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    static {
        AppHost.startServer();
    }

    @Test
    public void launchLogInAndHomeShows() throws Exception {
        ApiServer.state().register("13800000011", "secret11", 0, "Tom");
        ApiServer.state().register("13900000012", "secret12", 1, "Amy");

        Activity screen = AppHost.launch(SplashActivity.class);
        AppHost.finishVideos(screen);
        screen = AppHost.follow(screen, 5000);
        assertEquals(SimpleLoginActivity.class, screen.getClass());
        AppHost.finishVideos(screen);
        screen = AppHost.follow(screen, 15000);
        assertEquals(RegisterActivity.class, screen.getClass());
        AppHost.tap(screen.findViewById(R.id.tv_login));
        screen = AppHost.follow(screen, 1000);
        assertEquals(LogInActivity.class, screen.getClass());
        ((EditText) screen.findViewById(R.id.log_in_et_phone)).setText("13800000011");
        ((EditText) screen.findViewById(R.id.log_in_et_pwd)).setText("secret11");
        AppHost.tap(screen.findViewById(R.id.log_in));
        screen = AppHost.follow(screen, 10000);
        assertEquals(HomeActivity.class, screen.getClass());
        AppHost.settle(3000);
        assertTrue(AppHost.screen(screen), AppHost.screen(screen).contains("Amy"));
    }
}
