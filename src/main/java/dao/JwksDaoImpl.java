/*
 * Stores and reads JWKS key entries in the JwksData table through one database handle. clear
 * empties the table with a shared delete statement, setSelection inserts or replaces one key
 * through the insert adapter, and getSelection reads every row back as JwksPropertyKeyData. All
 * three block the caller's thread, and each write runs inside its own transaction.
 */
package dao;

import db.room.RoomDatabaseBase;
import db.room.RoomSQLiteQuery;
import db.room.SharedSQLiteStatement;
import android.database.Cursor;

import app.model2.JwksPropertyKeyData;
import db.sqlite.SqliteStatement;
import db.util.CursorHelper;

import java.util.ArrayList;

import util3.ViewFinder;

public final class JwksDaoImpl implements SelectionDao {
    public final RoomDatabaseBase database;
    public final DeleteAllJwksStatement deleteAllStatement;
    public final JwksInsertAdapter insertAdapter;

    public JwksDaoImpl(RoomDatabaseBase roomDatabaseBase) {
        this.database = roomDatabaseBase;
        this.insertAdapter = new JwksInsertAdapter(roomDatabaseBase);
        this.deleteAllStatement = new DeleteAllJwksStatement(roomDatabaseBase);
    }

    @Override
    public final void clear() {
        this.database.assertNotSuspendingTransaction();
        // Acquired before beginTransaction and released in finally after endTransaction, so the
        // shared statement is returned even when the delete fails.
        SharedSQLiteStatement statement = this.deleteAllStatement;
        SqliteStatement acquire = statement.acquire();
        RoomDatabaseBase roomDatabaseBase = this.database;
        roomDatabaseBase.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            statement.release(acquire);
        }
    }

    @Override
    public final ArrayList getSelection() {
        // No ORDER BY, so rows come back in whatever order SQLite returns them.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(0, "SELECT * from JwksData");
        this.database.assertNotSuspendingTransaction();
        Cursor query = ViewFinder.query(this.database, acquire);
        try {
            // Columns are resolved by name once, before the row loop.
            int columnIndexOrThrow = CursorHelper.getColumnIndexOrThrow(query, "alg");
            int columnIndexOrThrow2 = CursorHelper.getColumnIndexOrThrow(query, "kty");
            int columnIndexOrThrow3 = CursorHelper.getColumnIndexOrThrow(query, "crv");
            int columnIndexOrThrow4 = CursorHelper.getColumnIndexOrThrow(query, "x");
            int columnIndexOrThrow5 = CursorHelper.getColumnIndexOrThrow(query, "use");
            int columnIndexOrThrow6 = CursorHelper.getColumnIndexOrThrow(query, "kid");
            // An empty table gives an empty list.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                // All six columns are nullable text: each is checked with isNull and becomes null
                // instead of a string.
                arrayList.add(new JwksPropertyKeyData(query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow), query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2), query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3), query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4), query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5), query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6)));
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override
    public final void setSelection(JwksPropertyKeyData jwksPropertyKeyData) {
        this.database.assertNotSuspendingTransaction();
        RoomDatabaseBase roomDatabaseBase = this.database;
        roomDatabaseBase.beginTransaction();
        try {
            // The adapter's INSERT OR REPLACE means a key conflicting on a unique column
            // overwrites the stored row.
            this.insertAdapter.insert(jwksPropertyKeyData);
            // Without this call endTransaction rolls the insert back.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}
