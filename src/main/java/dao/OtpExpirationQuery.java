/*
 * Runs a prepared query and returns the first column of the first row as a String, or null when
 * there is no row or the value is NULL. The cursor is closed and the query released in the finally
 * block, so one instance serves one call.
 */
package dao;

import android.database.Cursor;

import java.util.concurrent.Callable;

import persistence.SqlQuery;
import util3.ViewFinder;

public final class OtpExpirationQuery implements Callable {
    public final OtpHistoryDao dao;
    public final SqlQuery query;

    public OtpExpirationQuery(final OtpHistoryDao dao, final SqlQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() {
        final Cursor cursor = ViewFinder.query(this.dao.database, this.query);
        try {
            Object expirationDate;
            if (cursor.moveToFirst() && !cursor.isNull(0)) {
                expirationDate = cursor.getString(0);
            } else {
                expirationDate = null;
            }
            return expirationDate;
        } finally {
            cursor.close();
            this.query.release();
        }
    }
}
