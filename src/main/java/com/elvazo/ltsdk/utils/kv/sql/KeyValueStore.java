package com.elvazo.ltsdk.utils.kv.sql;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.elvazo.ltsdk.utils.AppContextHolder;

/**
 * SDK key-value settings (app id, device id, ...) kept in a small SQLite table.
 */
public final class KeyValueStore extends SQLiteOpenHelper {
    public static final String KEY_DEVICE_ID = "device_id";
    private static volatile KeyValueStore instance;

    private KeyValueStore(Context context) {
        super(context, "ltsdk_kv.db", null, 1);
    }

    public static KeyValueStore getInstance() {
        if (instance == null) {
            synchronized (KeyValueStore.class) {
                if (instance == null) {
                    instance = new KeyValueStore(AppContextHolder.context);
                }
            }
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE kv (k TEXT PRIMARY KEY, v TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void put(String key, String value) {
        ContentValues values = new ContentValues();
        values.put("k", key);
        values.put("v", value);
        getWritableDatabase().insertWithOnConflict("kv", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** The stored value, or null. */
    public String getValue(String key) {
        try (Cursor c = getReadableDatabase().rawQuery("SELECT v FROM kv WHERE k = ?", new String[]{key})) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    public String getString(String key, String defaultValue) {
        String value = getValue(key);
        return value == null ? defaultValue : value;
    }

    public boolean hasDeviceId() {
        String id = getValue(KEY_DEVICE_ID);
        return id != null && !id.isEmpty();
    }
}
