/*
 * Maps a CartData onto the seventeen parameters of an INSERT OR REPLACE into cartData. createQuery
 * fixes the column order, and bind fills parameter i with the field for the i-th listed column, so
 * the two must always change together. Nullable strings and the boxed charityCommission are bound
 * as SQL NULL when null. The two string lists are stored as Gson JSON text, and the boolean
 * isOversize is stored as 1 or 0.
 */
package dao;

import com.google.gson.Gson;

import app.model2.CartData;
import db.sqlite.SqliteStatement;
import persistence.EntityInsertionAdapter;
import persistence.RoomDatabaseBase;

public final class CartInsertAdapter extends EntityInsertionAdapter {
    public CartInsertAdapter(final RoomDatabaseBase roomDatabaseBase) {
        super(roomDatabaseBase, 1);
    }

    @Override
    public final String createQuery() {
        // OR REPLACE means that a new row clashing with an existing row on a unique or primary key
        // deletes and replaces that row instead of failing.
        return "INSERT OR REPLACE INTO `cartData` (`skuId`,`title`,`sellPrice`,`image`,`characteristics`,`amount`,`amountAvailable`,`characteristicsList`,`titlesList`,`productId`,`isEco`,`fullPrice`,`hasVerticalPhoto`,`charityCommission`,`rating`,`ordersQuantity`,`oversize`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(final SqliteStatement sqliteStatement, final Object o) {
        final CartData cartData = (CartData)o;
        sqliteStatement.bindLong(1, (long)cartData.skuId);
        final String title = cartData.title;
        if (title == null) {
            sqliteStatement.bindNull(2);
        } else {
            sqliteStatement.bindString(2, title);
        }
        // bindDouble takes the value first and the parameter index second, unlike bindLong and
        // bindString.
        sqliteStatement.bindDouble(cartData.sellPrice, 3);
        final String image = cartData.image;
        if (image == null) {
            sqliteStatement.bindNull(4);
        } else {
            sqliteStatement.bindString(4, image);
        }
        final String characteristics = cartData.characteristics;
        if (characteristics == null) {
            sqliteStatement.bindNull(5);
        } else {
            sqliteStatement.bindString(5, characteristics);
        }
        sqliteStatement.bindLong(6, (long)cartData.amount);
        sqliteStatement.bindLong(7, (long)cartData.amountAvailable);
        // Gson.toJson given a null list returns the four-letter text null, so a null list is
        // stored as that string rather than as SQL NULL.
        final String characteristicsJson = new Gson().toJson(cartData.characteristicsList);
        if (characteristicsJson == null) {
            sqliteStatement.bindNull(8);
        } else {
            sqliteStatement.bindString(8, characteristicsJson);
        }
        final String titlesJson = new Gson().toJson(cartData.titlesList);
        if (titlesJson == null) {
            sqliteStatement.bindNull(9);
        } else {
            sqliteStatement.bindString(9, titlesJson);
        }
        sqliteStatement.bindLong(10, (long)cartData.productId);
        sqliteStatement.bindLong(11, (long)cartData.isEco);
        sqliteStatement.bindDouble(cartData.fullPrice, 12);
        final String hasVerticalPhoto = cartData.hasVerticalPhoto;
        if (hasVerticalPhoto == null) {
            sqliteStatement.bindNull(13);
        } else {
            sqliteStatement.bindString(13, hasVerticalPhoto);
        }
        final Integer charityCommission = cartData.charityCommission;
        if (charityCommission == null) {
            sqliteStatement.bindNull(14);
        } else {
            sqliteStatement.bindLong(14, (long)charityCommission.intValue());
        }
        sqliteStatement.bindDouble(cartData.rating, 15);
        sqliteStatement.bindLong(16, (long)cartData.ordersQuantity);
        int oversize;
        // The boolean is stored as an integer, true as 1 and false as 0; the cart readers turn it
        // back by comparing with zero.
        if (cartData.isOversize) {
            oversize = 1;
        } else {
            oversize = 0;
        }
        sqliteStatement.bindLong(17, (long)oversize);
    }
}
