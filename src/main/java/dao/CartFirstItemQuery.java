/*
 * Reads at most one cart row from a prepared query and turns it into a CartData, or returns null
 * when there is no row. call resolves all seventeen column positions by name and moves to the
 * first row. It reads each value with a null check on the nullable text columns and on
 * charityCommission, and decodes the two JSON list columns through StringListConverter. The cursor
 * is closed and the query released in the finally block, so the query behind an instance serves a
 * single call.
 */
package dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.database.StringListConverter;
import app.model2.CartData;
import dbutil.CursorUtil;
import persistence.SqlQuery;
import util3.ViewFinder;

public final class CartFirstItemQuery implements Callable {
    public final CartDao2 dao;
    public final SqlQuery query;

    public CartFirstItemQuery(final CartDao2 dao, final SqlQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() {
        final Cursor cursor = ViewFinder.query(this.dao.database, this.query);
        try {
            // Positions are looked up by name once, before moving the cursor, so the reads below
            // do not depend on the column order of the SELECT.
            final int skuIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "skuId");
            final int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            final int sellPriceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sellPrice");
            final int imageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image");
            final int characteristicsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "characteristics");
            final int amountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "amount");
            final int amountAvailableIndex = CursorUtil.getColumnIndexOrThrow(cursor, "amountAvailable");
            final int characteristicsListIndex = CursorUtil.getColumnIndexOrThrow(cursor, "characteristicsList");
            final int titlesListIndex = CursorUtil.getColumnIndexOrThrow(cursor, "titlesList");
            final int productIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "productId");
            final int isEcoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isEco");
            final int fullPriceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fullPrice");
            final int hasVerticalPhotoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hasVerticalPhoto");
            final int charityCommissionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "charityCommission");
            final int ratingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rating");
            final int ordersQuantityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ordersQuantity");
            final int oversizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "oversize");
            CartData cartData;
            // moveToFirst returns false on an empty result, which yields null; only the first row
            // is read even if the query returns more.
            if (cursor.moveToFirst()) {
                final int skuId = cursor.getInt(skuIdIndex);
                String title;
                // Text columns are checked with isNull first, so a SQL NULL becomes Java null
                // rather than going through getString.
                if (cursor.isNull(titleIndex)) {
                    title = null;
                } else {
                    title = cursor.getString(titleIndex);
                }
                final double sellPrice = cursor.getDouble(sellPriceIndex);
                String image;
                if (cursor.isNull(imageIndex)) {
                    image = null;
                } else {
                    image = cursor.getString(imageIndex);
                }
                String characteristics;
                if (cursor.isNull(characteristicsIndex)) {
                    characteristics = null;
                } else {
                    characteristics = cursor.getString(characteristicsIndex);
                }
                final int amount = cursor.getInt(amountIndex);
                final int amountAvailable = cursor.getInt(amountAvailableIndex);
                String characteristicsListJson;
                if (cursor.isNull(characteristicsListIndex)) {
                    characteristicsListJson = null;
                } else {
                    characteristicsListJson = cursor.getString(characteristicsListIndex);
                }
                // The stored JSON text, possibly null, is passed to StringListConverter to rebuild
                // the list; the insert adapter writes these columns with Gson.toJson.
                final ArrayList<String> characteristicsList = StringListConverter.fromString(characteristicsListJson);
                String titlesListJson;
                if (cursor.isNull(titlesListIndex)) {
                    titlesListJson = null;
                } else {
                    titlesListJson = cursor.getString(titlesListIndex);
                }
                final ArrayList<String> titlesList = StringListConverter.fromString(titlesListJson);
                final int productId = cursor.getInt(productIdIndex);
                final int isEco = cursor.getInt(isEcoIndex);
                final double fullPrice = cursor.getDouble(fullPriceIndex);
                String hasVerticalPhoto;
                if (cursor.isNull(hasVerticalPhotoIndex)) {
                    hasVerticalPhoto = null;
                } else {
                    hasVerticalPhoto = cursor.getString(hasVerticalPhotoIndex);
                }
                // charityCommission is kept boxed so that a NULL column stays null instead of
                // being read as a number.
                Integer charityCommission;
                if (cursor.isNull(charityCommissionIndex)) {
                    charityCommission = null;
                } else {
                    charityCommission = cursor.getInt(charityCommissionIndex);
                }
                // rating, ordersQuantity and oversize are read inline; oversize is stored as an
                // integer, and any nonzero value such as 1 becomes true while 0 becomes false.
                cartData = new CartData(skuId, title, sellPrice, image, characteristics, amount, amountAvailable, characteristicsList, titlesList, productId, isEco, fullPrice, hasVerticalPhoto, charityCommission, cursor.getDouble(ratingIndex), cursor.getInt(ordersQuantityIndex), cursor.getInt(oversizeIndex) != 0);
            } else {
                cartData = null;
            }
            return cartData;
        } finally {
            cursor.close();
            // The query is released right after the cursor closes, so this callable must not be
            // called a second time with the same query.
            this.query.release();
        }
    }
}
