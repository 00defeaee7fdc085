/*
 * Runs a prepared query and returns the first column of the first row as an Integer, or null for
 * an empty result or a NULL value; the cursor is closed and the query released after the one call.
 */
package dao;

import android.database.Cursor;

import java.util.concurrent.Callable;

import persistence.SqlQuery;
import util3.ViewFinder;

public final class CartNullableIntQuery implements Callable {
    public final CartDao2 dao;
    public final SqlQuery query;

    public CartNullableIntQuery(final CartDao2 dao, final SqlQuery query) {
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
            this.query.release();
        }
    }
}
