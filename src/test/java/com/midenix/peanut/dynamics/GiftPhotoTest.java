package com.midenix.peanut.dynamics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.midenix.peanut.AppHost;
import com.midenix.peanut.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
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

    static {
        AppHost.startServer();
    }

    @Before
    public void track() {
        Phone.track();
    }

    @After
    public void close() {
        Phone.closeAll();
    }

    /** Job 9's gift photo, from my dynamics: published as a locked photo; a second the same day is refused. */
    @Test
    public void giftPhotoOncePerDay() throws Exception {
        String amy = Phone.number();
        long amyId = Phone.user(amy, 1, "Amy");
        ApiServer.state().addTopic("约会", "", 2);
        Activity home = Phone.logIn(amy);
        Phone.tap(home, R.id.tab_my);
        AppHost.settle(1000);
        Phone.tap(home, R.id.middle_three);
        Activity mine = AppHost.follow(home, 1000);
        AppHost.settle(1000);
        Phone.tap(mine, R.id.btn_publish);
        AppHost.settle(1000);
        Phone.tap(mine, R.id.send_pic);
        Activity pick = AppHost.follow(mine, 1000);
        AppHost.settle(1000);
        assertTrue(Phone.shows(pick, "请选择上传1张照片"));
        Phone.takePhoto(pick, "gift.png");
        Phone.tap(pick, "完成1/1");
        Activity send = AppHost.follow(pick, 1000);
        AppHost.settle(1000);
        ((EditText) send.findViewById(R.id.dynamic_text)).setText("送礼物才能看");
        Phone.tap(send, "发布");
        AppHost.settle(2000);
        List<JSONObject> mine2 = ApiServer.state().dynamicsOf(amyId);
        assertEquals(1, mine2.size());
        assertEquals(8, mine2.get(0).getIntValue("type"));

        Phone.tap(mine, R.id.btn_publish);
        AppHost.settle(1000);
        Phone.tap(mine, R.id.send_pic);
        assertEquals(null, AppHost.nextScreen(mine, 500));
        assertEquals(mine.getString(R.string.publish_gift_photo_tips), ShadowToast.getTextOfLatestToast());
    }
}
