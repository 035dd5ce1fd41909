package com.midenix.peanut.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.midenix.peanut.AppHost;
import com.midenix.peanut.R;
import com.midenix.peanut.view.activityimpl.PayInterceptH5Activity;
import com.midenix.peanut.view.activityimpl.ReleaseActivity;
import com.midenix.peanut.view.activityimpl.SpaceLevel2Activity;
import com.midenix.peanut.view.activityimpl.WithDrawActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import example.api.ApiServer;

/** The Me tab: its counters, the wallet row, the avatar and the certifications page. */
@RunWith(RobolectricTestRunner.class)
public class SpaceMeTest {

    static {
        AppHost.startServer();
    }

    @Test
    public void meTabShowsNameBalanceAndNewFollowers() throws Exception {
        String phone = SpaceHost.phone();
        long me = ApiServer.state().register(phone, "secret", 0, "Tom");
        ApiServer.state().credit(me, 30);
        SpaceHost.as(SpaceHost.user(1, "Fay"), "/relationship/follow.gg", "followerId", me);
        Activity home = SpaceHost.meTab(AppHost.logIn(phone, "secret"));
        assertEquals("Tom", ((TextView) home.findViewById(R.id.user_name)).getText().toString());
        assertEquals("余额：30", ((TextView) home.findViewById(R.id.tv_balance)).getText().toString());
        assertEquals("+1", ((TextView) home.findViewById(R.id.follow_count)).getText().toString());
    }

    /** The wallet row recharges for sex 0 and opens the wallet for sex 1. */
    @Test
    public void walletRowRechargesOrOpensTheWallet() throws Exception {
        Activity home = SpaceHost.meTab(SpaceHost.logIn(0, "Tom"));
        assertEquals(PayInterceptH5Activity.class.getName(), SpaceHost.open(home, R.id.middle_one).getClass().getName());
        home = SpaceHost.meTab(SpaceHost.logIn(1, "Mia"));
        assertEquals("我的钱包", ((TextView) home.findViewById(R.id.middle_one_text)).getText().toString());
        home.findViewById(R.id.middle_one).performClick();
        Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WithDrawActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void avatarIsShownAndReplaced() throws Exception {
        Activity home = SpaceHost.meTab(SpaceHost.logIn(0, "Tom"));
        Activity preview = SpaceHost.open(home, R.id.user_icon);
        preview.findViewById(R.id.upload_portrait).performClick();
        Intent release = Shadows.shadowOf(preview).getNextStartedActivity();
        assertEquals(ReleaseActivity.class.getName(), release.getComponent().getClassName());
        java.io.File photo = new java.io.File(preview.getCacheDir(), "me.png");
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(40, 40, android.graphics.Bitmap.Config.ARGB_8888);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        // The picker answers with the chosen photo.
        com.midenix.peanut.util.Constants.mSelectedImage.clear();
        com.midenix.peanut.util.Constants.mSelectedImage.add(photo.getPath());
        Shadows.shadowOf(preview).receiveResult(release, 1, null);
        // The crop screen answers with the cropped photo, which is uploaded as the new avatar.
        Intent crop = Shadows.shadowOf(preview).getNextStartedActivity();
        Shadows.shadowOf(preview).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("KEY_CROP_IMAGE", photo.getPath()));
        AppHost.settle(2000);
        String icon = SpaceHost.as(SpaceHost.myId(), "/user/getUserBigIcon.gg", "isMe", 1);
        assertTrue(icon, icon.contains("/me.png"));
        assertEquals(4356, Shadows.shadowOf(preview).getResultCode());
    }

    @Test
    public void certificationsPageListsWeChatAndVideo() throws Exception {
        Activity home = SpaceHost.meTab(SpaceHost.logIn(0, "Tom"));
        Activity marks = SpaceHost.open(home, R.id.approve_layout);
        assertEquals(SpaceLevel2Activity.class, marks.getClass());
        String shown = AppHost.screen(marks);
        assertTrue(shown, shown.contains("微信认证") && shown.contains("视频认证"));
    }
}
