/*
 * Inserts the stored PhoneExpiryData through the DAO's insert adapter inside a transaction and
 * returns Unit; an exception from the insert skips setTransactionSuccessful, so endTransaction
 * rolls the insert back.
 */
package dao;

import java.util.concurrent.Callable;

import app.model2.PhoneExpiryData;
import kotlin.Unit;

public final class OtpHistoryDeleteCallable implements Callable {
    public final OtpHistoryDao dao;
    public final PhoneExpiryData entity;

    public OtpHistoryDeleteCallable(final OtpHistoryDao dao, final PhoneExpiryData entity) {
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
