/*
 * Holds the reusable statement that deletes every row of the cartData table, with no parameters to
 * bind.
 */
package dao;

import persistence.RoomDatabaseBase;
import persistence.SharedSqliteStatement;

public final class CartDeleteAllQuery extends SharedSqliteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM cartData";
    }

    protected CartDeleteAllQuery(final RoomDatabaseBase database) {
        super(database);
    }
}
