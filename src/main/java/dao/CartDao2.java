/*
 * Keeps the cart's rows in cartData and serves them as re-querying flows, one-shot suspend reads
 * and transactional writes. Each method hands a query or callable to CoroutinesRoom; the suspend
 * methods take Kotlin's continuation last and return what CoroutinesRoom returns, so Kotlin
 * callers see plain suspend functions.
 */
package dao;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;

import java.util.List;

import app.model2.CartData;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import persistence.SqlQuery;
import ru.mivevik.data.local.db.LocalDatabase;

/**
 * Room's implementation of CartDao over the cartData table. Reads and writes run through Room's
 * coroutine helpers on its own executors; the flows run their query again whenever cartData
 * changes.
 */
public final class CartDao2 implements CartDao {
    /**
     * Assigned the same LocalDatabase that the methods cast to RoomDatabase, so that object has to
     * be both.
     */
    public final db.room.RoomDatabaseBase database;
    public final CartInsertAdapter insertAdapter;
    public final CartDeleteAllQuery deleteAllStatement;
    public final db.room.SharedSQLiteStatement deleteAllFavoritesStatement;

    public CartDao2(LocalDatabase localDatabase) {
        this.database = localDatabase;
        this.insertAdapter = new CartInsertAdapter(localDatabase);
        this.deleteAllStatement = new CartDeleteAllQuery(localDatabase);
        this.deleteAllFavoritesStatement = new DeleteBySkuStatement(localDatabase);
    }

    @Override
    public final Flow<List<CartData>> getActivityIds() {
        // The query has no parameters, so it is acquired with a bind count of 0; the flow lists
        // every row.
        SqlQuery query = SqlQuery.acquire(0, "SELECT * FROM cartData");
        return CoroutinesRoom.createFlow((RoomDatabase) this.database, false, new String[]{"cartData"}, new CartListQuery(this, query));
    }

    @Override
    public final Flow<Integer> getSelectedIds() {
        // Emits the total amount over all rows, not a list; in SQL, SUM over an empty table gives
        // NULL, not 0.
        SqlQuery query = SqlQuery.acquire(0, "SELECT SUM(amount) FROM cartData");
        return CoroutinesRoom.createFlow((RoomDatabase) this.database, false, new String[]{"cartData"}, new CartFirstIntQuery(this, query));
    }

    @Override
    public final Object clearCart(Continuation<? super kotlin.Unit> continuation) {
        // The true flag runs this in a transaction. Only setTransactionSuccessful before
        // endTransaction commits the delete; if executeUpdateDelete throws, endTransaction rolls
        // it back, and either way the statement is released for reuse.
        return CoroutinesRoom.execute((RoomDatabase) this.database, true, () -> {
            db.sqlite.SqliteStatement statement = this.deleteAllStatement.acquire();
            this.database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                this.database.setTransactionSuccessful();
                return kotlin.Unit.INSTANCE;
            } finally {
                this.database.endTransaction();
                this.deleteAllStatement.release(statement);
            }
        }, continuation);
    }

    @Override
    public final Object insertItem(CartData item, Continuation<? super kotlin.Unit> continuation) {
        // The true flag makes CoroutinesRoom run the insert callable inside a transaction; insert
        // does the same for a list.
        return CoroutinesRoom.execute((RoomDatabase) this.database, true, new CartInsertCallable(this, item), continuation);
    }

    @Override
    public final Object insert(List<CartData> items, Continuation<? super kotlin.Unit> continuation) {
        return CoroutinesRoom.execute((RoomDatabase) this.database, true, new CartInsertAllCallable(this, items), continuation);
    }

    @Override
    public final Object countItems(int skuId, Continuation<? super Integer> continuation) {
        SqlQuery query = SqlQuery.acquire(1, "SELECT amount FROM cartData WHERE skuId = ?");
        // SQLite parameters are numbered from 1; the int SKU id is widened to long for binding.
        query.bindLong(1, skuId);
        // Reads outside a transaction with a CancellationSignal, so the query can be cancelled
        // along with the calling coroutine.
        return CoroutinesRoom.execute((RoomDatabase) this.database, false, new android.os.CancellationSignal(), new CartNullableIntQuery(this, query), continuation);
    }

    @Override
    public final Object updateItem(int skuId, Continuation<? super CartData> continuation) {
        // Only reads: it selects the whole rows for that skuId and hands them to
        // CartFirstItemQuery.
        SqlQuery query = SqlQuery.acquire(1, "SELECT * FROM cartData WHERE skuId = ?");
        query.bindLong(1, skuId);
        return CoroutinesRoom.execute((RoomDatabase) this.database, false, new android.os.CancellationSignal(), new CartFirstItemQuery(this, query), continuation);
    }

    @Override
    public final Object deleteItem(int skuId, Continuation<? super kotlin.Unit> continuation) {
        return CoroutinesRoom.execute((RoomDatabase) this.database, true, new DeleteFavoriteCallable(this, skuId), continuation);
    }

    /** Deletes the cart row of one SKU. */
    static final class DeleteBySkuStatement extends db.room.SharedSQLiteStatement {
        DeleteBySkuStatement(db.room.RoomDatabaseBase database) {
            super(database);
        }

        @Override
        public String createQuery() {
            // The single placeholder takes the SKU id, which has to be bound after acquiring the
            // statement.
            return "DELETE FROM cartData WHERE skuId = ?";
        }
    }
}
