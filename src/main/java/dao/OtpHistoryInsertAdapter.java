/*
 * Binds a PhoneExpiryData to an INSERT OR REPLACE into otpCodesHistoryData, with phone as
 * parameter 1 and expirationDate as parameter 2, each bound as SQL NULL when null.
 */
package dao;

import app.model2.PhoneExpiryData;
import db.sqlite.SqliteStatement;
import persistence.EntityInsertionAdapter;
import persistence.RoomDatabaseBase;

public final class OtpHistoryInsertAdapter extends EntityInsertionAdapter {
    public OtpHistoryInsertAdapter(final RoomDatabaseBase roomDatabaseBase) {
        super(roomDatabaseBase, 1);
    }

    @Override
    public final String createQuery() {
        // OR REPLACE lets a new row overwrite one that clashes on a unique or primary key, so a
        // repeated insert replaces the row instead of failing.
        return "INSERT OR REPLACE INTO `otpCodesHistoryData` (`phone`,`expirationDate`) VALUES (?,?)";
    }

    @Override
    public final void bind(final SqliteStatement sqliteStatement, final Object o) {
        final PhoneExpiryData phoneExpiryData = (PhoneExpiryData)o;
        final String phone = phoneExpiryData.phone;
        if (phone == null) {
            sqliteStatement.bindNull(1);
        } else {
            sqliteStatement.bindString(1, phone);
        }
        final String expirationDate = phoneExpiryData.expirationDate;
        if (expirationDate == null) {
            sqliteStatement.bindNull(2);
        } else {
            sqliteStatement.bindString(2, expirationDate);
        }
    }
}
