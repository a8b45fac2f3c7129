package com.brarefen.basics.db;

import android.content.Context;

import androidx.room.Room;

/**
 * Holds the app's one Room database. The screens query it on the main thread.
 */
public class DatabaseManager {
    private static DatabaseManager instance;
    private final Context context;
    private final AppDatabase database;

    private DatabaseManager(Context context) {
        this.context = context;
        database = Room.databaseBuilder(context, AppDatabase.class, "basics.db")
                .allowMainThreadQueries()
                .build();
    }

    /** One manager per application object (a Robolectric test run makes a new one per test). */
    public static synchronized DatabaseManager getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new DatabaseManager(app);
        }
        return instance;
    }

    public RecordDao getRecordDao() {
        return database.getRecordDao();
    }

    public NetInfoDao getNetInfoDao() {
        return database.getNetInfoDao();
    }
}
