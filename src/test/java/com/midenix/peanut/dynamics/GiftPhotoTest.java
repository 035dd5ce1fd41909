package com.midenix.peanut.dynamics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.midenix.peanut.AppHost;
import com.midenix.peanut.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import example.api.ApiServer;

/**
 * Publishing a gift photo. A class of its own: the photo it uploads is real, and other women
 * would see it locked, blurred by a transformation that Robolectric's bitmaps can't run.
 */
@RunWith(RobolectricTestRunner.class)
public class GiftPhotoTest {

    @Rule
    public final TestRule phone = AppHost.phone();

    /** The gift photo, from my dynamics: published as a locked photo; a second the same day is refused. */
    @Test
    public void giftPhotoOncePerDay() throws Exception {
        long amy = AppHost.user(1, "Amy");
        ApiServer.state().addTopic("约会", "", 2);
        Activity home = AppHost.logIn(amy);
        AppHost.tap(home, R.id.tab_my);
        Activity mine = AppHost.open(home, R.id.middle_three);
        AppHost.tap(mine, R.id.btn_publish);
        Activity pick = AppHost.open(mine, R.id.send_pic);
        assertTrue(AppHost.shows("请选择上传1张照片"));
        AppHost.takePhoto(pick);
        AppHost.tap("完成1/1");
        Activity send = AppHost.next(pick);
        AppHost.type(send, R.id.dynamic_text, "送礼物才能看");
        AppHost.tap(send, R.id.send_new);
        AppHost.settle(500);
        List<JSONObject> published = ApiServer.state().dynamicsOf(amy);
        assertEquals(1, published.size());
        assertEquals(8, published.get(0).getIntValue("type"));

        AppHost.tap(mine, R.id.btn_publish);
        AppHost.tap(mine, R.id.send_pic);
        assertNull(AppHost.nextScreen(mine, 500));
        assertEquals(mine.getString(R.string.publish_gift_photo_tips), ShadowToast.getTextOfLatestToast());
    }
}
