/*
 * Runs a prepared query against the cart DAO's database and returns the first column of the first
 * row as an Integer, or null when the result is empty or that value is NULL.
 */
package dao;

import android.database.Cursor;

import java.util.concurrent.Callable;

import persistence.SqlQuery;
import util3.ViewFinder;

public final class CartFirstIntQuery implements Callable {
    public final CartDao2 dao;
    public final SqlQuery query;

    public CartFirstIntQuery(final CartDao2 dao, final SqlQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() {
        final Cursor cursor = ViewFinder.query(this.dao.database, this.query);
        try {
            Integer value;
            if (cursor.moveToFirst() && !cursor.isNull(0)) {
                value = cursor.getInt(0);
            } else {
                value = null;
            }
            return value;
        } finally {
            cursor.close();
        }
    }

    /**
     * The query is released only when this object is finalized, not after call, so call can run
     * more than once on the same bound query.
     */
    @Override
    public final void finalize() {
        this.query.release();
    }
}
