package com.midenix.peanut.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.midenix.peanut.config.data.SettingDao;
import com.midenix.peanut.questions.ReceiveLetterDao;

/**
 * The app's SQLite database. Every table of the DAOs is created here; an upgrade drops them all and
 * creates them again, since everything stored is either a cache of the server or local state that
 * may start over.
 */
public class PeanutOpenHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "peanut.db";
    private static final int DATABASE_VERSION = 1;

    private static PeanutOpenHelper instance;

    private static final String[] CREATE_TABLES = {
            MessageDao.MessageColumns.SQL_CREATE_TABLE,
            DmxQDao.DmxQ.SQL_CREATE_TABLE,
            SincereWordStateDao.SincereWordState.SQL_CREATE_TABLE,
            VisitorContacts.Entry.SQL_CREATE_TABLE,
            ContactsContract.Contacts.SQL_CREATE_TABLE,
            ReceiveLetterDao.ReceiveLetterColumn.SQL_CREATE_TABLE,
            PeanutContract.UserEntry.SQL_CREATE_TABLE,
            ContactsDao.Entry.SQL_CREATE_TABLE,
            NotifyContract.Entry.SQL_CREATE_TABLE,
            RelationDao.Entry.SQL_CREATE_TABLE,
            PushDao.Entry.SQL_CREATE_TABLE,
            ChatDao.Entry.SQL_CREATE_TABLE,
            ObjectDao.Entry.SQL_CREATE_TABLE,
            RewardDao.Entry.SQL_CREATE_TABLE,
            DraftContacts.Entry.SQL_CREATE_TABLE,
            FansContacts.Entry.SQL_CREATE_TABLE,
            GirlFriendsMessageContacts.Entry.SQL_CREATE_TABLE,
            InvitePerfectInfoDao.Entry.SQL_CREATE_TABLE,
            SettingDao.Entry.SQL_CREATE_TABLE,
    };

    private static final String[] DROP_TABLES = {
            MessageDao.MessageColumns.SQL_DROP_TABLE,
            DmxQDao.DmxQ.SQL_DROP_TABLE,
            SincereWordStateDao.SincereWordState.SQL_DROP_TABLE,
            VisitorContacts.Entry.SQL_DROP_TABLE,
            ContactsContract.Contacts.SQL_DROP_TABLE,
            ReceiveLetterDao.ReceiveLetterColumn.SQL_DROP_TABLE,
            PeanutContract.UserEntry.SQL_DROP_TABLE,
            ContactsDao.Entry.SQL_DROP_TABLE,
            NotifyContract.Entry.SQL_DROP_TABLE,
            RelationDao.Entry.SQL_DROP_TABLE,
            PushDao.Entry.SQL_DROP_TABLE,
            ChatDao.Entry.SQL_DROP_TABLE,
            ObjectDao.Entry.SQL_DROP_TABLE,
            RewardDao.Entry.SQL_DROP_TABLE,
            DraftContacts.Entry.SQL_DROP_TABLE,
            FansContacts.Entry.SQL_DROP_TABLE,
            GirlFriendsMessageContacts.Entry.SQL_DROP_TABLE,
            InvitePerfectInfoDao.Entry.SQL_DROP_TABLE,
            SettingDao.Entry.SQL_DROP_TABLE,
    };

    private PeanutOpenHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    public static synchronized PeanutOpenHelper getInstance(Context context) {
        if (instance == null) {
            instance = new PeanutOpenHelper(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (String sql : CREATE_TABLES) {
            db.execSQL(sql);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        for (String sql : DROP_TABLES) {
            db.execSQL(sql);
        }
        onCreate(db);
    }
}
