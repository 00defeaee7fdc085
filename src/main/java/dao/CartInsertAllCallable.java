/*
 * Inserts a list of CartData in one database transaction through the DAO's insert adapter and
 * returns Unit. The transaction is marked successful only after every item has been executed. If
 * any item throws, setTransactionSuccessful is skipped and endTransaction rolls back the whole
 * batch. An empty list commits nothing.
 */
package dao;

import java.util.List;
import java.util.concurrent.Callable;

import app.model2.CartData;
import kotlin.Unit;
import db.sqlite.SqliteStatement;

public final class CartInsertAllCallable implements Callable {
    public final CartDao2 dao;
    public final List<CartData> items;

    public CartInsertAllCallable(final CartDao2 dao, final List list) {
        this.dao = dao;
        this.items = list;
    }

    @Override
    public final Object call() {
        this.dao.database.beginTransaction();
        try {
            final CartInsertAdapter insertAdapter = this.dao.insertAdapter;
            // One shared statement is rebound and executed for every entity.
            final SqliteStatement statement = insertAdapter.acquire();
            try {
                for (final Object item : this.items) {
                    insertAdapter.bind(statement, item);
                    statement.executeInsert();
                }
            } finally {
                // The statement goes back to the adapter even when an insert throws, and this
                // happens before the transaction ends.
                insertAdapter.release(statement);
            }
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
