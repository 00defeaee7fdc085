/*
 * Inserts one CartData through the DAO's insert adapter inside its own transaction and returns
 * Unit; if the insert throws, the transaction ends without being marked successful and is rolled
 * back.
 */
package dao;

import java.util.concurrent.Callable;

import app.model2.CartData;
import kotlin.Unit;

public final class CartInsertCallable implements Callable {
    public final CartDao2 dao;
    public final CartData entity;

    public CartInsertCallable(final CartDao2 dao, final CartData entity) {
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    public final Object call() {
        this.dao.database.beginTransaction();
        try {
            this.dao.insertAdapter.insert(this.entity);
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
