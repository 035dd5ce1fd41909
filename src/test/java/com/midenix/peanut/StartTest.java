package com.midenix.peanut;

import android.app.Activity;

import com.midenix.peanut.view.activityimpl.SplashActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @BeforeClass
    public static void server() {
        AppHost.startServer();
    }

    @Test
    public void launch() throws Exception {
        Activity a = AppHost.launch(SplashActivity.class);
        System.out.println(AppHost.screen(a));
        AppHost.finishVideos(a);
        a = AppHost.follow(a, 5000);
        System.out.println(AppHost.screen(a));
        AppHost.finishVideos(a);
        a = AppHost.follow(a, 15000);
        System.out.println(AppHost.screen(a));
    }
}
