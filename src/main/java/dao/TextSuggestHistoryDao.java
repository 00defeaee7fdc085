/*
 * Implements CounterDao over the textSuggestHistoryData table. clear, select and save run
 * synchronously: each calls assertNotSuspendingTransaction, then runs a shared statement or the
 * insert adapter in its own transaction, which is rolled back if it throws. observeCount and
 * observeName return Flows that Room reruns whenever the named table changes. getCount runs a
 * one-off COUNT query and releases it right away.
 */
package dao;

import android.database.Cursor;

import kotlinx.coroutines.flow.Flow;

import app.model2.TextData;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import db.sqlite.SqliteStatement;
import persistence.RoomDatabaseBase;
import persistence.SqlQuery;
import util3.ViewFinder;

public final class TextSuggestHistoryDao implements CounterDao {
    public final TextSuggestDeleteAllQuery deleteAllQuery;
    public final TextSuggestDeleteByIdQuery deleteByIdQuery;
    public final RoomDatabaseBase database;
    public final TextSuggestInsertAdapter insertAdapter;

    public TextSuggestHistoryDao(final RoomDatabaseBase database) {
        this.database = database;
        this.insertAdapter = new TextSuggestInsertAdapter(database);
        this.deleteByIdQuery = new TextSuggestDeleteByIdQuery(database);
        this.deleteAllQuery = new TextSuggestDeleteAllQuery(database);
    }

    @Override
    public final void clear() {
        this.database.assertNotSuspendingTransaction();
        // The shared statement is acquired before the transaction and released in finally after
        // endTransaction, whether or not the delete succeeds.
        final SqliteStatement statement = this.deleteAllQuery.acquire();
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteAllQuery.release(statement);
        }
    }

    @Override
    public final void select(final int id) {
        this.database.assertNotSuspendingTransaction();
        // Deletes the row whose id is given; an id that matches nothing leaves the table
        // unchanged.
        final SqliteStatement statement = this.deleteByIdQuery.acquire();
        statement.bindLong(1, (long)id);
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteByIdQuery.release(statement);
        }
    }

    @Override
    public final void save(final TextData textData) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Goes through the replace-on-conflict insert; a TextData whose count is 0 is stored
            // with a NULL id, as the insert adapter shows.
            this.insertAdapter.insert(textData);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final Flow observeCount(final int limit) {
        // Newest rows come first by descending id, and the limit caps how many are returned;
        // SQLite treats a negative limit as no limit.
        final SqlQuery query = SqlQuery.acquire(1, "SELECT * FROM textSuggestHistoryData ORDER BY id DESC LIMIT ?");
        query.bindLong(1, (long)limit);
        // The table name array tells Room which table's changes rerun the query; the callable
        // keeps the query and releases it when finalized.
        return CoroutinesRoom.createFlow((RoomDatabase) this.database, false, new String[] { "textSuggestHistoryData" }, new TextSuggestRecentQuery(this, query));
    }

    @Override
    public final Flow observeName(final String text) {
        // text is used as the LIKE pattern exactly as given, so the caller must supply any
        // wildcards; a null text matches no row.
        final SqlQuery query = SqlQuery.acquire(2, "SELECT * FROM textSuggestHistoryData WHERE text LIKE ? ORDER BY id DESC LIMIT ?");
        if (text == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, text);
        }
        // The limit is fixed at 2, so each emission holds at most two matches, newest first.
        query.bindLong(2, 2L);
        return CoroutinesRoom.createFlow((RoomDatabase) this.database, false, new String[] { "textSuggestHistoryData" }, new TextSuggestByTextQuery(this, query));
    }

    @Override
    public final int getCount() {
        final SqlQuery query = SqlQuery.acquire(0, "SELECT COUNT(*) FROM textSuggestHistoryData");
        this.database.assertNotSuspendingTransaction();
        final Cursor cursor = ViewFinder.query(this.database, query);
        try {
            // COUNT always produces one row, so the 0 fallback only applies if the cursor has no
            // first row.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            // This query is used once, so it is released here rather than in a finalizer.
            query.release();
        }
    }
}
