/*
 * Keeps a per-account list of hashtag ids in a SQLite table and a last-fetched timestamp in
 * account storage. getIds reads every row through HashtagRow.queryAll and collects its hashtag
 * column. replaceIds deletes all rows and inserts the new list inside one transaction, so a
 * failure leaves the previous list in place. The constructor builds the database helper from the
 * account storage path, so each store instance opens its own helper.
 */
package com.fenterex.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import kik.core.interfaces.IdListStore;
import kik.core.interfaces.LocalStorage;
import lynx.stock.database.SQLiteHelper;

/** Implements local storage for public group suggestion list. **/
public final class PublicGroupStore implements IdListStore {

    /**
     * Used only for the last-fetched timestamp; the hashtag list itself lives in the database.
     */
    private LocalStorage account;
    private final StorageDatabaseHelper dbHelper;

    public PublicGroupStore(
            final LocalStorage storage,
            final Context applicationContext) {
        account = storage;

        // Passes the account storage path together with the fixed file name and schema version 1
        // to the helper.
        dbHelper = new StorageDatabaseHelper(applicationContext, storage.getPath());
    }

    @Override
    public final List<String> getIds() {
        final List<String> ids = new ArrayList<>();

        // Each row's hashtag is appended in the order the query returns rows; an empty table
        // yields an empty list, never null.
        HashtagRow.queryAll(
                dbHelper.getWritableDatabase(), HashtagRow.class, StorageDatabaseHelper.HASHTAGS_TABLE)
                .each(new CursorRecord.RecordHandler<HashtagRow>() {
                    @Override
                    public final void handle(HashtagRow h) {
                        String hashtag = h.getString(StorageDatabaseHelper.HASHTAG_KEY);
                        ids.add(hashtag);
                    }
                });

        return ids;
    }

    @Override
    public final boolean replaceIds(final List<String> ids) {
        final SQLiteDatabase db = dbHelper.getWritableDatabase();
        try {
            db.beginTransaction();

            // A null where clause deletes every row, so the insert loop below rebuilds the table
            // from scratch.
            db.delete(StorageDatabaseHelper.HASHTAGS_TABLE, null, null);

            for (String id : ids) {
                db.insert(StorageDatabaseHelper.HASHTAGS_TABLE, null, HashtagRow.hashtagValues(id));
            }

            // Reached only when no insert threw; endTransaction in the finally block commits then,
            // and otherwise rolls back the delete together with any partial inserts.
            db.setTransactionSuccessful();

            return true;
        } catch (Exception e) {
            // Any exception is reported as false rather than thrown, and the old rows survive
            // because the transaction was not marked successful.
            return false;
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Kept in account storage, not in the database, under the same key getLastFetched reads; both keys
     * must stay equal.
     */
    @Override
    public final void setLastFetched(long lastFetched) { account.putLong("PublicGroupLastFetched", lastFetched); }

    @Override
    public final long getLastFetched() {
        return account.getLongValue("PublicGroupLastFetched");
    }

    private final class StorageDatabaseHelper extends SQLiteHelper {

        /**
         * Shared by onCreate, getIds, replaceIds and HashtagRow; renaming either value changes the
         * schema that existing databases already hold.
         */
        private static final String HASHTAGS_TABLE = "SuggestedHashtagsTable";
        private static final String HASHTAG_KEY = "hashtag";

        public StorageDatabaseHelper(
                final Context context, final String name) {
            super(context, "publicGroupStorage.db", 1, name);
        }

        @Override
        public final void onCreate(final SQLiteDatabase db) {
            // Besides the hashtag text column, each row gets an autoincrementing _id key.
            db.execSQL(String.format(
                    "CREATE TABLE IF NOT EXISTS %s (_id INTEGER PRIMARY KEY AUTOINCREMENT, %s VARCHAR);",
                    HASHTAGS_TABLE,
                    HASHTAG_KEY));
        }

        /**
         * Does nothing because the helper is created at schema version 1.
         */
        @Override
        public final void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
        }

        @Override
        public final void migrate(
                final SQLiteDatabase db, final int oldVersion, final int newVersion) {

            // Reads all columns of every row so that migrateColumn receives the hashtag column's
            // data; the cursor is closed afterwards.
            Cursor data = db.query(
                    StorageDatabaseHelper.HASHTAGS_TABLE,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null);

            migrateColumn(data, db, StorageDatabaseHelper.HASHTAGS_TABLE, HASHTAG_KEY);

            data.close();
        }
    }

    private static class HashtagRow extends CursorRecord {

        public HashtagRow(final Cursor cursor) {
            super(cursor);
        }

        public static ContentValues hashtagValues(
                final String hashtag) {
            final ContentValues values = new ContentValues();
            // The ContentValues object is created before this check and simply dropped when the
            // hashtag is null.
            if (hashtag == null) {
                return null;
            }
            values.put(StorageDatabaseHelper.HASHTAG_KEY, hashtag);
            return values;
        }
    }
}
