package com.ms.sdk.video.download;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.android.exoplayer2.database.DatabaseProvider;

/**
 * The SDK's own database for ExoPlayer's download index, kept apart from other ExoPlayer users in
 * the host app. ExoPlayer creates its tables itself.
 */
public final class MsExoDatabaseProvider extends SQLiteOpenHelper implements DatabaseProvider {

    private static final String DATABASE_NAME = "ms_exo_download.db";

    public MsExoDatabaseProvider(Context context) {
        super(context.getApplicationContext(), DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
