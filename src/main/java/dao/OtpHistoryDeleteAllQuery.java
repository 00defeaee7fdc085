/*
 * Holds the reusable statement that deletes every row of the otpCodesHistoryData table, with no
 * parameters.
 */
package dao;

import persistence.RoomDatabaseBase;
import persistence.SharedSqliteStatement;

public final class OtpHistoryDeleteAllQuery extends SharedSqliteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM otpCodesHistoryData";
    }

    protected OtpHistoryDeleteAllQuery(final RoomDatabaseBase database) {
        super(database);
    }
}
