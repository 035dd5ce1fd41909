package com.midenix.peanut.dynamics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalmerel.download.DownloadManager;
import com.midenix.peanut.AppHost;
import com.midenix.peanut.R;
import com.midenix.peanut.view.activityimpl.BrowsePictureActivity;
import com.midenix.peanut.view.activityimpl.DynamicDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import example.api.ApiServer;

/** The dynamics feed, a dynamic's detail, the author's other dynamics and pictures, my dynamics. */
@RunWith(RobolectricTestRunner.class)
public class FeedTest {

    @Rule
    public final TestRule phone = AppHost.phone();

    private static final String PIC = "http://image.static.example/";

    /** Opens the dynamics tab of home and the detail of the dynamic showing the text. */
    private static Activity detail(Activity home, String text) throws Exception {
        AppHost.tap(home, R.id.tab_dynamic);
        AppHost.tap(text);
        Activity detail = AppHost.next(home);
        assertEquals(DynamicDetailActivity.class, detail.getClass());
        return detail;
    }

    private static List<Object> likes(long user, int index) {
        return ApiServer.state().dynamicsOf(user).get(index).getJSONArray("likes");
    }

    /** The feed shows a woman's dynamics; a like from the feed and from a detail reach her. */
    @Test
    public void feedAndDetailLike() throws Exception {
        long amy = AppHost.user(1, "Amy");
        long tom = AppHost.user(0, "Tom");
        ApiServer.state().postDynamic(amy, 2, "海边的日落", 0, PIC + "a.jpg");
        ApiServer.state().postDynamic(amy, 2, "山顶的云", 0, PIC + "b.jpg");
        Activity home = AppHost.logIn(tom);
        AppHost.tap(home, R.id.tab_dynamic);
        View card = (View) AppHost.text("海边的日落").getParent();
        while (card.findViewById(R.id.like_img_layout) == null) {
            card = (View) card.getParent();
        }
        assertTrue(AppHost.texts(card), AppHost.texts(card).contains("Amy"));
        AppHost.tap(card.findViewById(R.id.like_img_layout));
        assertEquals("1", ((TextView) card.findViewById(R.id.like)).getText().toString());
        AppHost.until(() -> likes(amy, 0).contains(tom));

        Activity detail = detail(home, "山顶的云");
        assertTrue(AppHost.screen(detail).contains("Amy"));
        AppHost.tap(detail, R.id.like_action);
        assertEquals("1", ((TextView) detail.findViewById(R.id.like_number)).getText().toString());
        AppHost.until(() -> likes(amy, 1).contains(tom));
    }

    /** The author's other dynamics under a detail; like one, open another's pictures and like it there. */
    @Test
    public void othersDynamicsLikeAndPictures() throws Exception {
        long amy = AppHost.user(1, "Amy");
        long tom = AppHost.user(0, "Tom");
        ApiServer.state().postDynamic(amy, 2, "两张照片", 0, PIC + "c.jpg", PIC + "d.jpg");
        ApiServer.state().postDynamic(amy, 2, "三号", 0, PIC + "e.jpg");
        ApiServer.state().postDynamic(amy, 2, "一张照片", 0, PIC + "f.jpg");
        Activity detail = detail(AppHost.logIn(tom), "一张照片");
        // The author's other dynamics load after the detail, and 2 s after his first open the detail
        // scrolls down by itself: wait for both (a tap on a scrolling page only stops it), then like "三号".
        AppHost.until(() -> AppHost.text("三号") != null);
        AppHost.settle(2500);
        View other = (View) AppHost.text("三号").getParent();
        while (other.findViewById(R.id.dynamic_like) == null) {
            other = (View) other.getParent();
        }
        AppHost.tap(other.findViewById(R.id.dynamic_like));
        AppHost.until(() -> likes(amy, 1).contains(tom));

        View images = null;
        for (View view : AppHost.views(detail.getWindow().getDecorView())) {
            if (view.getId() == R.id.dynamic_images && ((ViewGroup) view).getChildCount() == 2) {
                images = view;
            }
        }
        Activity browser = AppHost.open(detail, ((ViewGroup) images).getChildAt(1));
        assertEquals(BrowsePictureActivity.class, browser.getClass());
        assertTrue(AppHost.shows("2/2"));
        AppHost.tap("喜欢");
        assertTrue(AppHost.shows("已喜欢"));
        AppHost.until(() -> likes(amy, 0).contains(tom));
    }

    /** Paging: the feed loads its next page when the list reaches its end. */
    @Test
    public void feedLoadsNextPage() throws Exception {
        long amy = AppHost.user(1, "Amy");
        for (int i = 1; i <= 25; i++) {
            ApiServer.state().postDynamic(amy, 2, "第" + i + "条", 0, PIC + i + ".jpg");
        }
        Activity home = AppHost.logIn(AppHost.user(0, "Tom"));
        AppHost.tap(home, R.id.tab_dynamic);
        RecyclerView list = null;
        for (View view : AppHost.views(home.getWindow().getDecorView())) {
            if (view.getId() == R.id.recyclerView && view.isShown() && view.getParent() instanceof SwipeRefreshLayout) {
                list = (RecyclerView) view;
            }
        }
        for (int i = 0; i < 4; i++) {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            AppHost.settle(1000);
        }
        assertTrue(AppHost.shows("第1条"));
    }

    /** My dynamics from my space; deleting one takes it off the list and the server. */
    @Test
    public void myDynamicsDelete() throws Exception {
        long amy = AppHost.user(1, "Amy");
        ApiServer.state().postDynamic(amy, 2, "旧照片", 0, PIC + "i.jpg");
        ApiServer.state().postDynamic(amy, 3, "一段语音", 0, PIC + "j.mp3");
        Activity home = AppHost.logIn(amy);
        AppHost.tap(home, R.id.tab_my);
        AppHost.open(home, R.id.middle_three);
        assertTrue(AppHost.shows("一段语音"));
        AppHost.tap("删除");
        assertFalse(AppHost.shows("一段语音"));
        assertTrue(AppHost.shows("旧照片"));
        assertTrue(ApiServer.state().dynamicsOf(amy).get(1).getBooleanValue("deleted"));
    }

    /** A viewer of the same sex can't like a dynamic. */
    @Test
    public void sameSexCannotLike() throws Exception {
        long amy = AppHost.user(1, "Amy");
        ApiServer.state().postDynamic(amy, 2, "花园", 0, PIC + "f.jpg");
        ApiServer.state().postDynamic(amy, 2, "湖边", 0, PIC + "g.jpg");
        detail(AppHost.logIn(AppHost.user(1, "Eve")), "湖边");
        AppHost.tap("喜欢");
        assertTrue(AppHost.shows("喜欢"));
        assertTrue(likes(amy, 0).isEmpty());
    }

    /** Her dynamics tab asks her a talk question she has not answered yet; answered there, it is gone. */
    @Test
    public void undoneTalkQuestion() throws Exception {
        long amy = AppHost.user(1, "Amy");
        AppHost.as(AppHost.user(1, "Eva"), "/qa/answerTalkQA.gg", "questionId", 3, "question", "你理想的周末怎么过", "answer", "看书");
        Activity home = AppHost.logIn(amy);
        AppHost.tap(home, R.id.tab_dynamic);
        assertTrue(AppHost.shown(), AppHost.shows("你理想的周末怎么过"));
        // The question is the banner's second page, after the video certification's: she swipes to it.
        View banner = AppHost.find(R.id.img_editor_adv);
        while (!(banner instanceof ViewPager)) {
            banner = (View) banner.getParent();
        }
        Phone.swipeLeft(home, banner);
        Activity answer = AppHost.open(home, R.id.img_editor_adv);
        AppHost.type(answer, R.id.et_content, "去海边");
        AppHost.tap(answer, R.id.save_info);
        AppHost.until(() -> !AppHost.texts(home.getWindow().getDecorView()).contains("你理想的周末怎么过"));
        Map<?, ?> saved = ApiServer.state().account(amy).settings.getJSONObject("talkAnswers").getJSONObject("3");
        assertEquals("你理想的周末怎么过/去海边", saved.get("question") + "/" + saved.get("answer"));
    }

    /** A voice dynamic: played to its end, one tap on play plays it again. */
    @Test
    public void voiceDetailReplaysWithOneTap() throws Exception {
        long amy = AppHost.user(1, "Amy");
        ApiServer.state().postDynamic(amy, 3, "一段语音", 0, PIC + "k.mp3");
        // The clip is on the phone already (played before) and lasts five seconds.
        Files.write(new File(DownloadManager.getFilePath(PIC + "k.mp3")).toPath(), new byte[]{1});
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(5000, 0));
        Activity detail = detail(AppHost.logIn(AppHost.user(0, "Tom")), "一段语音");
        ImageView play = detail.findViewById(R.id.play);
        assertEquals(R.drawable.dynamic_detail_audio_pause, Shadows.shadowOf(play.getDrawable()).getCreatedFromResId());
        AppHost.settle(6000);
        assertEquals(R.drawable.dynamic_detail_audio_play, Shadows.shadowOf(play.getDrawable()).getCreatedFromResId());
        AppHost.tap(play);
        assertEquals(R.drawable.dynamic_detail_audio_pause, Shadows.shadowOf(play.getDrawable()).getCreatedFromResId());
    }
}
