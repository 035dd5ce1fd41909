package com.midenix.peanut.dynamics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.alibaba.fastjson.JSONObject;
import com.duanqu.qupaicustomuidemo.MoreMusicActivity;
import com.duanqu.qupaicustomuidemo.editor.EditorActivity;
import com.duanqu.qupaicustomuidemo.photocompose.render.PhotoProgressActivity;
import com.midenix.peanut.AppHost;
import com.midenix.peanut.R;
import com.midenix.peanut.view.activityimpl.AttentActivity;
import com.midenix.peanut.view.activityimpl.RecordVideoActivity;
import com.midenix.peanut.view.activityimpl.ReleaseActivity;
import com.midenix.peanut.view.activityimpl.SendMultiMediaActivity;
import com.midenix.peanut.view.activityimpl.SetCoverActivity;
import com.midenix.peanut.view.activityimpl.TopicChooseActivity;
import com.midenix.peanut.view.activityimpl.VideoCertGetRedPackActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

import example.api.ApiServer;

/**
 * Recording videos with the qupai stand-in: video dynamics and their covers, topic videos' music,
 * a topic video through its draft, video certification.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoTest {

    @Rule
    public final TestRule phone = AppHost.phone();

    /** Opens the topic's video recorder, once the app has set up its video session (10 s after it starts). */
    private static Activity joinTopic(Activity home, String topic) throws Exception {
        AppHost.settle(10000);
        return Phone.joinTopic(home, topic);
    }

    /** Records a clip of the given length with the capture button: tap, wait, tap (a tap itself lets 1.6 s pass). */
    private static void recordClip(Activity recorder, long millis) {
        AppHost.settle(600);
        AppHost.tap(recorder.findViewById(R.id.imageView_capture));
        AppHost.settle(Math.max(0, millis - 1600));
        AppHost.tap(recorder, R.id.imageView_capture);
    }

    /** Records a clip in the recorder and renders it through the editor. */
    private static void recordAndRender(Activity recorder) throws Exception {
        recordClip(recorder, 4000);
        Activity editor = AppHost.open(recorder, R.id.imageView_nextBtn);
        assertEquals(EditorActivity.class, editor.getClass());
        AppHost.tap("下一步");
        AppHost.settle(1500);
    }

    /**
     * A video recorded for a video topic, edited, rendered and published as a
     * dynamic, its cover the frame picked among its frames. A recording under the 3 s minimum
     * doesn't open the editor; a clip can be deleted.
     */
    @Test
    public void publishVideoDynamic() throws Exception {
        long amy = AppHost.user(1, "Amy");
        long topic = ApiServer.state().addTopic("跳个舞", "", 1);
        Activity release = joinTopic(AppHost.logIn(amy), "跳个舞");
        assertEquals(ReleaseActivity.class, release.getClass());
        recordClip(release, 1000);
        AppHost.tap(release, R.id.imageView_nextBtn);
        assertNull(AppHost.nextScreen(release, 300));
        AppHost.tap(release, R.id.ImageView_clipCanceller);
        AppHost.tap(release, R.id.ImageView_clipCanceller);
        assertNull(AppHost.find(R.id.imageView_nextBtn));
        recordAndRender(release);
        Activity send = AppHost.next(release);
        assertEquals(SendMultiMediaActivity.class, send.getClass());
        AppHost.type(send, R.id.dynamic_text, "周末跳舞");

        AppHost.tap(send.findViewById(R.id.frame_set));
        Intent request = AppHost.requested(send);
        Activity cover = AppHost.launch(SetCoverActivity.class, request);
        // The finger goes down at the right end of the frames: the last frame is picked.
        Rect frames = new Rect();
        cover.findViewById(R.id.frame_layout).getGlobalVisibleRect(frames);
        AppHost.touch(cover.getWindow().getDecorView(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, frames.right - 1, frames.top + 10);
        AppHost.tap(cover, R.id.done_botton);
        Intent picked = Shadows.shadowOf(cover).getResultIntent();
        AppHost.answer(send, request, Shadows.shadowOf(cover).getResultCode(), picked);

        AppHost.tap(send, R.id.send_new);
        AppHost.settle(1500);
        List<JSONObject> mine = ApiServer.state().dynamicsOf(amy);
        assertEquals(1, mine.size());
        assertEquals(1, mine.get(0).getIntValue("type"));
        assertEquals("周末跳舞", mine.get(0).getString("content"));
        assertEquals(topic, mine.get(0).getLongValue("topicId"));
        assertTrue(mine.get(0).getJSONObject("extra").getIntValue("time") >= 3);
        String frame = mine.get(0).getJSONObject("extra").getString("firstFramePath");
        String path = picked.getStringExtra("KEY_PATH");
        assertTrue(frame + " " + path, frame.endsWith(new File(path).getName()));
    }

    /**
     * A video recorded from the "+" of the fans page (reached from the day's second login,
     * see account's LogInTest) is kept as a draft; it goes only to a chosen topic (one opened
     * while she writes shows too), and the page closes at once while it uploads.
     */
    @Test
    public void publishTopicVideoDraft() throws Exception {
        long amy = AppHost.user(1, "Amy");
        ApiServer.state().addTopic("秀才艺", "", 1);
        AppHost.logIn(amy);
        AppHost.settle(10000);
        Activity fans = AppHost.launch(AttentActivity.class);
        Activity release = AppHost.open(fans, R.id.add);
        assertEquals(ReleaseActivity.class, release.getClass());
        recordAndRender(release);
        Activity send = AppHost.next(release);
        assertEquals(SendMultiMediaActivity.class, send.getClass());
        AppHost.tap(send, R.id.send_new);
        assertEquals("请选择话题", ShadowToast.getTextOfLatestToast());

        AppHost.tap(send.findViewById(R.id.join_topic));
        Intent request = AppHost.requested(send);
        Activity choose = AppHost.launch(TopicChooseActivity.class, request);
        AppHost.until(() -> AppHost.shows("秀才艺"));
        choose.finish();
        long topic = ApiServer.state().addTopic("唱情歌", "", 1);
        AppHost.tap(send.findViewById(R.id.join_topic));
        request = AppHost.requested(send);
        choose = AppHost.launch(TopicChooseActivity.class, request);
        AppHost.until(() -> AppHost.shows("唱情歌"));
        AppHost.tap("唱情歌");
        AppHost.answer(send, request, Shadows.shadowOf(choose).getResultCode(), Shadows.shadowOf(choose).getResultIntent());
        AppHost.type(send, R.id.video_des, "我会唱歌");
        AppHost.tap(send, R.id.send_new);
        assertTrue(send.isFinishing() && release.isFinishing());
        AppHost.sees("发布话题成功");
        List<JSONObject> mine = ApiServer.state().dynamicsOf(amy);
        assertEquals(1, mine.size());
        assertEquals(1, mine.get(0).getIntValue("type"));
        assertEquals("我会唱歌", mine.get(0).getString("content"));
        assertEquals(topic, mine.get(0).getLongValue("topicId"));
    }

    /** From the red-pack banner of a woman's feed, a face video certifies her and wins the red pack. */
    @Test
    public void videoCertification() throws Exception {
        long amy = AppHost.user(1, "Amy");
        Activity home = AppHost.logIn(amy);
        AppHost.settle(10000);
        AppHost.tap(home, R.id.tab_dynamic);
        AppHost.tap("视频认证领红包");
        Activity promo = AppHost.next(home);
        assertEquals(VideoCertGetRedPackActivity.class, promo.getClass());
        Activity recorder = AppHost.open(promo, R.id.img_btn);
        assertEquals(RecordVideoActivity.class, recorder.getClass());
        assertTrue(AppHost.shows("请对准人脸后再拍摄哦"));
        assertFalse(AppHost.shows("照片电影"));
        recordAndRender(recorder);
        AppHost.sees("视频认证已提交，请耐心等待");
        assertTrue(recorder.isFinishing());
        assertEquals(50, ApiServer.state().account(amy).points);
        assertFalse(AppHost.shows("视频认证领红包"));

        promo = AppHost.launch(VideoCertGetRedPackActivity.class);
        AppHost.settle(1000);
        assertTrue(AppHost.screen(promo), AppHost.shows("\"Amy\"赢取"));
    }

    /**
     * A photo film of three photos, made from the "照片电影" of a video topic's recorder: left before
     * its render reports, it opens nothing; rendered, it goes on to the send page.
     */
    @Test
    public void photoFilm() throws Exception {
        long amy = AppHost.user(1, "Amy");
        ApiServer.state().addTopic("晒旅行", "", 1);
        Activity release = joinTopic(AppHost.logIn(amy), "晒旅行");
        AppHost.tap("照片电影");
        for (int i = 0; i < 3; i++) {
            AppHost.takePhoto(release);
        }
        AppHost.tap("完成3/10");
        // The progress screen opens and is left with back before the app gets to run anything
        // more, so before the render's report (the stand-in renders in a moment).
        Intent film = AppHost.nextScreen(release, 0);
        ActivityController<PhotoProgressActivity> progress = Robolectric.buildActivity(PhotoProgressActivity.class, film)
                .create().start().resume();
        progress.get().onBackPressed();
        progress.pause().stop().destroy();
        assertNull(AppHost.nextScreen(release, 1500));

        AppHost.tap("完成3/10");
        Activity rendering = AppHost.next(release);
        assertEquals(PhotoProgressActivity.class, rendering.getClass());
        assertEquals(SendMultiMediaActivity.class, AppHost.next(release).getClass());
        assertTrue(rendering.isFinishing());
    }

    /** A track of the server's catalogue, downloaded from the editor's "more music", joins the editor's music. */
    @Test
    public void downloadMoreMusic() throws Exception {
        long amy = AppHost.user(1, "Amy");
        ApiServer.state().addTopic("唱跳", "", 1);
        ApiServer.state().addMusic("夏日海风", new byte[2048]);
        Activity release = joinTopic(AppHost.logIn(amy), "唱跳");
        recordClip(release, 4000);
        Activity editor = AppHost.open(release, R.id.imageView_nextBtn);
        assertFalse(AppHost.shows("夏日海风"));
        AppHost.tap("更多音乐");
        Activity more = AppHost.next(editor);
        assertEquals(MoreMusicActivity.class, more.getClass());
        assertTrue(AppHost.shows("夏日海风"));
        AppHost.tap("下载");
        AppHost.settle(500);
        assertTrue(AppHost.screen(more), AppHost.shows("已下载"));
        assertTrue(AppHost.screen(editor).contains("夏日海风"));
    }
}
