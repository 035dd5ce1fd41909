package com.midenix.peanut.account;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.telephony.TelephonyManager;

import com.midenix.peanut.AppHost;
import com.midenix.peanut.view.activityimpl.SplashActivity;
import com.tencent.mm.sdk.openapi.WXAccounts;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** What the account tests do on the phone besides AppHost: another device, a screen among several, WeChat, the launcher. */
final class Phone {

    private Phone() {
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

    /** Makes this a phone of its own, with its own IMEI, which the app may read. */
    static void newDevice(String imei) {
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        Shadows.shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId(imei);
    }

    /** Installs WeChat, signed in to the account: its openid for the app, nickname and gender ("男" or "女"). */
    static void weChat(String openId, String nickname, String gender) {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        WXAccounts.signIn(openId, nickname, gender);
    }

    /** Opens the app from the launcher with no account stored: the launch videos play to their end, and registration opens. */
    static Activity launcher() throws ClassNotFoundException {
        Activity screen = AppHost.launch(SplashActivity.class);
        AppHost.finishVideos(screen);
        screen = AppHost.follow(screen, 5000);
        AppHost.finishVideos(screen);
        return AppHost.next(screen);
    }
}
