package com.midenix.peanut.dynamics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.midenix.peanut.AppHost;
import com.midenix.peanut.R;
import com.midenix.peanut.view.activityimpl.DynamicPublishPhoto;
import com.midenix.peanut.view.activityimpl.MyPointActivity;
import com.midenix.peanut.view.activityimpl.SelectPictureActivity;
import com.midenix.peanut.view.activityimpl.SendMultiMediaActivity;
import com.midenix.peanut.view.activityimpl.SoundRecordActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.File;
import java.util.List;

import example.api.ApiServer;

/** Publishing dynamics to a topic: photos, voice; notes, of text alone or a photo from the gallery. */
@RunWith(RobolectricTestRunner.class)
public class PublishTest {

    @Rule
    public final TestRule phone = AppHost.phone();

    /** A photo taken with the camera, published to a photo topic with a text. */
    @Test
    public void publishPhotoDynamic() throws Exception {
        long amy = AppHost.user(1, "Amy");
        long topic = ApiServer.state().addTopic("晒自拍", "今天的你", 2);
        Activity pick = Phone.joinTopic(AppHost.logIn(amy), "晒自拍");
        assertEquals(DynamicPublishPhoto.class, pick.getClass());
        AppHost.takePhoto(pick);
        AppHost.tap("完成1/9");
        Activity send = AppHost.next(pick);
        assertEquals(SendMultiMediaActivity.class, send.getClass());
        AppHost.type(send, R.id.dynamic_text, "新发型");
        AppHost.tap(send, R.id.send_new);
        AppHost.settle(500);
        List<JSONObject> mine = ApiServer.state().dynamicsOf(amy);
        assertEquals(1, mine.size());
        assertEquals(2, mine.get(0).getIntValue("type"));
        assertEquals("新发型", mine.get(0).getString("content"));
        assertEquals(topic, mine.get(0).getLongValue("topicId"));
        assertTrue(send.isFinishing() && pick.isFinishing());
    }

    /** A photo dynamic goes to the topic picked among the tags of the send page. */
    @Test
    public void photoDynamicGoesToThePickedTag() throws Exception {
        long amy = AppHost.user(1, "Amy");
        ApiServer.state().addTopic("晒宠物", "你家的猫", 2);
        long food = ApiServer.state().addTopic("晒美食", "今天吃什么", 2);
        Activity pick = Phone.joinTopic(AppHost.logIn(amy), "晒宠物");
        AppHost.takePhoto(pick);
        AppHost.tap("完成1/9");
        Activity send = AppHost.next(pick);
        AppHost.tap(AppHost.text(send.findViewById(R.id.tag_view), "晒美食"));
        AppHost.tap(send, R.id.send_new);
        AppHost.settle(500);
        List<JSONObject> mine = ApiServer.state().dynamicsOf(amy);
        assertEquals(1, mine.size());
        assertEquals(food, mine.get(0).getLongValue("topicId"));
    }

    /** A voice recorded for a voice topic, of the length held; too short a press is refused; saved and published. */
    @Test
    public void publishVoiceDynamic() throws Exception {
        long amy = AppHost.user(1, "Amy");
        long topic = ApiServer.state().addTopic("唱首歌", "", 3);
        Activity recorder = Phone.joinTopic(AppHost.logIn(amy), "唱首歌");
        assertEquals(SoundRecordActivity.class, recorder.getClass());
        // Frames are drawn only as time passes: left to itself, Robolectric moves the clock on for
        // each frame the recorder's wave asks for, and a 2.5 s hold would measure 4 s.
        ShadowChoreographer.setPaused(true);
        AppHost.hold(AppHost.find(R.id.action), 500);
        AppHost.sees("时间太短");
        assertNull(AppHost.find(R.id.save));
        AppHost.hold(AppHost.find(R.id.action), 2500);
        AppHost.tap("保存");
        Activity send = AppHost.next(recorder);
        assertEquals(SendMultiMediaActivity.class, send.getClass());
        assertTrue(AppHost.screen(send), AppHost.screen(send).contains("text: 2s"));
        AppHost.type(send, R.id.dynamic_text, "听我唱");
        AppHost.tap(send, R.id.send_new);
        AppHost.settle(500);
        List<JSONObject> mine = ApiServer.state().dynamicsOf(amy);
        assertEquals(1, mine.size());
        assertEquals(3, mine.get(0).getIntValue("type"));
        assertEquals("听我唱", mine.get(0).getString("content"));
        assertEquals(topic, mine.get(0).getLongValue("topicId"));
        assertEquals(2, mine.get(0).getJSONObject("extra").getIntValue("time"));
        assertTrue(recorder.isFinishing());
    }

    /** A note of text alone, written from the "upload a diary" nag a woman gets as she sends a message. */
    @Test
    public void textNote() throws Exception {
        long amy = AppHost.user(1, "Amy");
        long tom = AppHost.user(0, "Tom");
        Activity chat = AppHost.nagOnSentMessage(amy, tom, 2, "写篇日记，让更多人认识你", "去写日记");
        Activity picker = AppHost.next(chat);
        assertEquals(SelectPictureActivity.class, picker.getClass());
        Activity note = AppHost.open(picker, R.id.navi_right_btn);
        AppHost.type(note, R.id.send_trend_text, "今天很开心");
        AppHost.tap(note, R.id.navi_right_btn);
        AppHost.sees("上传成功");
        assertTrue(note.isFinishing());
        List<JSONObject> mine = ApiServer.state().dynamicsOf(amy);
        assertEquals(1, mine.size());
        assertEquals("今天很开心", mine.get(0).getString("content"));
    }

    /** The photo upload, the task "上传照片" of my points: a picture picked from the gallery becomes my photo note. */
    @Test
    public void photoNoteFromPointTask() throws Exception {
        File photo = AppHost.picture("DCIM/Camera/beach.png");
        AppHost.mountGallery();
        long tom = AppHost.user(0, "Tom");
        Activity home = AppHost.logIn(tom);
        AppHost.tap(home, R.id.tab_my);
        AppHost.tap("任务");
        MyPointActivity points = (MyPointActivity) AppHost.next(home);
        AppHost.settle(1500);
        ((ListView) AppHost.find(R.id.lv_point_task)).setSelection(2);
        AppHost.settle(300);
        View task = (View) AppHost.text("上传照片").getParent();
        Activity picker = AppHost.open(points, task.findViewById(R.id.btn_action));
        assertEquals(SelectPictureActivity.class, picker.getClass());
        AppHost.settle(1000);
        GridView grid = (GridView) picker.findViewById(R.id.id_gridView);
        AppHost.tap(grid.getChildAt(1).findViewById(R.id.id_item_image));
        AppHost.tap("完成 1/9");
        AppHost.sees("上传成功");
        assertTrue(picker.isFinishing());
        List<JSONObject> mine = ApiServer.state().dynamicsOf(tom);
        assertEquals(1, mine.size());
        assertEquals(2, mine.get(0).getIntValue("type"));
        assertTrue(mine.get(0).getJSONArray("media").getString(0).endsWith(photo.getName()));
    }

    /** My space, with no dynamic yet, shows the one I then publish instead of its empty hint. */
    @Test
    public void publishedDynamicShowsOnMySpace() throws Exception {
        long amy = AppHost.user(1, "Amy");
        ApiServer.state().addTopic("晒发型", "新发型", 2);
        Activity home = AppHost.logIn(amy);
        AppHost.tap(home, R.id.tab_my);
        Activity space = AppHost.open(home, R.id.my_space_info);
        AppHost.until(() -> AppHost.screen(space).contains("未发布任何动态"));
        Activity pick = Phone.joinTopic(home, "晒发型");
        AppHost.takePhoto(pick);
        AppHost.tap("完成1/9");
        AppHost.tap(AppHost.next(pick), R.id.send_new);
        AppHost.settle(500);
        assertEquals(1, ApiServer.state().dynamicsOf(amy).size());
        assertFalse(AppHost.screen(space), AppHost.screen(space).contains("未发布任何动态"));
    }
}
