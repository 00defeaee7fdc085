/*
 * Implements CartItemDao over the otpCodesHistoryData table, which stores a phone with its
 * expiration date. Each method takes a Kotlin Continuation and hands a Callable to
 * CoroutinesRoom.execute, which runs it and resumes the caller with the result. The delete and the
 * insert run with the transaction flag set to true; the expiration lookup runs with it false and
 * with a CancellationSignal.
 */
package dao;

import android.os.CancellationSignal;

import java.util.concurrent.Callable;

import app.model2.PhoneExpiryData;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import db.sqlite.SqliteStatement;
import persistence.RoomDatabaseBase;
import persistence.SqlQuery;

public final class OtpHistoryDao implements CartItemDao {
    public final RoomDatabaseBase database;
    public final OtpHistoryInsertAdapter insertAdapter;
    public final OtpHistoryDeleteByPhoneQuery deleteByPhoneQuery;

    public OtpHistoryDao(final RoomDatabaseBase database) {
        this.database = database;
        this.insertAdapter = new OtpHistoryInsertAdapter(database);
        new OtpHistoryDeleteAllQuery(database);
        this.deleteByPhoneQuery = new OtpHistoryDeleteByPhoneQuery(database);
    }

    @Override
    public final Object deleteByName(final String phone, final Continuation<? super Unit> continuation) {
        // The phone is bound before the transaction begins, and the statement is released after
        // endTransaction even when the delete throws.
        final Callable<Unit> callable = new Callable<Unit>() {
            @Override
            public final Unit call() {
                final SqliteStatement statement = OtpHistoryDao.this.deleteByPhoneQuery.acquire();
                // A null phone binds SQL NULL, and phone = NULL matches no row in SQL, so nothing
                // is deleted.
                if (phone == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, phone);
                }
                OtpHistoryDao.this.database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    OtpHistoryDao.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    OtpHistoryDao.this.database.endTransaction();
                    OtpHistoryDao.this.deleteByPhoneQuery.release(statement);
                }
            }
        };
        // The true flag asks Room to run the callable inside a transaction.
        return CoroutinesRoom.execute((RoomDatabase) this.database, true, callable, continuation);
    }

    @Override
    public final Object getExpirationDate(final String phone, final Continuation<? super String> continuation) {
        // The query is released by OtpExpirationQuery once it has run, not here.
        final SqlQuery query = SqlQuery.acquire(1, "SELECT expirationDate FROM otpCodesHistoryData WHERE phone = ?");
        // As with the delete, a null phone matches no row, so the result resolves to null.
        if (phone == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, phone);
        }
        return CoroutinesRoom.execute((RoomDatabase) this.database, false, new CancellationSignal(), new OtpExpirationQuery(this, query), continuation);
    }

    @Override
    public final Object insert(final PhoneExpiryData phoneExpiryData, final Continuation<? super Unit> continuation) {
        // OtpHistoryDeleteCallable inserts the given entity through insertAdapter inside a
        // transaction.
        return CoroutinesRoom.execute((RoomDatabase) this.database, true, new OtpHistoryDeleteCallable(this, phoneExpiryData), continuation);
    }
}
