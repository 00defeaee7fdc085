/*
 * Holds the reusable statement that deletes every row of the textSuggestHistoryData table, with no
 * parameters.
 */
package dao;

import persistence.RoomDatabaseBase;
import persistence.SharedSqliteStatement;

public final class TextSuggestDeleteAllQuery extends SharedSqliteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM textSuggestHistoryData";
    }

    protected TextSuggestDeleteAllQuery(final RoomDatabaseBase database) {
        super(database);
    }
}
