/*
 * Holds the reusable DELETE that removes the otpCodesHistoryData rows whose phone equals parameter
 * 1.
 */
package dao;

import persistence.RoomDatabaseBase;
import persistence.SharedSqliteStatement;

public final class OtpHistoryDeleteByPhoneQuery extends SharedSqliteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM otpCodesHistoryData WHERE phone = ?";
    }

    protected OtpHistoryDeleteByPhoneQuery(final RoomDatabaseBase database) {
        super(database);
    }
}
