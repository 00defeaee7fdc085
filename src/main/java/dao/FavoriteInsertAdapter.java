/*
 * Turns a FavoriteData into one INSERT OR REPLACE row for favoriteData: createQuery names ten
 * columns in a fixed order and bind fills the matching 1-based placeholders from the object's
 * fields.
 */
package dao;

import db.room.EntityAdapter;
import app.model2.FavoriteData;
import db.sqlite.SqliteStatement;
import ru.mivevik.data.local.db.LocalDatabase;

public final class FavoriteInsertAdapter extends EntityAdapter {
    public FavoriteInsertAdapter(LocalDatabase localDatabase) {
        super(localDatabase, 1);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `favoriteData` (`productId`,`title`,`sellPrice`,`fullPrice`,`image`,`rating`,`ordersQuantity`,`hasVerticalPhoto`,`charityCommission`,`addedTimestamp`) VALUES (?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SqliteStatement sqliteStatement, Object obj) {
        FavoriteData favoriteData = (FavoriteData) obj;
        // Placeholder numbers follow the column list in createQuery; reordering either one without
        // the other stores values in the wrong columns.
        sqliteStatement.bindLong(1, (long) favoriteData.productId);
        // Nullable text fields bind SQL NULL instead of passing null to bindString.
        if (favoriteData.title == null) {
            sqliteStatement.bindNull(2);
        } else {
            sqliteStatement.bindString(2, favoriteData.title);
        }
        // Here the value comes first and the placeholder index second, the reverse of bindLong's
        // argument order.
        sqliteStatement.bindDouble(favoriteData.sellPrice, 3);
        sqliteStatement.bindDouble(favoriteData.fullPrice, 4);
        if (favoriteData.image == null) {
            sqliteStatement.bindNull(5);
        } else {
            sqliteStatement.bindString(5, favoriteData.image);
        }
        sqliteStatement.bindDouble(favoriteData.rating, 6);
        sqliteStatement.bindLong(7, (long) favoriteData.ordersQuantity);
        if (favoriteData.hasVerticalPhoto == null) {
            sqliteStatement.bindNull(8);
        } else {
            sqliteStatement.bindString(8, favoriteData.hasVerticalPhoto);
        }
        if (favoriteData.charityCommission == null) {
            sqliteStatement.bindNull(9);
        } else {
            // Boxed Integer and Long fields are unwrapped only after their null check, e.g. a
            // charityCommission of 5 binds as 5L.
            sqliteStatement.bindLong(9, (long) favoriteData.charityCommission.intValue());
        }
        if (favoriteData.addedTimestamp == null) {
            sqliteStatement.bindNull(10);
        } else {
            sqliteStatement.bindLong(10, favoriteData.addedTimestamp.longValue());
        }
    }
}
