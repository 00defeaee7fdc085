/*
 * Binds a LookedData into an INSERT OR REPLACE on lookedData across eleven placeholders, numbered
 * in the order of the column list in createQuery.
 */
package dao;

import db.room.EntityAdapter;
import app.model2.LookedData;
import db.sqlite.SqliteStatement;
import ru.mivevik.data.local.db.LocalDatabase;

public final class LookedInsertAdapter extends EntityAdapter {
    public LookedInsertAdapter(LocalDatabase localDatabase) {
        super(localDatabase, 1);
    }

    @Override
    public final String createQuery() {
        // nullif turns an id of 0 into NULL, e.g. 0 becomes NULL but 7 stays 7; for an INTEGER
        // PRIMARY KEY id, NULL makes SQLite assign the next rowid.
        return "INSERT OR REPLACE INTO `lookedData` (`id`,`productId`,`title`,`sellPrice`,`fullPrice`,`image`,`rating`,`feedbackQuantity`,`orders`,`paymentPerMonth`,`hasVerticalPhoto`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SqliteStatement sqliteStatement, Object obj) {
        LookedData lookedData = (LookedData) obj;
        // The id is bound even when it is 0; the query, not this code, maps 0 to NULL.
        sqliteStatement.bindLong(1, lookedData.id);
        sqliteStatement.bindLong(2, (long) lookedData.productId);
        if (lookedData.title == null) {
            sqliteStatement.bindNull(3);
        } else {
            sqliteStatement.bindString(3, lookedData.title);
        }
        sqliteStatement.bindDouble(lookedData.sellPrice, 4);
        sqliteStatement.bindDouble(lookedData.fullPrice, 5);
        if (lookedData.image == null) {
            sqliteStatement.bindNull(6);
        } else {
            sqliteStatement.bindString(6, lookedData.image);
        }
        sqliteStatement.bindDouble(lookedData.rating, 7);
        sqliteStatement.bindLong(8, (long) lookedData.feedbackQuantity);
        sqliteStatement.bindLong(9, (long) lookedData.orders);
        sqliteStatement.bindLong(10, (long) lookedData.paymentPerMonth);
        // Only title, image and hasVerticalPhoto are null-checked; the numeric fields bind without
        // any check.
        if (lookedData.hasVerticalPhoto == null) {
            sqliteStatement.bindNull(11);
        } else {
            sqliteStatement.bindString(11, lookedData.hasVerticalPhoto);
        }
    }
}
