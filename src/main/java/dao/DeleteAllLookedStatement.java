/*
 * Supplies a reusable statement that deletes every row of lookedData; LookedDaoImpl.clear runs it
 * inside a transaction.
 */
package dao;

import db.room.SharedSQLiteStatement;
import ru.mivevik.data.local.db.LocalDatabase;

public final class DeleteAllLookedStatement extends SharedSQLiteStatement {
    public DeleteAllLookedStatement(LocalDatabase localDatabase) {
        super(localDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM lookedData";
    }
}
