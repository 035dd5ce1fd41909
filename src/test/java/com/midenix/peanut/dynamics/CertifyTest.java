package com.midenix.peanut.dynamics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.AbsListView;

import com.midenix.peanut.AppHost;
import com.midenix.peanut.R;
import com.midenix.peanut.view.activityimpl.ReleaseActivity;
import com.midenix.peanut.view.activityimpl.UploadIDNoActivity;
import com.midenix.peanut.view.activityimpl.UploadIDPhotoActivty;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import example.api.ApiServer;

/** Certifications reached from one's own space: ID card photo, WeChat; and the space's own capture uses. */
@RunWith(RobolectricTestRunner.class)
public class CertifyTest {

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

    /** Opens one's own space from one's own dynamic in the feed. */
    private static Activity ownSpace(String phone, long id) throws Exception {
        ApiServer.state().postDynamic(id, 2, "我的日常", 0, "http://image.static.example/m.jpg");
        Activity home = Phone.logIn(phone);
        Phone.tap(home, R.id.tab_dynamic);
        AppHost.settle(1500);
        android.view.View card = (android.view.View) Phone.find(home, "我的日常").getParent();
        card.findViewById(R.id.user_icon).performClick();
        Activity space = AppHost.follow(home, 1000);
        AppHost.settle(2000);
        return space;
    }

    /** Job 20: an ID card photo taken with the camera is uploaded and then shows as under review. */
    @Test
    public void idCardPhoto() throws Exception {
        String amy = Phone.number();
        long amyId = Phone.user(amy, 1, "Amy");
        Activity space = ownSpace(amy, amyId);
        // the capture hub needs the video session the app sets up 10 s after it starts
        AppHost.settle(10000);
        Phone.tap(space, "身份认证");
        Activity status = AppHost.follow(space, 1000);
        assertEquals(UploadIDPhotoActivty.class, status.getClass());
        AppHost.settle(500);
        Phone.tap(status, "上传身份证照片");
        Activity release = AppHost.follow(status, 1000);
        assertEquals(ReleaseActivity.class, release.getClass());
        AppHost.settle(1000);
        Phone.takePhoto(release, "idcard.png");
        Activity upload = AppHost.follow(release, 1000);
        assertEquals(UploadIDNoActivity.class, upload.getClass());
        AppHost.settle(500);
        Phone.tap(upload, "上传");
        AppHost.settle(1500);
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        assertTrue(upload.isFinishing());
        Phone.backTo(status);
        assertTrue(Phone.shows(status, "审核中"));
        assertTrue(Phone.shows(status, "重新上传"));
    }

    /** Job 21: WeChat certification from one's space; without a WeChat service behind the stand-in it fails. */
    @Test
    public void weChatCertificationFails() throws Exception {
        String amy = Phone.number();
        long amyId = Phone.user(amy, 1, "Amy");
        Activity space = ownSpace(amy, amyId);
        Phone.tap(space, "微信号未认证");
        AppHost.settle(1000);
        assertEquals("认证失败", ShadowToast.getTextOfLatestToast());
        assertTrue(Phone.shows(space, "微信号未认证"));
    }

    /** Job 23: a photo taken for one's album through the capture hub joins the album. */
    @Test
    public void albumPhotoUpload() throws Exception {
        String amy = Phone.number();
        long amyId = Phone.user(amy, 1, "Amy");
        Activity space = ownSpace(amy, amyId);
        AppHost.settle(10000);
        AbsListView album = (AbsListView) Phone.byId(space, R.id.photo_gridview);
        album.performItemClick(album.getChildAt(0), 0, 0);
        Activity release = AppHost.follow(space, 1000);
        assertEquals(ReleaseActivity.class, release.getClass());
        AppHost.settle(1000);
        assertTrue(Phone.shows(release, "最多上传10张"));
        Phone.takePhoto(release, "album.png");
        Phone.tap(release, "完成");
        AppHost.settle(1500);
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        assertTrue(release.isFinishing());
        assertEquals(1, ApiServer.state().albumOf(amyId).size());
    }
}
