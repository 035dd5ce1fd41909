package com.midenix.peanut.dynamics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.duanqu.qupaicustomuidemo.MoreMusicActivity;
import com.duanqu.qupaicustomuidemo.editor.EditorActivity;
import com.midenix.peanut.AppHost;
import com.midenix.peanut.R;
import com.midenix.peanut.view.activityimpl.RecordVideoActivity;
import com.midenix.peanut.view.activityimpl.ReleaseActivity;
import com.midenix.peanut.view.activityimpl.SendMultiMediaActivity;
import com.midenix.peanut.view.activityimpl.VideoCertGetRedPackActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import example.api.ApiServer;

/** Recording videos with the qupai stand-in: video dynamics, topic videos and drafts, video certification. */
@RunWith(RobolectricTestRunner.class)
public class VideoTest {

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

    /** Opens the topic's video recorder, once the app has set up its video session (10 s after it starts). */
    private static Activity joinTopic(Activity home, String topic) throws Exception {
        AppHost.settle(10000);
        return Phone.joinTopic(home, topic);
    }

    /** Records a clip of the given length with the capture button: tap, wait, tap. */
    private static void recordClip(Activity recorder, long millis) {
        AppHost.settle(600);
        Phone.tap(recorder, R.id.imageView_capture);
        AppHost.settle(millis);
        Phone.tap(recorder, R.id.imageView_capture);
    }

    /**
     * Job 11: a video recorded for a video topic, edited, rendered and published as a dynamic.
     * A recording under the 3 s minimum doesn't open the editor; a clip can be deleted.
     */
    @Test
    public void publishVideoDynamic() throws Exception {
        String amy = Phone.number();
        long amyId = Phone.user(amy, 1, "Amy");
        long topic = ApiServer.state().addTopic("跳个舞", "", 1);
        Activity release = joinTopic(Phone.logIn(amy), "跳个舞");
        assertEquals(ReleaseActivity.class, release.getClass());
        recordClip(release, 1000);
        Phone.tap(release, R.id.imageView_nextBtn);
        assertEquals(null, AppHost.nextScreen(release, 300));
        Phone.tap(release, R.id.ImageView_clipCanceller);
        Phone.tap(release, R.id.ImageView_clipCanceller);
        assertEquals(null, Phone.byId(release, R.id.imageView_nextBtn));
        recordAndRender(release);
        Activity send = AppHost.follow(release, 3000);
        assertEquals(SendMultiMediaActivity.class, send.getClass());
        AppHost.settle(1000);
        ((EditText) send.findViewById(R.id.dynamic_text)).setText("周末跳舞");
        Phone.tap(send, "发布");
        AppHost.settle(3000);
        List<JSONObject> mine = ApiServer.state().dynamicsOf(amyId);
        assertEquals(1, mine.size());
        assertEquals(1, mine.get(0).getIntValue("type"));
        assertEquals("周末跳舞", mine.get(0).getString("content"));
        assertEquals(topic, mine.get(0).getLongValue("topicId"));
        assertTrue(mine.get(0).getJSONObject("extra").getIntValue("time") >= 3);
    }

    /** Records a clip in the recorder and renders it through the editor. */
    private static void recordAndRender(Activity recorder) throws Exception {
        recordClip(recorder, 4000);
        Phone.tap(recorder, R.id.imageView_nextBtn);
        Activity editor = AppHost.follow(recorder, 1000);
        assertEquals(EditorActivity.class, editor.getClass());
        AppHost.settle(500);
        Phone.tap(editor, "下一步");
        AppHost.settle(3000);
    }

    /** Job 18: from the red-pack banner of a woman's feed, a face video certifies her and wins the red pack. */
    @Test
    public void videoCertification() throws Exception {
        String amy = Phone.number();
        long amyId = Phone.user(amy, 1, "Amy");
        Activity home = Phone.logIn(amy);
        AppHost.settle(10000);
        Phone.tap(home, R.id.tab_dynamic);
        AppHost.settle(1500);
        Phone.tap(home, "视频认证领红包");
        Activity promo = AppHost.follow(home, 1000);
        AppHost.settle(1000);
        assertEquals(VideoCertGetRedPackActivity.class, promo.getClass());
        Phone.tap(promo, R.id.img_btn);
        Activity recorder = AppHost.follow(promo, 1000);
        assertEquals(RecordVideoActivity.class, recorder.getClass());
        AppHost.settle(500);
        assertTrue(Phone.shows(recorder, "请对准人脸后再拍摄哦"));
        assertFalse(Phone.shows(recorder, "照片电影"));
        recordAndRender(recorder);
        assertEquals("视频认证已提交，请耐心等待", ShadowToast.getTextOfLatestToast());
        assertTrue(recorder.isFinishing());
        assertEquals(50, ApiServer.state().account(amyId).points);
        assertFalse(Phone.shows(home, "视频认证领红包"));

        promo = AppHost.launch(VideoCertGetRedPackActivity.class);
        AppHost.settle(1000);
        assertTrue(AppHost.screen(promo), Phone.shows(promo, "\"Amy\"赢取"));
    }

    /** Job 25: a track of the server's catalogue, downloaded from the editor's "more music", joins the editor's music. */
    @Test
    public void downloadMoreMusic() throws Exception {
        String amy = Phone.number();
        Phone.user(amy, 1, "Amy");
        ApiServer.state().addTopic("唱跳", "", 1);
        ApiServer.state().addMusic("夏日海风", new byte[2048]);
        Activity release = joinTopic(Phone.logIn(amy), "唱跳");
        recordClip(release, 4000);
        Phone.tap(release, R.id.imageView_nextBtn);
        Activity editor = AppHost.follow(release, 1000);
        AppHost.settle(500);
        assertFalse(Phone.shows(editor, "夏日海风"));
        Phone.tap(editor, "更多音乐");
        Activity more = AppHost.follow(editor, 1000);
        assertEquals(MoreMusicActivity.class, more.getClass());
        AppHost.settle(1000);
        assertTrue(Phone.shows(more, "夏日海风"));
        Phone.tap(more, "下载");
        AppHost.settle(2000);
        assertTrue(AppHost.screen(more), Phone.shows(more, "已下载"));
        assertTrue(Phone.shows(editor, "夏日海风"));
    }
}
