/*
 * Wraps one SQLiteDatabase taken from an SQLiteOpenHelper and reference-counts open and close
 * calls so several callers share one connection. The database is opened on the first open() and
 * closed only when the count falls back to zero. Every other method forwards straight to that
 * shared database, so it must be called between a matching open() and close().
 */
package com.instabug.library.internal.storage.cache.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.concurrent.atomic.AtomicInteger;

public final class CacheDatabase {
    /**
     * Number of open() calls not yet balanced by close(). open() and close() are synchronized so
     * the count check and the database open or close happen as one step.
     */
    private AtomicInteger openCount = new AtomicInteger();

    private SQLiteOpenHelper helper;
    private SQLiteDatabase database;


    CacheDatabase(final SQLiteOpenHelper helper) {
        this.helper = helper;
    }

    synchronized final void open() {
        // Only the step from 0 to 1 opens the database. For example, three open() calls open it
        // once and leave the count at 3.
        if (openCount.incrementAndGet() == 1) {
            // Opening new database
            database = helper.getWritableDatabase();
        }
    }

    synchronized public final void close() {
        // Only the last holder closes the database. With a count of 3, the first two close() calls
        // just decrement, and the third reaches 0 and closes it.
        if (openCount.decrementAndGet() == 0) {
            // Closing database
            database.close();
        }
    }

    public final void beginTransaction() {
        database.beginTransaction();
    }

    public final long insert(String tableName, ContentValues contentValues) {
        return database.insert(tableName, null, contentValues);
    }

    public final void execSql(String sql) {
        database.execSQL(sql);
    }

    public final void setTransactionSuccessful() {
        database.setTransactionSuccessful();
    }

    public final void endTransaction() {
        database.endTransaction();
    }

    public final Cursor rawQuery(String sql) {
        return database.rawQuery(sql, null);
    }

    public final void delete(String tableName) {
        database.delete(tableName, null, null);
    }

    public final int update(String tableName, ContentValues contentValues, String cond, String[] args) {
        return database.update(tableName, contentValues, cond, args);
    }

    public final Cursor query(String tableName, String[] columns, String cond, String[] args) {
        return database.query(
                tableName,
                columns,
                cond,
                args,
                null,
                null,
                null
        );
    }

    /**
     * Returns every column of all rows, sorted by order and capped by limit. Both are raw SQL
     * clause text, for example a limit of "10".
     */
    public final Cursor queryWithLimit(String tableName, String order, String limit) {
        return database.query(
                tableName,
                null,
                null,
                null,
                null,
                null,
                order,
                limit
        );
    }

    /**
     * DatabaseUtils.queryNumEntries runs a count query instead of loading the rows.
     */
    public final long countEntries(String tableName) {
        return DatabaseUtils.queryNumEntries(database, tableName);
    }

}
