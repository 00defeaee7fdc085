/*
 * Supplies a reusable statement that deletes every row of the JwksData table; JwksDaoImpl.clear
 * runs it inside a transaction.
 */
package dao;

import db.room.RoomDatabaseBase;
import db.room.SharedSQLiteStatement;

public final class DeleteAllJwksStatement extends SharedSQLiteStatement {
    public DeleteAllJwksStatement(RoomDatabaseBase roomDatabaseBase) {
        super(roomDatabaseBase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM JwksData";
    }
}
