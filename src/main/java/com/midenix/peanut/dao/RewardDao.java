package com.midenix.peanut.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.net.Uri;
import android.provider.BaseColumns;

import com.dalmerel.common.utils.ThreadManager;
import com.dalmerel.common.utils.UIUtils;
import com.midenix.peanut.model.bean.HiBoyPush;
import com.midenix.peanut.util.ToolsUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The answers men sent to a woman's rewards (push -601), table reward: one row per answer
 * (hiBoyId), grouped by the reward (hiGirlId). isRead is the answer's state: 0 new, 1 read, 2 as
 * counted by the reward list. Inserts are announced on AUTHORITY_URI_INSERT, state changes on
 * AUTHORITY_URI_UPDATE.
 */
public class RewardDao extends AbstractDao {

    public static final String AUTHORITY = ToolsUtil.getCPAuthorities() + ".reward.Provider";
    public static final Uri AUTHORITY_URI_BASE = Uri.parse("content://" + AUTHORITY);
    public static final Uri AUTHORITY_URI_INSERT = Uri.withAppendedPath(AUTHORITY_URI_BASE, "insert");
    public static final Uri AUTHORITY_URI_UPDATE = Uri.withAppendedPath(AUTHORITY_URI_BASE, "update");

    public static abstract class Entry implements BaseColumns {
        public static final String TABLE_NAME = "reward";
        public static final String HI_BOY_ID = "hiBoyId";
        public static final String HI_GIRL_ID = "hiGirlId";
        public static final String USER_ID = "userId";
        public static final String NAME = "name";
        public static final String NICK_NAME = "nickName";
        public static final String ICON = "icon";
        public static final String IMG_URL = "imgUrl";
        public static final String TYPE = "type";
        public static final String IS_READ = "isRead";
        public static final String SEND_TIME = "sendTime";
        public static final String VIDEO = "video";
        public static final String AUDIO = "audio";

        public static final String COMMON_SEP = ",";
        public static final String SQL_CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " ("
                + _ID + " INTEGER PRIMARY KEY AUTOINCREMENT"
                + COMMON_SEP + HI_BOY_ID + " CHAR UNIQUE"
                + COMMON_SEP + HI_GIRL_ID + " CHAR"
                + COMMON_SEP + USER_ID + " LONG"
                + COMMON_SEP + NAME + " CHAR"
                + COMMON_SEP + NICK_NAME + " CHAR"
                + COMMON_SEP + ICON + " CHAR"
                + COMMON_SEP + IMG_URL + " CHAR"
                + COMMON_SEP + TYPE + " INTEGER"
                + COMMON_SEP + IS_READ + " INTEGER"
                + COMMON_SEP + SEND_TIME + " LONG"
                + COMMON_SEP + VIDEO + " TEXT"
                + COMMON_SEP + AUDIO + " TEXT)";
        public static final String SQL_DROP_TABLE = "DROP TABLE IF EXISTS " + TABLE_NAME;
    }

    /**
     * Told once a state change is stored.
     */
    public interface RewardCommonCallBack {
        void onOperateSuccess();
    }

    /**
     * Stores the answer (replacing one with the same hiBoyId). False when it could not be written.
     */
    public static Boolean insert(Context context, HiBoyPush push) {
        try {
            ContentValues values = new ContentValues();
            values.put(Entry.HI_BOY_ID, push.getHiBoyId());
            values.put(Entry.HI_GIRL_ID, push.getHiGirlId());
            values.put(Entry.USER_ID, push.getUserId());
            values.put(Entry.NAME, push.getName());
            values.put(Entry.NICK_NAME, push.getNickName());
            values.put(Entry.ICON, push.getIcon());
            values.put(Entry.IMG_URL, push.getImgUrl());
            values.put(Entry.TYPE, push.getType());
            values.put(Entry.IS_READ, push.getIsRead());
            values.put(Entry.SEND_TIME, push.getSendTime());
            values.put(Entry.VIDEO, push.getVideo());
            values.put(Entry.AUDIO, push.getAudio());
            if (getWritableDatabase(context).replace(Entry.TABLE_NAME, null, values) > -1) {
                context.getContentResolver().notifyChange(AUTHORITY_URI_INSERT, null);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Answers of every reward in this state.
     */
    public static long findAllRewardCountByReadState(Context context, String isRead) {
        return DatabaseUtils.queryNumEntries(getReadableDatabase(context), Entry.TABLE_NAME,
                Entry.IS_READ + " = ?", new String[]{isRead});
    }

    /**
     * Answers of one reward in this state.
     */
    public static long findRewardCountByReadState(Context context, String isRead, String hiGirlId) {
        return DatabaseUtils.queryNumEntries(getReadableDatabase(context), Entry.TABLE_NAME,
                Entry.IS_READ + " = ? AND " + Entry.HI_GIRL_ID + " = ?", new String[]{isRead, hiGirlId});
    }

    /**
     * The answers of one reward, oldest first.
     */
    public static List<HiBoyPush> findRewardsByHiGirlId(Context context, String hiGirlId) {
        List<HiBoyPush> list = new ArrayList<>();
        Cursor cursor = getReadableDatabase(context).query(Entry.TABLE_NAME, null, Entry.HI_GIRL_ID + " = ?",
                new String[]{hiGirlId}, null, null, Entry.SEND_TIME + " ASC");
        try {
            while (cursor.moveToNext()) {
                HiBoyPush push = new HiBoyPush();
                push.setHiBoyId(cursor.getString(cursor.getColumnIndex(Entry.HI_BOY_ID)));
                push.setHiGirlId(cursor.getString(cursor.getColumnIndex(Entry.HI_GIRL_ID)));
                push.setUserId(cursor.getLong(cursor.getColumnIndex(Entry.USER_ID)));
                push.setName(cursor.getString(cursor.getColumnIndex(Entry.NAME)));
                push.setNickName(cursor.getString(cursor.getColumnIndex(Entry.NICK_NAME)));
                push.setIcon(cursor.getString(cursor.getColumnIndex(Entry.ICON)));
                push.setImgUrl(cursor.getString(cursor.getColumnIndex(Entry.IMG_URL)));
                push.setType(cursor.getInt(cursor.getColumnIndex(Entry.TYPE)));
                push.setIsRead(cursor.getInt(cursor.getColumnIndex(Entry.IS_READ)));
                push.setSendTime(cursor.getString(cursor.getColumnIndex(Entry.SEND_TIME)));
                push.setVideo(cursor.getString(cursor.getColumnIndex(Entry.VIDEO)));
                push.setAudio(cursor.getString(cursor.getColumnIndex(Entry.AUDIO)));
                list.add(push);
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    /**
     * Stores the answer's state on a pool thread; the callback follows on the main thread.
     */
    public static void updateReadStateForReward(final Context context, final HiBoyPush push, final RewardCommonCallBack callBack) {
        ThreadManager.getShortPool().execute(new Runnable() {
            @Override
            public void run() {
                ContentValues values = new ContentValues();
                values.put(Entry.IS_READ, push.getIsRead());
                getWritableDatabase(context).update(Entry.TABLE_NAME, values, Entry.HI_BOY_ID + " = ?",
                        new String[]{push.getHiBoyId()});
                context.getContentResolver().notifyChange(AUTHORITY_URI_UPDATE, null);
                UIUtils.post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onOperateSuccess();
                    }
                });
            }
        });
    }
}
