/*
 * Reads every row of a prepared cart query into a list of CartData. call resolves the seventeen
 * column positions by name, walks the cursor with moveToNext, and builds one CartData per row. It
 * uses null checks on the nullable columns and StringListConverter for the two JSON list columns,
 * then closes the cursor. The query is not released in call but in finalize, so the same bound
 * query can be rerun by repeated calls.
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

public final class CartListQuery implements Callable {
    public final CartDao2 dao;
    public final SqlQuery query;

    public CartListQuery(final CartDao2 dao, final SqlQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() {
        final Cursor cursor = ViewFinder.query(this.dao.database, this.query);
        try {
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
            // Capacity is preset to the row count, and a result with no rows gives an empty list,
            // never null.
            final ArrayList<CartData> list = new ArrayList<CartData>(cursor.getCount());
            // A fresh cursor sits before the first row, so the first moveToNext lands on row one
            // and the loop stops after the last row.
            while (cursor.moveToNext()) {
                final int skuId = cursor.getInt(skuIdIndex);
                String title;
                // Text columns go through isNull so that a SQL NULL maps to Java null.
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
                // The JSON text from characteristicsList, possibly null, is turned back into a
                // list by StringListConverter; the insert adapter writes this column with Gson.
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
                // Kept boxed so that a NULL commission survives as null.
                Integer charityCommission;
                if (cursor.isNull(charityCommissionIndex)) {
                    charityCommission = null;
                } else {
                    charityCommission = cursor.getInt(charityCommissionIndex);
                }
                // oversize becomes a boolean by comparison with zero, so 1 gives true and 0 gives
                // false.
                list.add(new CartData(skuId, title, sellPrice, image, characteristics, amount, amountAvailable, characteristicsList, titlesList, productId, isEco, fullPrice, hasVerticalPhoto, charityCommission, cursor.getDouble(ratingIndex), cursor.getInt(ordersQuantityIndex), cursor.getInt(oversizeIndex) != 0));
            }
            return list;
        } finally {
            cursor.close();
        }
    }

    /**
     * Releasing only at finalization keeps the query bound as long as this callable is reachable,
     * which allows repeated calls.
     */
    @Override
    public final void finalize() {
        this.query.release();
    }
}
