/*
 * Supplies a reusable delete on favoriteData filtered by productId; its one placeholder must be
 * bound before it runs, as FavoriteDaoImpl.delete does.
 */
package dao;

import db.room.SharedSQLiteStatement;
import ru.mivevik.data.local.db.LocalDatabase;

public final class DeleteFavoriteByIdStatement extends SharedSQLiteStatement {
    public DeleteFavoriteByIdStatement(LocalDatabase localDatabase) {
        super(localDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM favoriteData WHERE productId = ?";
    }
}
