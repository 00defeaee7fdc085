/*
 * Runs a prepared product-id query against FavoriteDaoImpl's database and returns the ids as a
 * list; FavoriteDaoImpl.getIds hands it to a Room Flow that calls it for each emission.
 */
package dao;

import db.room.RoomSQLiteQuery;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import util3.ViewFinder;

public final class FavoriteIdsCallable implements Callable {
    public final FavoriteDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public FavoriteIdsCallable(FavoriteDaoImpl favoriteDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = favoriteDaoImpl;
        this.statement = roomSQLiteQuery;
    }

    // The query is reused on every flow emission, so it is only released with this callable.
    @Override
    public final void finalize() {
        this.statement.release();
    }

    @Override
    public final Object call() {
        Cursor query = ViewFinder.query(this.dao.database, this.statement);
        try {
            // Sized from the cursor's row count; no rows give an empty list.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                // Reads column 0, the only selected column; a NULL productId becomes a null list
                // element rather than 0.
                arrayList.add(query.isNull(0) ? null : Integer.valueOf(query.getInt(0)));
            }
            return arrayList;
        } finally {
            query.close();
        }
    }
}
