package com.midenix.peanut.dynamics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.midenix.peanut.AppHost;
import com.midenix.peanut.R;
import com.midenix.peanut.view.activityimpl.BrowsePictureActivity;
import com.midenix.peanut.view.activityimpl.DynamicDetailActivity;
import com.midenix.peanut.view.activityimpl.GiftPhotoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import example.api.ApiServer;

/** The dynamics feed, a dynamic's detail, the author's other dynamics, pictures and gift photos. */
@RunWith(RobolectricTestRunner.class)
public class FeedTest {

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

    private static final String PIC = "http://image.static.example/";

    /** Opens the dynamics tab of home and the detail of the dynamic showing the text. */
    private static Activity detail(Activity home, String text) throws Exception {
        Phone.tap(home, R.id.tab_dynamic);
        AppHost.settle(1500);
        Phone.tap(home, text);
        Activity detail = AppHost.follow(home, 2000);
        assertEquals(DynamicDetailActivity.class, detail.getClass());
        AppHost.settle(1500);
        return detail;
    }

    private static List<Object> likes(long user, int index) {
        return ApiServer.state().dynamicsOf(user).get(index).getJSONArray("likes");
    }

    /** Jobs 1 and 2: the feed shows a woman's dynamics; a like from the feed and from a detail reach her. */
    @Test
    public void feedAndDetailLike() throws Exception {
        String tom = Phone.number();
        long amy = Phone.user(Phone.number(), 1, "Amy");
        long tomId = Phone.user(tom, 0, "Tom");
        ApiServer.state().postDynamic(amy, 2, "海边的日落", 0, PIC + "a.jpg");
        ApiServer.state().postDynamic(amy, 2, "山顶的云", 0, PIC + "b.jpg");
        Activity home = Phone.logIn(tom);
        Phone.tap(home, R.id.tab_dynamic);
        AppHost.settle(1500);
        View card = (View) Phone.find(home, "海边的日落").getParent();
        card.findViewById(R.id.like_img_layout).performClick();
        AppHost.settle(500);
        assertEquals("1", ((TextView) card.findViewById(R.id.like)).getText().toString());
        assertTrue(likes(amy, 0).contains(tomId));

        Activity detail = detail(home, "山顶的云");
        assertTrue(Phone.shows(detail, "Amy"));
        Phone.tap(detail, R.id.like_action);
        assertEquals("1", ((TextView) detail.findViewById(R.id.like_number)).getText().toString());
        assertTrue(likes(amy, 1).contains(tomId));
    }

    /** Jobs 5 and 8: the author's other dynamics under a detail; like one, open another's pictures and like it there. */
    @Test
    public void othersDynamicsLikeAndPictures() throws Exception {
        String tom = Phone.number();
        long amy = Phone.user(Phone.number(), 1, "Amy");
        long tomId = Phone.user(tom, 0, "Tom");
        ApiServer.state().postDynamic(amy, 2, "两张照片", 0, PIC + "c.jpg", PIC + "d.jpg");
        ApiServer.state().postDynamic(amy, 2, "三号", 0, PIC + "e.jpg");
        ApiServer.state().postDynamic(amy, 2, "一张照片", 0, PIC + "f.jpg");
        Activity detail = detail(Phone.logIn(tom), "一张照片");
        assertTrue(Phone.shows(detail, "两张照片"));
        Phone.tap(detail, "喜欢");
        assertTrue(likes(amy, 1).contains(tomId));

        View images = null;
        for (View view : AppHost.views(detail.getWindow().getDecorView())) {
            if (view.getId() == R.id.dynamic_images && ((android.view.ViewGroup) view).getChildCount() == 2) {
                images = view;
            }
        }
        ((android.view.ViewGroup) images).getChildAt(1).performClick();
        Activity browser = AppHost.follow(detail, 1000);
        assertEquals(BrowsePictureActivity.class, browser.getClass());
        assertTrue(Phone.shows(browser, "2/2"));
        Phone.tap(browser, "喜欢");
        assertTrue(Phone.shows(browser, "已喜欢"));
        assertTrue(likes(amy, 0).contains(tomId));
    }

    /** Job 1's paging: the feed loads its next page when the list reaches its end. */
    @Test
    public void feedLoadsNextPage() throws Exception {
        String tom = Phone.number();
        long amy = Phone.user(Phone.number(), 1, "Amy");
        Phone.user(tom, 0, "Tom");
        for (int i = 1; i <= 25; i++) {
            ApiServer.state().postDynamic(amy, 2, "第" + i + "条", 0, PIC + i + ".jpg");
        }
        Activity home = Phone.logIn(tom);
        Phone.tap(home, R.id.tab_dynamic);
        AppHost.settle(1500);
        android.support.v7.widget.RecyclerView list = null;
        for (View view : AppHost.views(home.getWindow().getDecorView())) {
            if (view.getId() == R.id.recyclerView && view.isShown() && view.getParent() instanceof android.support.v4.widget.SwipeRefreshLayout) {
                list = (android.support.v7.widget.RecyclerView) view;
            }
        }
        for (int i = 0; i < 4; i++) {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            AppHost.settle(1000);
        }
        assertTrue(Phone.shows(home, "第1条"));
    }

    /** Job 4: my dynamics from my space; deleting one takes it off the list and the server. */
    @Test
    public void myDynamicsDelete() throws Exception {
        String amy = Phone.number();
        long amyId = Phone.user(amy, 1, "Amy");
        ApiServer.state().postDynamic(amyId, 2, "旧照片", 0, PIC + "i.jpg");
        ApiServer.state().postDynamic(amyId, 3, "一段语音", 0, PIC + "j.mp3");
        Activity home = Phone.logIn(amy);
        Phone.tap(home, R.id.tab_my);
        AppHost.settle(1500);
        Phone.tap(home, R.id.middle_three);
        Activity mine = AppHost.follow(home, 1000);
        AppHost.settle(1500);
        assertTrue(Phone.shows(mine, "一段语音"));
        Phone.tap(mine, "删除");
        AppHost.settle(1000);
        assertFalse(Phone.shows(mine, "一段语音"));
        assertTrue(Phone.shows(mine, "旧照片"));
        assertTrue(ApiServer.state().dynamicsOf(amyId).get(1).getBooleanValue("deleted"));
    }

    /** Job 5's rule: a viewer of the same sex can't like. */
    @Test
    public void sameSexCannotLike() throws Exception {
        String eve = Phone.number();
        long amy = Phone.user(Phone.number(), 1, "Amy");
        Phone.user(eve, 1, "Eve");
        ApiServer.state().postDynamic(amy, 2, "花园", 0, PIC + "f.jpg");
        ApiServer.state().postDynamic(amy, 2, "湖边", 0, PIC + "g.jpg");
        Activity detail = detail(Phone.logIn(eve), "湖边");
        Phone.tap(detail, "喜欢");
        assertTrue(Phone.shows(detail, "喜欢"));
        assertTrue(likes(amy, 0).isEmpty());
    }

    /** Opens a locked gift photo from the feed and the gift panel on it. */
    private static Activity giftPanel(String phone, String text) throws Exception {
        Activity home = Phone.logIn(phone);
        Phone.tap(home, R.id.tab_dynamic);
        AppHost.settle(1500);
        Phone.tap(home, text);
        Activity gift = AppHost.follow(home, 1000);
        assertEquals(GiftPhotoActivity.class, gift.getClass());
        AppHost.settle(1500);
        Phone.tap(gift, "送礼物看清晰大图");
        AppHost.settle(1000);
        return gift;
    }

    /** Job 7: a locked gift photo stays locked without beibi; a gift unlocks it. */
    @Test
    public void giftPhotoUnlocksWithGift() throws Exception {
        String tom = Phone.number();
        String jim = Phone.number();
        long amy = Phone.user(Phone.number(), 1, "Amy");
        long tomId = Phone.user(tom, 0, "Tom");
        long jimId = Phone.user(jim, 0, "Jim");
        ApiServer.state().credit(jimId, 100);
        ApiServer.state().postDynamic(amy, 8, "礼物照", 0, PIC + "h.jpg");

        Activity gift = giftPanel(tom, "礼物照");
        Phone.tap(gift, "玫瑰");
        assertTrue(Phone.shows(gift, "诚意金不足,请充值"));
        Phone.closeAll();

        gift = giftPanel(jim, "礼物照");
        Phone.tap(gift, "玫瑰");
        Phone.tap(gift, R.id.ok);
        AppHost.settle(1500);
        assertFalse(gift.findViewById(R.id.btn_send_gift).isShown());
        List<Object> unlocked = ApiServer.state().dynamicsOf(amy).get(0).getJSONObject("extra").getJSONArray("unlocked");
        assertTrue(unlocked.contains(jimId));
        assertFalse(unlocked.contains(tomId));
        assertEquals(90, ApiServer.state().account(jimId).beibi);
    }
}
