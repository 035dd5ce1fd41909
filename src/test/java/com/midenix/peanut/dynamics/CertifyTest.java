package com.midenix.peanut.dynamics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.TextView;

import com.midenix.peanut.AppHost;
import com.midenix.peanut.R;
import com.midenix.peanut.view.activityimpl.FriendsCircleActivity;
import com.midenix.peanut.view.activityimpl.ReleaseActivity;
import com.midenix.peanut.view.activityimpl.UploadIDNoActivity;
import com.midenix.peanut.view.activityimpl.UploadIDPhotoActivty;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;

import example.api.ApiServer;

/** Certifications reached from one's own space: the ID card photo; and the space's album; the official account from the store. */
@RunWith(RobolectricTestRunner.class)
public class CertifyTest {

    @Rule
    public final TestRule phone = AppHost.phone();

    /** Opens one's own space from one's own dynamic in the feed. */
    private static Activity ownSpace(long id) throws Exception {
        ApiServer.state().postDynamic(id, 2, "我的日常", 0, "http://image.static.example/m.jpg");
        Activity home = AppHost.logIn(id);
        AppHost.tap(home, R.id.tab_dynamic);
        View card = (View) AppHost.text("我的日常").getParent();
        Activity space = AppHost.open(home, card.findViewById(R.id.user_icon));
        AppHost.settle(500);
        return space;
    }

    /** An ID card photo taken with the camera is uploaded and then shows as under review. */
    @Test
    public void idCardPhoto() throws Exception {
        Activity space = ownSpace(AppHost.user(1, "Amy"));
        // the capture hub needs the video session the app sets up 10 s after it starts
        AppHost.settle(10000);
        AppHost.tap("身份认证");
        Activity status = AppHost.next(space);
        assertEquals(UploadIDPhotoActivty.class, status.getClass());
        AppHost.tap("上传身份证照片");
        Activity release = AppHost.next(status);
        assertEquals(ReleaseActivity.class, release.getClass());
        AppHost.takePhoto(release);
        Activity upload = AppHost.next(release);
        assertEquals(UploadIDNoActivity.class, upload.getClass());
        AppHost.tap("上传");
        AppHost.sees("上传成功");
        assertTrue(upload.isFinishing());
        Phone.backTo(status);
        assertTrue(AppHost.shows("审核中"));
        assertTrue(AppHost.shows("重新上传"));
    }

    /** A photo taken for one's album through the capture hub joins the album. */
    @Test
    public void albumPhotoUpload() throws Exception {
        long amy = AppHost.user(1, "Amy");
        Activity space = ownSpace(amy);
        AppHost.settle(10000);
        AbsListView album = (AbsListView) AppHost.find(R.id.photo_gridview);
        AppHost.tap(album.getChildAt(0));
        Activity release = AppHost.next(space);
        assertEquals(ReleaseActivity.class, release.getClass());
        assertTrue(AppHost.shows("最多上传10张"));
        AppHost.takePhoto(release);
        AppHost.tap("完成");
        AppHost.sees("上传成功");
        assertTrue(release.isFinishing());
        assertEquals(1, ApiServer.state().albumOf(amy).size());
    }

    /** The store page (from the my tab) asks to follow the official account and opens the screen that binds it. */
    private static Activity officialAccount(long id) throws Exception {
        Activity home = AppHost.logIn(id);
        AppHost.tap(home, R.id.tab_my);
        Activity store = AppHost.open(home, R.id.middle_one);
        Object page = Shadows.shadowOf((WebView) store.findViewById(R.id.webView)).getJavascriptInterface("match");
        Method subscribe = page.getClass().getDeclaredMethod("subscibe");
        subscribe.setAccessible(true);
        subscribe.invoke(page);
        Activity bind = AppHost.next(store);
        assertEquals(FriendsCircleActivity.class, bind.getClass());
        return bind;
    }

    /** The code the official account replied with binds it; the screen closes with its result. */
    @Test
    public void officialAccountBound() throws Exception {
        long tom = AppHost.user(0, "Tom");
        Activity bind = officialAccount(tom);
        AppHost.type(bind, R.id.et_identifying_code, ApiServer.state().officialAccountCode(tom));
        AppHost.tap(bind, R.id.btn_confirm);
        AppHost.sees("完成关注，诚意金已赠送");
        assertTrue(bind.isFinishing());
        assertEquals(4439, Shadows.shadowOf(bind).getResultCode());
    }

    /** A code other than the one the official account replied with is refused (-86) and the screen stays for another try. */
    @Test
    public void officialAccountWrongCode() throws Exception {
        long tom = AppHost.user(0, "Tom");
        ApiServer.state().officialAccountCode(tom);
        Activity bind = officialAccount(tom);
        AppHost.type(bind, R.id.et_identifying_code, "000000");
        AppHost.tap(bind, R.id.btn_confirm);
        AppHost.settle(500);
        assertEquals("绑定公众号失败", ShadowToast.getTextOfLatestToast());
        assertEquals("验证码错误，请重新填写", ((TextView) bind.findViewById(R.id.tv_identifying_notify)).getText().toString());
        assertTrue(bind.findViewById(R.id.btn_confirm).isEnabled());
        assertFalse(bind.isFinishing());
    }
}
