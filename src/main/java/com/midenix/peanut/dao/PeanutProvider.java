package com.midenix.peanut.dao;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

/**
 * The content provider behind PeanutContract (the local accounts) and ContactsContract (the old
 * conversation list). It serves two authorities, both built from the PROVIDER_AUTHORITIES
 * meta-data: "&lt;cp&gt;.provider.PeanutProvider", whose first path segment names the table ("user"),
 * and "&lt;cp&gt;.provider.ContactsProvider", whose every path is the contacts table. Each change is announced on the Uri it was made through.
 */
public class PeanutProvider extends ContentProvider {

    static final String PEANUT_PROVIDER = ".provider.PeanutProvider";
    static final String CONTACTS_PROVIDER = ".provider.ContactsProvider";

    @Override
    public boolean onCreate() {
        return true;
    }

    /**
     * The table a Uri stands for. Only the authority's suffix is compared, so the static
     * authorities of the contracts are not touched before the application has started.
     */
    private static String getTable(Uri uri) {
        String authority = uri.getAuthority();
        if (authority != null && authority.endsWith(CONTACTS_PROVIDER)) {
            return ContactsContract.Contacts.TABLE_NAME;
        }
        String path = uri.getPathSegments().isEmpty() ? "" : uri.getPathSegments().get(0);
        if (path.startsWith(PeanutContract.UserEntry.TABLE_NAME)) {
            return PeanutContract.UserEntry.TABLE_NAME;
        }
        throw new IllegalArgumentException("Unknown uri " + uri);
    }

    private SQLiteDatabase getDatabase() {
        return PeanutOpenHelper.getInstance(getContext()).getWritableDatabase();
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Cursor cursor = getDatabase().query(getTable(uri), projection, selection, selectionArgs, null, null, sortOrder);
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long id = getDatabase().insert(getTable(uri), null, values);
        if (id < 0) {
            return null;
        }
        getContext().getContentResolver().notifyChange(uri, null);
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int bulkInsert(Uri uri, ContentValues[] values) {
        String table = getTable(uri);
        SQLiteDatabase db = getDatabase();
        int count = 0;
        db.beginTransaction();
        try {
            for (ContentValues value : values) {
                if (db.insert(table, null, value) >= 0) {
                    count++;
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        if (count > 0) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
        return count;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int count = getDatabase().delete(getTable(uri), selection, selectionArgs);
        if (count > 0) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
        return count;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int count = getDatabase().update(getTable(uri), values, selection, selectionArgs);
        if (count > 0) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
        return count;
    }
}
