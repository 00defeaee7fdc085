/*
 * Supplies a delete statement with quoted names for favoriteData rows matching one productId to
 * the entity adapter base class.
 */
package dao;

import db.room.EntityAdapter;
import ru.mivevik.data.local.db.LocalDatabase;

public final class FavoriteDeleteAdapter extends EntityAdapter {
    public FavoriteDeleteAdapter(LocalDatabase localDatabase) {
        super(localDatabase, 0);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `favoriteData` WHERE `productId` = ?";
    }
}
