/*
 * Holds the reusable DELETE that removes the textSuggestHistoryData row whose id equals parameter
 * 1.
 */
package dao;

import persistence.RoomDatabaseBase;
import persistence.SharedSqliteStatement;

public final class TextSuggestDeleteByIdQuery extends SharedSqliteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM textSuggestHistoryData WHERE id = ?";
    }

    protected TextSuggestDeleteByIdQuery(final RoomDatabaseBase database) {
        super(database);
    }
}
