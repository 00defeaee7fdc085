/*
 * Supplies a reusable SQL statement that removes every row from the favoriteData table; it binds
 * no arguments.
 */
package dao;

import db.room.SharedSQLiteStatement;
import ru.mivevik.data.local.db.LocalDatabase;

/**
 * Room's shared statement base compiles this query once and hands the same statement out through
 * acquire and release.
 */
public final class DeleteAllFavoritesStatement extends SharedSQLiteStatement {
    public DeleteAllFavoritesStatement(LocalDatabase localDatabase) {
        super(localDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM favoriteData";
    }
}
