package com.midenix.peanut.dynamics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.midenix.peanut.AppHost;
import com.midenix.peanut.R;
import com.midenix.peanut.view.activityimpl.DynamicPublishPhoto;
import com.midenix.peanut.view.activityimpl.SendMultiMediaActivity;
import com.midenix.peanut.view.activityimpl.SoundRecordActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import example.api.ApiServer;

/** Publishing dynamics: photos, gift photos, voice; mood labels and notes. */
@RunWith(RobolectricTestRunner.class)
public class PublishTest {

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


    /** Job 9: a photo taken with the camera, published to a photo topic with a text. */
    @Test
    public void publishPhotoDynamic() throws Exception {
        String amy = Phone.number();
        long amyId = Phone.user(amy, 1, "Amy");
        long topic = ApiServer.state().addTopic("晒自拍", "今天的你", 2);
        Activity pick = Phone.joinTopic(Phone.logIn(amy), "晒自拍");
        assertEquals(DynamicPublishPhoto.class, pick.getClass());
        AppHost.settle(1000);
        Phone.takePhoto(pick, "selfie.png");
        Phone.tap(pick, "完成1/9");
        Activity send = AppHost.follow(pick, 1000);
        assertEquals(SendMultiMediaActivity.class, send.getClass());
        AppHost.settle(1000);
        ((EditText) send.findViewById(R.id.dynamic_text)).setText("新发型");
        Phone.tap(send, "发布");
        AppHost.settle(2000);
        List<JSONObject> mine = ApiServer.state().dynamicsOf(amyId);
        assertEquals(1, mine.size());
        assertEquals(2, mine.get(0).getIntValue("type"));
        assertEquals("新发型", mine.get(0).getString("content"));
        assertEquals(topic, mine.get(0).getLongValue("topicId"));
        assertTrue(send.isFinishing() && pick.isFinishing());
    }

    /** Presses the hold-to-record button for the given time (app and wall time) and lets it go. */
    private static void record(Activity screen, long millis) {
        View button = Phone.byId(screen, R.id.action);
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        AppHost.settle(millis);
        // the recorder judges the length by the wall clock
        Phone.sleep(millis);
        button.dispatchTouchEvent(MotionEvent.obtain(0, millis, MotionEvent.ACTION_UP, 1, 1, 0));
        AppHost.settle(300);
    }

    /** Job 10: a voice recorded for a voice topic; too short a press is refused; saved and published. */
    @Test
    public void publishVoiceDynamic() throws Exception {
        String amy = Phone.number();
        long amyId = Phone.user(amy, 1, "Amy");
        long topic = ApiServer.state().addTopic("唱首歌", "", 3);
        Activity recorder = Phone.joinTopic(Phone.logIn(amy), "唱首歌");
        assertEquals(SoundRecordActivity.class, recorder.getClass());
        AppHost.settle(500);
        record(recorder, 500);
        assertEquals("时间太短", ShadowToast.getTextOfLatestToast());
        assertEquals(null, Phone.byId(recorder, R.id.save));
        record(recorder, 3000);
        Phone.tap(recorder, "保存");
        AppHost.settle(1000);
        Activity send = AppHost.follow(recorder, 1000);
        assertEquals(SendMultiMediaActivity.class, send.getClass());
        AppHost.settle(1000);
        ((EditText) send.findViewById(R.id.dynamic_text)).setText("听我唱");
        Phone.tap(send, "发布");
        AppHost.settle(2000);
        List<JSONObject> mine = ApiServer.state().dynamicsOf(amyId);
        assertEquals(1, mine.size());
        assertEquals(3, mine.get(0).getIntValue("type"));
        assertEquals("听我唱", mine.get(0).getString("content"));
        assertEquals(topic, mine.get(0).getLongValue("topicId"));
        assertTrue(mine.get(0).getJSONObject("extra").getIntValue("time") >= 3);
        assertTrue(recorder.isFinishing());
    }
}
