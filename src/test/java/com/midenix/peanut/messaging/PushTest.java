package com.midenix.peanut.messaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.midenix.peanut.AppHost;
import com.midenix.peanut.R;
import com.midenix.peanut.view.activityimpl.HomeActivity;
import com.midenix.peanut.view.activityimpl.SignActivity;
import com.midenix.peanut.view.activityimpl.SignInActivity;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import example.api.ApiServer;
import example.api.State;

/** What reaches the phone outside the app's socket: RongCloud and Xiaomi push messages, Xiaomi clicks, and SMS codes. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @Rule
    public final TestRule phone = AppHost.phone();

    /** Plays Xiaomi's push service: hands the app's push receiver a message of the given type. */
    private static void push(String type, String content, Map<String, String> extra) {
        Intent intent = new Intent(PushMessageReceiver.ACTION);
        intent.setPackage(RuntimeEnvironment.getApplication().getPackageName());
        intent.putExtra(PushMessageReceiver.EXTRA_MESSAGE_TYPE, type);
        intent.putExtra(PushMessageReceiver.EXTRA_MESSAGE, new MiPushMessage(content, extra));
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        AppHost.settle(500);
    }

    /** The Chat the server pushes for a message. */
    private static String chat(State.Message message) {
        State.Account from = ApiServer.state().account(message.from);
        JSONObject chat = new JSONObject();
        chat.put("msgId", message.msgId);
        chat.put("from", String.valueOf(message.from));
        chat.put("toUser", String.valueOf(message.to));
        chat.put("type", message.type);
        chat.put("msg", message.content);
        chat.put("ext", message.ext);
        chat.put("nickname", from.profile.getString("nickName"));
        chat.put("sex", from.sex);
        chat.put("cTime", message.time);
        return chat.toJSONString();
    }

    /** A message the socket missed comes as a Xiaomi pass-through message; a second delivery of it is dropped. */
    @Test
    public void passThroughMessage() throws Exception {
        long amy = AppHost.user(1, "小丹");
        long tom = AppHost.user(0, "阿远");
        Phone.text(amy, tom, "收到请回复");
        ListView list = Phone.inbox(AppHost.logIn(tom));
        assertNull(Phone.unread(list, "收到请回复"));

        Map<String, String> extra = new HashMap<>();
        extra.put("message", chat(ApiServer.state().history(amy, tom).get(0)));
        push(PushMessageReceiver.TYPE_PASS_THROUGH, "", extra);
        AppHost.until(() -> "1".equals(Phone.unread(list, "收到请回复")));
        push(PushMessageReceiver.TYPE_PASS_THROUGH, "", extra);
        AppHost.settle(1000);
        assertEquals("1", Phone.unread(list, "收到请回复"));
    }

    /**
     * Her message also comes over RongCloud, which the app connected to at login with the token the
     * server gave it: the app reports it came that way, and shows it once.
     */
    @Test
    public void rongCloudMessage() throws Exception {
        long amy = AppHost.user(1, "小丹");
        long tom = AppHost.user(0, "阿远");
        ListView list = Phone.inbox(AppHost.logIn(tom));
        Phone.text(amy, tom, "融云收到了吗");
        String msgId = ApiServer.state().history(amy, tom).get(0).msgId;
        AppHost.until(() -> ApiServer.state().records().stream().anyMatch(record -> record.getString("path").equals("/log/msgInLog.gg")
                && msgId.equals(record.getJSONObject("params").getString("id")) && "R".equals(record.getJSONObject("params").getString("r"))));
        AppHost.until(() -> "1".equals(Phone.unread(list, "融云收到了吗")));
        AppHost.settle(1000);
        assertEquals("1", Phone.unread(list, "融云收到了吗"));
    }

    /** A clicked "mailbox" notification opens the message tab, a "userSign" one the sign-in page. */
    @Test
    public void notificationClicks() throws Exception {
        AppHost.logIn(AppHost.user(0, "阿辰"));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        push(PushMessageReceiver.TYPE_CLICKED, "mailbox", null);
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(HomeActivity.TAB_MESSAGE, opened.getIntExtra("KEY_TAB", 0));
        push(PushMessageReceiver.TYPE_CLICKED, "userSign", null);
        opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SignActivity.class.getName(), opened.getComponent().getClassName());
    }

    /** The phone's SMS store, as the telephony app keeps it. */
    public static class SmsStore extends ContentProvider {
        private SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            db = SQLiteDatabase.create(null);
            db.execSQL("CREATE TABLE sms (_id INTEGER PRIMARY KEY, address TEXT, body TEXT, date INTEGER)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            return db.query("sms", projection, selection, args, null, null, sortOrder);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            long id = db.insert("sms", null, values);
            getContext().getContentResolver().notifyChange(uri, null);
            return Uri.withAppendedPath(uri, String.valueOf(id));
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Signing up with a phone: the code in the SMS that arrives is filled in by itself. */
    @Test
    public void smsCodeIsReadIn() throws Exception {
        Robolectric.setupContentProvider(SmsStore.class, "sms");
        Activity signIn = AppHost.launch(SignInActivity.class);
        AppHost.type(signIn, R.id.sign_in_et_phone, "13612345678");
        AppHost.tap(signIn, R.id.sign_in_btn_get_code);
        AppHost.until(() -> ApiServer.state().lastSms("13612345678") != 0);
        int code = ApiServer.state().lastSms("13612345678");

        ContentValues sms = new ContentValues();
        sms.put("address", "10690000");
        sms.put("body", "【示例应用】验证码" + code + "，5分钟内有效");
        sms.put("date", System.currentTimeMillis());
        signIn.getContentResolver().insert(Uri.parse("content://sms/inbox"), sms);
        AppHost.settle(500);
        assertEquals(String.valueOf(code), ((EditText) signIn.findViewById(R.id.sign_in_et_validate_code)).getText().toString());
    }
}
