package com.midenix.peanut.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.TextView;

import com.duanqu.qupaicustomuidemo.utils.Constant;
import com.midenix.peanut.AppHost;
import com.midenix.peanut.R;
import com.midenix.peanut.application.MyApplication;
import com.midenix.peanut.view.activityimpl.LogInActivity;
import com.midenix.peanut.view.activityimpl.UpgradeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import example.api.ApiServer;

/** The start of the process with its delayed work, and the upgrade that work lets the server offer. */
@RunWith(RobolectricTestRunner.class)
public class StartUpTest {

    @Rule
    public final TestRule phone = AppHost.phone();

    @Test
    public void delayedStartUpBuildsTheVideoSessionAndTheLicenceIsRefused() {
        AppHost.settle(9000);
        assertNull(MyApplication.getInstance().getVideoSessionClient());
        AppHost.settle(1500);
        assertNotNull(MyApplication.getInstance().getVideoSessionClient().getAssetRepository());
        // The licence stand-in refuses: no access token for the video SDK.
        assertNull(Constant.accessToken);
    }

    @Test
    public void forcedUpgradeIsOfferedAfterLogInAndCannotBeDismissed() throws Exception {
        ApiServer.state().register("13800000401", "up401", 0, "阿斌");
        ApiServer.state().publishRelease("2099010100", "修复了一些问题", "http://download.example/peanut.apk", true);
        // The interceptor that asks for upgrades joins 10 s after the start.
        AppHost.settle(10500);
        Activity login = AppHost.launch(LogInActivity.class);
        AppHost.type(login, R.id.log_in_et_phone, "13800000401");
        AppHost.type(login, R.id.log_in_et_pwd, "up401");
        AppHost.tap(login, R.id.log_in);
        // Home opens too; the upgrade comes over whatever is in front.
        Activity upgrade = Phone.opens(login, UpgradeActivity.class);
        assertEquals("修复了一些问题", ((TextView) upgrade.findViewById(R.id.umeng_update_content)).getText().toString());
        assertFalse(upgrade.findViewById(R.id.umeng_update_id_cancel).isShown());
        upgrade.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(upgrade.isFinishing());
        AppHost.tap(upgrade, R.id.umeng_update_id_ok);
        Intent browser = Shadows.shadowOf(upgrade).getNextStartedActivity();
        assertEquals("http://download.example/peanut.apk", browser.getDataString());
        // The whole app closes for the download.
        for (Activity open : MyApplication.getInstance().getActivitys()) {
            assertTrue(open.isFinishing());
        }
    }
}
