/*
 * Supplies a reusable delete on lookedData rows matching one productId; since the filter is
 * productId and not id, every row for that product goes.
 */
package dao;

import db.room.SharedSQLiteStatement;
import ru.mivevik.data.local.db.LocalDatabase;

public final class DeleteLookedByProductIdStatement extends SharedSQLiteStatement {
    public DeleteLookedByProductIdStatement(LocalDatabase localDatabase) {
        super(localDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM lookedData WHERE productId = ?";
    }
}
