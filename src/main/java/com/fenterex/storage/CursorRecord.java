package com.fenterex.storage;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Constructor;

/**
 * One row of a query, read by column name while its cursor stands on that row.
 */
public abstract class CursorRecord
{
    public interface RecordHandler<T extends CursorRecord>
    {
        void handle(T record);
    }

    /** The rows of a query; each hands them over in order and closes the cursor. */
    public static final class Records<T extends CursorRecord>
    {
        private final Cursor cursor;
        private final Constructor<T> constructor;

        Records(Cursor cursor, Constructor<T> constructor)
        {
            this.cursor = cursor;
            this.constructor = constructor;
        }

        public void each(RecordHandler<T> handler)
        {
            try {
                while (cursor.moveToNext()) {
                    handler.handle(constructor.newInstance(cursor));
                }
            }
            catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot read a " + constructor.getDeclaringClass().getSimpleName(), e);
            }
            finally {
                cursor.close();
            }
        }
    }

    private final Cursor cursor;

    protected CursorRecord(Cursor cursor)
    {
        this.cursor = cursor;
    }

    /** Every row of the table, as records of the given class (which takes a Cursor). */
    public static <T extends CursorRecord> Records<T> queryAll(SQLiteDatabase db, Class<T> type, String table)
    {
        try {
            Constructor<T> constructor = type.getDeclaredConstructor(Cursor.class);
            constructor.setAccessible(true);
            return new Records<>(db.query(table, null, null, null, null, null, null), constructor);
        }
        catch (NoSuchMethodException e) {
            throw new IllegalArgumentException(type + " has no Cursor constructor", e);
        }
    }

    public String getString(String column)
    {
        int index = cursor.getColumnIndex(column);
        return index < 0 || cursor.isNull(index) ? null : cursor.getString(index);
    }

    public long getLong(String column)
    {
        int index = cursor.getColumnIndex(column);
        return index < 0 || cursor.isNull(index) ? 0L : cursor.getLong(index);
    }
}
