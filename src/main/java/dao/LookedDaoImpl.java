/*
 * Keeps the lookedData table of viewed products through one database handle. clear and count block
 * the caller, while update, getAll, deleteAll and deleteById are suspending calls that hand a
 * Callable to CoroutinesRoom.execute with a transaction flag. Each write uses its shared statement
 * or the insert adapter inside a transaction, and shared statements are released in finally.
 * observeById builds a Flow over the newest rows per product that refreshes when lookedData
 * changes, and deleteAll trims the table to its 20 newest ids rather than emptying it.
 */
package dao;

import db.room.RoomDatabaseBase;
import db.room.RoomSQLiteQuery;
import db.room.SharedSQLiteStatement;
import android.database.Cursor;
import android.os.CancellationSignal;

import app.model2.LookedData;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import db.sqlite.SqliteStatement;
import db.util.CursorHelper;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;

import ru.mivevik.data.local.db.LocalDatabase;

import util3.ViewFinder;

public final class LookedDaoImpl implements DeliveryDao {
    /**
     * Shared by the static helpers and the callables, which take it from the instance passed in.
     */
    public final RoomDatabaseBase database;
    public final DeleteAllLookedStatement deleteAllStatement;
    public final DeleteLookedByProductIdStatement deleteByProductIdStatement;
    /**
     * Used by deleteAll; it keeps only the 20 highest ids.
     */
    public final DeleteOldLookedStatement deleteOldStatement;
    public final LookedInsertAdapter insertAdapter;

    public LookedDaoImpl(LocalDatabase localDatabase) {
        this.database = localDatabase;
        this.insertAdapter = new LookedInsertAdapter(localDatabase);
        this.deleteOldStatement = new DeleteOldLookedStatement(localDatabase);
        this.deleteByProductIdStatement = new DeleteLookedByProductIdStatement(localDatabase);
        this.deleteAllStatement = new DeleteAllLookedStatement(localDatabase);
    }

    @Override
    public final void clear() {
        this.database.assertNotSuspendingTransaction();
        // Acquired before the transaction and released after endTransaction in finally, so a
        // failed delete still hands the shared statement back.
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
    public final int count() {
        int i = 0;
        // COUNT(*) always yields one row; i stays 0 only if the cursor has no row.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(0, "SELECT COUNT(*) FROM lookedData");
        this.database.assertNotSuspendingTransaction();
        Cursor query = ViewFinder.query(this.database, acquire);
        try {
            if (query.moveToFirst()) {
                i = query.getInt(0);
            }
            return i;
        } finally {
            query.close();
            acquire.release();
        }
    }

    /**
     * Runs on the thread CoroutinesRoom chooses; the insert takes effect only if
     * setTransactionSuccessful is reached before endTransaction.
     */
    private static Unit updateInTransaction(LookedData lookedData, LookedDaoImpl lookedDaoImpl) {
        RoomDatabaseBase roomDatabaseBase = lookedDaoImpl.database;
        roomDatabaseBase.beginTransaction();
        try {
            lookedDaoImpl.insertAdapter.insert(lookedData);
            lookedDaoImpl.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            lookedDaoImpl.database.endTransaction();
        }
    }

    @Override
    public final Object update(LookedData lookedData, Continuation<? super Unit> continuation) {
        Callable callable = () -> updateInTransaction(lookedData, this);
        // true runs the callable within a Room transaction; the helper's own begin and end nest
        // inside it.
        return CoroutinesRoom.execute((RoomDatabase) this.database, true, callable, continuation);
    }

    @Override
    public final Object getAll(Continuation<? super List<LookedData>> continuation) {
        // GROUP BY productId returns one row per product, with SQLite taking the other columns
        // from one row of each group; groups are then sorted by id, highest first.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(0, "SELECT * from lookedData GROUP BY productId ORDER BY id DESC");
        // Passed to Room so a cancelled coroutine can cancel the running query.
        CancellationSignal cancellationSignal = new CancellationSignal();
        Callable callable = new Callable() {
            @Override
            public final Object call() {
                Cursor query = ViewFinder.query(LookedDaoImpl.this.database, acquire);
                ArrayList arrayList;
                try {
                    int columnIndexOrThrow = CursorHelper.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow2 = CursorHelper.getColumnIndexOrThrow(query, "productId");
                    int columnIndexOrThrow3 = CursorHelper.getColumnIndexOrThrow(query, "title");
                    int columnIndexOrThrow4 = CursorHelper.getColumnIndexOrThrow(query, "sellPrice");
                    int columnIndexOrThrow5 = CursorHelper.getColumnIndexOrThrow(query, "fullPrice");
                    int columnIndexOrThrow6 = CursorHelper.getColumnIndexOrThrow(query, "image");
                    int columnIndexOrThrow7 = CursorHelper.getColumnIndexOrThrow(query, "rating");
                    int columnIndexOrThrow8 = CursorHelper.getColumnIndexOrThrow(query, "feedbackQuantity");
                    int columnIndexOrThrow9 = CursorHelper.getColumnIndexOrThrow(query, "orders");
                    int columnIndexOrThrow10 = CursorHelper.getColumnIndexOrThrow(query, "paymentPerMonth");
                    int columnIndexOrThrow11 = CursorHelper.getColumnIndexOrThrow(query, "hasVerticalPhoto");
                    // An empty table yields an empty list.
                    arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        // title, image and hasVerticalPhoto become null when NULL; the numeric
                        // columns are read as primitives.
                        arrayList.add(new LookedData(query.getLong(columnIndexOrThrow), query.getInt(columnIndexOrThrow2), query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3), query.getDouble(columnIndexOrThrow4), query.getDouble(columnIndexOrThrow5), query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6), query.getDouble(columnIndexOrThrow7), query.getInt(columnIndexOrThrow8), query.getInt(columnIndexOrThrow9), query.getInt(columnIndexOrThrow10), query.isNull(columnIndexOrThrow11) ? null : query.getString(columnIndexOrThrow11)));
                    }
                } finally {
                    query.close();
                    // This query serves a single call, so it is released right after its cursor
                    // closes.
                    acquire.release();
                }
                return arrayList;
            }
        };
        // false: the read runs without a transaction.
        return CoroutinesRoom.execute((RoomDatabase) this.database, false, cancellationSignal, callable, continuation);
    }

    @Override
    public final Flow observeById(int i) {
        // The ? is the LIMIT: binding 5 keeps the five groups with the highest id after grouping
        // by productId.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(1, "SELECT * from lookedData GROUP BY productId ORDER BY id DESC LIMIT ?");
        acquire.bindLong(1, (long) i);
        Callable productListQuery = new ProductListQuery(this, acquire);
        // The Flow calls ProductListQuery again after each change to lookedData.
        return CoroutinesRoom.createFlow((RoomDatabase) this.database, false, new String[]{"lookedData"}, productListQuery);
    }

    /**
     * Runs deleteOldStatement, not a full delete: with ids 1..30 it removes 1..10 and keeps
     * 11..30.
     */
    private static Unit deleteAllInTransaction(LookedDaoImpl lookedDaoImpl) {
        SharedSQLiteStatement statement = lookedDaoImpl.deleteOldStatement;
        SqliteStatement acquire = statement.acquire();
        RoomDatabaseBase roomDatabaseBase = lookedDaoImpl.database;
        roomDatabaseBase.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            lookedDaoImpl.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            lookedDaoImpl.database.endTransaction();
            statement.release(acquire);
        }
    }

    @Override
    public final Object deleteAll(Continuation<? super Unit> continuation) {
        // Leaves the 20 newest rows rather than clearing the table.
        Callable callable = () -> deleteAllInTransaction(this);
        return CoroutinesRoom.execute((RoomDatabase) this.database, true, callable, continuation);
    }

    private static Unit deleteByIdInTransaction(LookedDaoImpl lookedDaoImpl, int i) {
        SharedSQLiteStatement statement = lookedDaoImpl.deleteByProductIdStatement;
        SqliteStatement acquire = statement.acquire();
        // Bound before the transaction starts; e.g. 42 removes every lookedData row whose
        // productId is 42.
        acquire.bindLong(1, (long) i);
        RoomDatabaseBase roomDatabaseBase = lookedDaoImpl.database;
        roomDatabaseBase.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            lookedDaoImpl.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            lookedDaoImpl.database.endTransaction();
            statement.release(acquire);
        }
    }

    @Override
    public final Object deleteById(int i, Continuation<? super Unit> continuation) {
        Callable callable = () -> deleteByIdInTransaction(this, i);
        // The lambda captures the int, and it is bound when Room runs the callable.
        return CoroutinesRoom.execute((RoomDatabase) this.database, true, callable, continuation);
    }
}
