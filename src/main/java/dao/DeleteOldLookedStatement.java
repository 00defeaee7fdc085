/*
 * Trims lookedData to its 20 newest rows by id: any row outside the top 20 descending ids is
 * deleted, e.g. ids 1..25 leave 6..25.
 */
package dao;

import db.room.SharedSQLiteStatement;
import ru.mivevik.data.local.db.LocalDatabase;

public final class DeleteOldLookedStatement extends SharedSQLiteStatement {
    public DeleteOldLookedStatement(LocalDatabase localDatabase) {
        super(localDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM lookedData WHERE id NOT IN (SELECT id FROM lookedData ORDER BY id DESC LIMIT 20)";
    }
}
