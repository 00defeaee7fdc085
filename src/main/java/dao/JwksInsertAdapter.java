/*
 * Binds a JwksPropertyKeyData into an INSERT OR REPLACE on jwksData, writing six nullable text
 * columns to placeholders 1 to 6 in the order named in createQuery.
 */
package dao;

import db.room.EntityAdapter;
import db.room.RoomDatabaseBase;
import app.model2.JwksPropertyKeyData;
import db.sqlite.SqliteStatement;

public final class JwksInsertAdapter extends EntityAdapter {
    public JwksInsertAdapter(RoomDatabaseBase roomDatabaseBase) {
        super(roomDatabaseBase, 1);
    }

    @Override
    public final String createQuery() {
        // On a unique-key conflict SQLite deletes the existing row before inserting this one.
        return "INSERT OR REPLACE INTO `jwksData` (`alg`,`kty`,`crv`,`x`,`use`,`kid`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SqliteStatement sqliteStatement, Object obj) {
        // Any argument that is not a JwksPropertyKeyData fails this cast with ClassCastException.
        JwksPropertyKeyData jwksPropertyKeyData = (JwksPropertyKeyData) obj;
        // Every field follows the same rule: null binds SQL NULL, otherwise bindString;
        // placeholder order must match the column list, so kid goes to 6.
        if (jwksPropertyKeyData.alg == null) {
            sqliteStatement.bindNull(1);
        } else {
            sqliteStatement.bindString(1, jwksPropertyKeyData.alg);
        }
        if (jwksPropertyKeyData.kty == null) {
            sqliteStatement.bindNull(2);
        } else {
            sqliteStatement.bindString(2, jwksPropertyKeyData.kty);
        }
        if (jwksPropertyKeyData.crv == null) {
            sqliteStatement.bindNull(3);
        } else {
            sqliteStatement.bindString(3, jwksPropertyKeyData.crv);
        }
        if (jwksPropertyKeyData.x == null) {
            sqliteStatement.bindNull(4);
        } else {
            sqliteStatement.bindString(4, jwksPropertyKeyData.x);
        }
        if (jwksPropertyKeyData.use == null) {
            sqliteStatement.bindNull(5);
        } else {
            sqliteStatement.bindString(5, jwksPropertyKeyData.use);
        }
        if (jwksPropertyKeyData.kid == null) {
            sqliteStatement.bindNull(6);
        } else {
            sqliteStatement.bindString(6, jwksPropertyKeyData.kid);
        }
    }
}
