package com.midenix.peanut.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * Base of the static DAOs: the app's one database, opened through PeanutOpenHelper.
 */
public abstract class AbstractDao {

    public static SQLiteDatabase getWritableDatabase(Context context) {
        return PeanutOpenHelper.getInstance(context).getWritableDatabase();
    }

    public static SQLiteDatabase getReadableDatabase(Context context) {
        return PeanutOpenHelper.getInstance(context).getReadableDatabase();
    }
}
