/*
 * Deletes through a DAO's shared statement when called: it takes that statement, binds the stored
 * product id to placeholder 1, runs the update inside a transaction and returns Kotlin's Unit, so
 * it can serve as a Callable for coroutine-style execution.
 */
package dao;

import db.room.RoomDatabaseBase;
import db.room.SharedSQLiteStatement;
import db.sqlite.SqliteStatement;
import kotlin.Unit;

import java.util.concurrent.Callable;

public final class DeleteFavoriteCallable implements Callable {
    public final CartDao2 dao;
    public final int productId;

    public DeleteFavoriteCallable(CartDao2 cartDao2, int i) {
        this.dao = cartDao2;
        this.productId = i;
    }

    @Override
    public final Object call() {
        SharedSQLiteStatement statement = this.dao.deleteAllFavoritesStatement;
        SqliteStatement acquire = statement.acquire();
        acquire.bindLong(1, this.productId);
        RoomDatabaseBase roomDatabaseBase = this.dao.database;
        roomDatabaseBase.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
            // Released only after endTransaction, in finally, so the shared statement is handed
            // back even when the update throws.
            statement.release(acquire);
        }
    }
}
