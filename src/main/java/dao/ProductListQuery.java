/*
 * Reads every row of a prepared query into a list of LookedData, using the holder's database. call
 * resolves eleven column positions by name and walks the cursor with moveToNext. It reads title,
 * image and hasVerticalPhoto with null checks and reads the numeric columns directly. The cursor
 * is closed after each call, but the query stays bound until finalize releases it, so call may be
 * repeated.
 */
package dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.model2.LookedData;
import dbutil.CursorUtil;
import persistence.SqlQuery;
import util3.ViewFinder;

public final class ProductListQuery implements Callable {
    public final LookedDaoImpl holder;
    public final SqlQuery query;

    public ProductListQuery(final LookedDaoImpl holder, final SqlQuery query) {
        this.holder = holder;
        this.query = query;
    }

    @Override
    public final Object call() {
        final Cursor cursor = ViewFinder.query(this.holder.database, this.query);
        try {
            // Positions are looked up by name, so the SELECT may list its columns in any order.
            final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int productIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "productId");
            final int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            final int sellPriceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sellPrice");
            final int fullPriceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fullPrice");
            final int imageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image");
            final int ratingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rating");
            final int feedbackQuantityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "feedbackQuantity");
            final int ordersIndex = CursorUtil.getColumnIndexOrThrow(cursor, "orders");
            final int paymentPerMonthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "paymentPerMonth");
            final int hasVerticalPhotoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hasVerticalPhoto");
            // An empty result yields an empty list, not null.
            final ArrayList<LookedData> list = new ArrayList<LookedData>(cursor.getCount());
            while (cursor.moveToNext()) {
                // id is read as a long, while productId and the counters are read as int.
                final long id = cursor.getLong(idIndex);
                final int productId = cursor.getInt(productIdIndex);
                String title;
                if (cursor.isNull(titleIndex)) {
                    title = null;
                } else {
                    title = cursor.getString(titleIndex);
                }
                final double sellPrice = cursor.getDouble(sellPriceIndex);
                final double fullPrice = cursor.getDouble(fullPriceIndex);
                String image;
                if (cursor.isNull(imageIndex)) {
                    image = null;
                } else {
                    image = cursor.getString(imageIndex);
                }
                final double rating = cursor.getDouble(ratingIndex);
                final int feedbackQuantity = cursor.getInt(feedbackQuantityIndex);
                final int orders = cursor.getInt(ordersIndex);
                final int paymentPerMonth = cursor.getInt(paymentPerMonthIndex);
                String hasVerticalPhoto;
                if (cursor.isNull(hasVerticalPhotoIndex)) {
                    hasVerticalPhoto = null;
                } else {
                    hasVerticalPhoto = cursor.getString(hasVerticalPhotoIndex);
                }
                // The argument order must match the parameter order of the LookedData constructor.
                list.add(new LookedData(id, productId, title, sellPrice, fullPrice, image, rating, feedbackQuantity, orders, paymentPerMonth, hasVerticalPhoto));
            }
            return list;
        } finally {
            cursor.close();
        }
    }

    /**
     * The query is released at finalization rather than after call, so the bound query stays
     * usable for repeated runs.
     */
    @Override
    public final void finalize() {
        this.query.release();
    }
}
