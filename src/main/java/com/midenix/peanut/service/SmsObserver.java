/*
 * ContentObserver for the SMS provider. When the provider reports a change, it reads the newest
 * message whose body starts with a fixed verification-code prefix and extracts the first run of
 * digits. It then posts that text to the supplied Handler as a Message whose what is SMS_WHAT.
 */
package com.midenix.peanut.service;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import com.midenix.peanut.util.LogUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SmsObserver extends ContentObserver {

    public static Uri SMS_URL = Uri.parse("content://sms/");
    public static int SMS_WHAT = 1;
    private Handler handler;
    private Context context;

    public SmsObserver(Context context, Handler handler) {
        super(handler);
        this.handler = handler;
        this.context = context;
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        Cursor cursor = null;
        String[] projection = new String[]{"body"};
        try {
            // The sort order "date desc limit 1" appends a LIMIT to the query, so at most the
            // single newest matching row comes back.
            cursor = context.getContentResolver().query(SMS_URL, projection, " body  like '" + "【示例应用】验证码" + "%'", null, "date desc limit 1");
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String body = cursor.getString(cursor.getColumnIndex("body"));
                    Pattern pattern = Pattern.compile("(\\d+)");
                    Matcher matcher = pattern.matcher(body);
                    // Without any digits the whole body is sent unchanged. A body such as "code
                    // 4821, valid 5 min" yields "4821".
                    if (matcher.find()) {
                        body = matcher.group(1);
                    }
                    LogUtil.i("SmsObserver", body);
                    // With a null handler the extracted code is only logged.
                    if (handler != null) {
                        Message message = Message.obtain();
                        message.obj = body;
                        message.what = SmsObserver.SMS_WHAT;
                        handler.sendMessage(message);
                    }
                }
            }
        } catch (Exception ex) {
            return;
        } finally {
            if (cursor != null)
                cursor.close();
        }
    }
}
