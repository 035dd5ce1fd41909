package com.midenix.peanut.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.midenix.peanut.AppHost;
import com.midenix.peanut.R;
import com.midenix.peanut.date.DateMyHistoryActivity;
import com.midenix.peanut.date.activity.DateSendDiaryActivity;
import com.midenix.peanut.util.Constants;
import com.midenix.peanut.view.activityimpl.SendMultiMediaActivity;
import com.midenix.peanut.view.activityimpl.SetCoverActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

import example.api.ApiServer;

/** The recommended dynamics feed, a date diary and a video's cover frame. */
@RunWith(RobolectricTestRunner.class)
public class Home2MediaTest {

    static {
        AppHost.startServer();
    }

    @After
    public void logOut() {
        HomeUi.logOut();
    }

    /** Job 9: another user's photo dynamic shows in the feed, and a like reaches it. */
    @Test
    public void feedShowsADynamicAndTakesALike() throws Exception {
        long amy = SpaceHost.user(1, "Amy");
        SpaceHost.as(amy, "/dynamic/putDynamic.gg", "type", 2, "contentDesc", "海边日落",
                "media", "[\"http://image.static.example/p/1.jpg\"]");
        Activity home = SpaceHost.logIn(0, "Tom");
        HomeUi.tap(home.findViewById(R.id.tab_dynamic));
        View card = (View) HomeUi.text(home, "海边日落").getParent();
        while (card.findViewById(R.id.like_img_layout) == null) {
            card = (View) card.getParent();
        }
        assertTrue(SpaceHost.texts(card), SpaceHost.texts(card).contains("Amy"));
        HomeUi.tap(card.findViewById(R.id.like_img_layout));
        assertEquals("1", ((TextView) card.findViewById(R.id.like)).getText().toString());
        List<JSONObject> dynamics = ApiServer.state().dynamicsOf(amy);
        assertTrue(dynamics.get(0).getJSONArray("likes").contains(SpaceHost.myId()));
    }

    /** Job 19: she writes a diary with a photo about her date; my dates show it. */
    @Test
    public void diaryAboutMyDateIsSentAndShown() throws Exception {
        SpaceHost.user(0, "Dan");
        String phone = SpaceHost.phone();
        long her = ApiServer.state().register(phone, "secret", 1, "Dora");
        SpaceHost.as(her, "/plugin/beautifulDate/sendDate.gg", "type", 0, "description", "一起看电影",
                "dateType", "看电影", "time", "周六晚上", "question", "你喜欢什么？", "fens", 0);
        Activity home = HomeUi.logIn(phone, "secret");
        HomeUi.tap(home.findViewById(R.id.tab_discover));
        Activity dates = HomeUi.open(home, home.findViewById(R.id.beautiful_date_enter_layout));
        Activity mine = HomeUi.open(dates, dates.findViewById(R.id.navi_right_btn));
        assertEquals(DateMyHistoryActivity.class, mine.getClass());
        Activity diary = HomeUi.open(mine, HomeUi.shown(mine.getWindow().getDecorView(), R.id.date_diary_write));
        assertEquals(DateSendDiaryActivity.class, diary.getClass());
        ((EditText) diary.findViewById(R.id.diary_date_description)).setText("电影很好看");
        ((EditText) diary.findViewById(R.id.diary_question_edit)).setText("下次再约");
        diary.findViewById(R.id.invitation_media_picture_layout).performClick();
        ShadowActivity.IntentForResult pick = Shadows.shadowOf(diary).getNextStartedActivityForResult();
        Constants.mSelectedImage.clear();
        Constants.mSelectedImage.add(Home2Host.picture(diary, "diary.png").getPath());
        Shadows.shadowOf(diary).receiveResult(pick.intent, Activity.RESULT_OK, null);
        HomeUi.tap(diary.findViewById(R.id.diary_send));
        assertTrue(diary.isFinishing());
        Shadows.shadowOf(mine).receiveResult(Shadows.shadowOf(mine).getNextStartedActivityForResult().intent,
                Shadows.shadowOf(diary).getResultCode(), null);
        AppHost.settle(1500);
        String shown = SpaceHost.as(her, "/plugin/beautifulDate/getMyBeautifulDateHistory.gg");
        assertTrue(shown, shown.contains("电影很好看") && shown.contains("diary.png"));
        HomeUi.tap(HomeUi.text(mine, "查看约会日记"));
        assertTrue(AppHost.screen(mine), AppHost.screen(mine).contains("电影很好看"));
    }

    /** Job 30: the cover picked among the video's frames is the cover of the published dynamic. */
    @Test
    public void pickedFrameIsTheVideoCover() throws Exception {
        String phone = SpaceHost.phone();
        long amy = ApiServer.state().register(phone, "secret", 1, "Amy");
        ApiServer.state().addTopic("跳个舞", "", 1);
        Activity home = HomeUi.logIn(phone, "secret");
        // The app sets up its video session 10 s after it starts.
        AppHost.settle(10000);
        HomeUi.tap(home.findViewById(R.id.tab_dynamic));
        HomeUi.tap(HomeUi.text(home, "话题"));
        View row = (View) HomeUi.text(home, "跳个舞").getParent();
        Activity recorder = HomeUi.open(home, row.findViewById(R.id.action));
        AppHost.settle(600);
        recorder.findViewById(R.id.imageView_capture).performClick();
        AppHost.settle(4000);
        recorder.findViewById(R.id.imageView_capture).performClick();
        AppHost.settle(500);
        Activity editor = HomeUi.open(recorder, recorder.findViewById(R.id.imageView_nextBtn));
        HomeUi.tap(HomeUi.text(editor, "下一步"));
        AppHost.settle(3000);
        Activity send = AppHost.follow(recorder, 3000);
        AppHost.settle(1000);
        assertEquals(SendMultiMediaActivity.class, send.getClass());

        send.findViewById(R.id.frame_set).performClick();
        ShadowActivity.IntentForResult request = Shadows.shadowOf(send).getNextStartedActivityForResult();
        Activity cover = AppHost.launch(SetCoverActivity.class, request.intent);
        AppHost.settle(500);
        // The finger goes down at the right end of the frames: the last frame is picked.
        View frames = cover.findViewById(R.id.frame_layout);
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, frames.getWidth() - 1, 10, 0);
        frames.dispatchTouchEvent(down);
        cover.findViewById(R.id.done_botton).performClick();
        AppHost.settle(1500);
        Intent picked = Shadows.shadowOf(cover).getResultIntent();
        String path = picked.getStringExtra("KEY_PATH");
        Shadows.shadowOf(send).receiveResult(request.intent, Shadows.shadowOf(cover).getResultCode(), picked);
        AppHost.settle(500);
        HomeUi.tap(HomeUi.text(send, "发布"));
        AppHost.settle(3000);
        List<JSONObject> mine = ApiServer.state().dynamicsOf(amy);
        String frame = mine.get(0).getJSONObject("extra").getString("firstFramePath");
        assertTrue(frame + " " + path, frame.endsWith(new java.io.File(path).getName()));
    }
}
