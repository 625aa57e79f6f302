/*
 * Holds one process-wide CacheDatabase created by the first init(), and later init() calls are
 * ignored.
 */
package com.instabug.library.internal.storage.cache.database;

import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseManager {

    private static CacheDatabase cache;
    private static DatabaseManager instance;

    public static synchronized void init(SQLiteOpenHelper cacheHelper) {
        if (instance == null) {
            instance = new DatabaseManager();
            cache = new CacheDatabase(cacheHelper);
        }
    }

    public static synchronized DatabaseManager getInstance() {
        if (instance == null) {
            throw new IllegalStateException(DatabaseManager.class.getSimpleName() + " is not initialized, call init(..) method first.");
        }
        return instance;
    }

    /**
     * Each call increments the open count, so every caller must balance it with
     * CacheDatabase.close().
     */
    public static CacheDatabase getCache() {
        cache.open();
        return cache;
    }
}
