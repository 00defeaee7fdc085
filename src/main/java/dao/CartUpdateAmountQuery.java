/*
 * Holds the reusable UPDATE that sets amount on the cart row matching skuId; parameter 1 is the
 * amount and parameter 2 the skuId.
 */
package dao;

import persistence.RoomDatabaseBase;
import persistence.SharedSqliteStatement;

public final class CartUpdateAmountQuery extends SharedSqliteStatement {
    @Override
    public final String createQuery() {
        return "UPDATE cartData SET amount = ? WHERE skuId = ?";
    }

    protected CartUpdateAmountQuery(final RoomDatabaseBase database) {
        super(database);
    }
}
