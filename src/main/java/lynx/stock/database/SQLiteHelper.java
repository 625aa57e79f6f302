package lynx.stock.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * A database of the signed-in account, kept as a file in the account's storage folder. When the
 * file on disk was written by an older version, the subclass's migrate runs once it is open, after
 * onUpgrade, to carry its rows over to the new layout.
 */
public abstract class SQLiteHelper extends SQLiteOpenHelper {
    private final int version;
    private int versionOnDisk;

    protected SQLiteHelper(Context context, String databaseName, int version, String accountPath) {
        super(context, accountPath == null ? databaseName : new File(accountPath, databaseName).getPath(), null, version);
        this.version = version;
    }

    /** Carries the rows of an older layout over; called once the upgraded database is open. */
    public abstract void migrate(SQLiteDatabase db, int oldVersion, int newVersion);

    @Override
    public void onConfigure(SQLiteDatabase db) {
        super.onConfigure(db);
        versionOnDisk = db.getVersion();
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
        if (versionOnDisk > 0 && versionOnDisk < version) {
            int oldVersion = versionOnDisk;
            versionOnDisk = version;
            migrate(db, oldVersion, version);
        }
    }

    /** Rewrites the table from the rows read, each row keeping just its value in the column. */
    protected final void migrateColumn(Cursor rows, SQLiteDatabase db, String table, String column) {
        List<String> values = new ArrayList<>();
        int index = rows.getColumnIndex(column);
        if (index < 0) {
            return;
        }
        while (rows.moveToNext()) {
            values.add(rows.getString(index));
        }
        db.beginTransaction();
        try {
            db.delete(table, null, null);
            for (String value : values) {
                ContentValues row = new ContentValues();
                row.put(column, value);
                db.insert(table, null, row);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
