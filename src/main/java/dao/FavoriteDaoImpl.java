/*
 * Reads and writes the favoriteData table through one database handle: the constructor builds an
 * insert adapter and two shared delete statements. Each blocking write acquires its statement or
 * uses the adapter inside a transaction, and each shared statement is released in a finally block.
 * getAll maps every row to FavoriteData, newest addedTimestamp first, while getIds returns a Flow
 * of product ids that reruns its query whenever favoriteData changes.
 */
package dao;

import db.room.RoomDatabaseBase;
import db.room.RoomSQLiteQuery;
import db.room.SharedSQLiteStatement;
import android.database.Cursor;

import app.model2.FavoriteData;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import db.sqlite.SqliteStatement;
import db.util.CursorHelper;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

import ru.mivevik.data.local.db.LocalDatabase;

import util3.ViewFinder;

public final class FavoriteDaoImpl implements IdsDao {
    /**
     * Used by every method here and by FavoriteIdsCallable, which runs its query through it.
     */
    public final RoomDatabaseBase database;
    public final DeleteAllFavoritesStatement deleteAllStatement;
    public final DeleteFavoriteByIdStatement deleteByIdStatement;
    public final FavoriteInsertAdapter insertAdapter;

    public FavoriteDaoImpl(LocalDatabase localDatabase) {
        this.database = localDatabase;
        this.insertAdapter = new FavoriteInsertAdapter(localDatabase);
        new FavoriteDeleteAdapter(localDatabase);
        this.deleteByIdStatement = new DeleteFavoriteByIdStatement(localDatabase);
        this.deleteAllStatement = new DeleteAllFavoritesStatement(localDatabase);
    }

    @Override
    public final void clear() {
        // Blocking method: Room's check fails if it is called from inside a suspending
        // transaction.
        this.database.assertNotSuspendingTransaction();
        SharedSQLiteStatement statement = this.deleteAllStatement;
        // Acquired before the transaction and released only after endTransaction in finally, so a
        // failed delete still returns the shared statement.
        SqliteStatement acquire = statement.acquire();
        RoomDatabaseBase roomDatabaseBase = this.database;
        roomDatabaseBase.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            // Without this mark, endTransaction rolls the delete back.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            statement.release(acquire);
        }
    }

    @Override
    public final void delete(int i) {
        this.database.assertNotSuspendingTransaction();
        SharedSQLiteStatement statement = this.deleteByIdStatement;
        SqliteStatement acquire = statement.acquire();
        // Binds the product id to the single placeholder; the int widens to long, so 42 binds as
        // 42L.
        acquire.bindLong(1, (long) i);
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
    public final ArrayList getAll() {
        // Zero bound arguments; the pooled query object is released in finally once the cursor
        // closes.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(0, "SELECT * from favoriteData ORDER BY addedTimestamp desc");
        this.database.assertNotSuspendingTransaction();
        Cursor query = ViewFinder.query(this.database, acquire);
        try {
            // Column positions are looked up once by name, so reading rows does not depend on the
            // table's column order.
            int columnIndexOrThrow = CursorHelper.getColumnIndexOrThrow(query, "productId");
            int columnIndexOrThrow2 = CursorHelper.getColumnIndexOrThrow(query, "title");
            int columnIndexOrThrow3 = CursorHelper.getColumnIndexOrThrow(query, "sellPrice");
            int columnIndexOrThrow4 = CursorHelper.getColumnIndexOrThrow(query, "fullPrice");
            int columnIndexOrThrow5 = CursorHelper.getColumnIndexOrThrow(query, "image");
            int columnIndexOrThrow6 = CursorHelper.getColumnIndexOrThrow(query, "rating");
            int columnIndexOrThrow7 = CursorHelper.getColumnIndexOrThrow(query, "ordersQuantity");
            int columnIndexOrThrow8 = CursorHelper.getColumnIndexOrThrow(query, "hasVerticalPhoto");
            int columnIndexOrThrow9 = CursorHelper.getColumnIndexOrThrow(query, "charityCommission");
            int columnIndexOrThrow10 = CursorHelper.getColumnIndexOrThrow(query, "addedTimestamp");
            // Sized from the row count; an empty table yields an empty list, never null.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                // Nullable text and boxed columns are checked with isNull first and become null;
                // productId, prices, rating and ordersQuantity are read as primitives.
                arrayList.add(new FavoriteData(query.getInt(columnIndexOrThrow), query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2), query.getDouble(columnIndexOrThrow3), query.getDouble(columnIndexOrThrow4), query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5), query.getDouble(columnIndexOrThrow6), query.getInt(columnIndexOrThrow7), query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8), query.isNull(columnIndexOrThrow9) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow9)), query.isNull(columnIndexOrThrow10) ? null : Long.valueOf(query.getLong(columnIndexOrThrow10))));
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override
    public final void insert(FavoriteData favoriteData) {
        this.database.assertNotSuspendingTransaction();
        RoomDatabaseBase roomDatabaseBase = this.database;
        roomDatabaseBase.beginTransaction();
        try {
            // The adapter binds and executes its INSERT OR REPLACE inside this transaction, so a
            // conflicting row is replaced rather than duplicated.
            this.insertAdapter.insert(favoriteData);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final Flow getIds() {
        // Only productId is selected, in the same newest-first order as getAll.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(0, "SELECT productId FROM favoriteData ORDER BY addedTimestamp desc");
        Callable favoriteIdsCallable = new FavoriteIdsCallable(this, acquire);
        // false means the query runs outside a transaction; the Flow re-emits by calling the
        // callable again after each change to favoriteData.
        return CoroutinesRoom.createFlow((RoomDatabase) this.database, false, new String[]{"favoriteData"}, favoriteIdsCallable);
    }
}
