/*
 * Binds a TextData to an INSERT OR REPLACE into textSuggestHistoryData, with the text as parameter
 * 1 and the count field as the id parameter.
 */
package dao;

import app.model2.TextData;
import db.sqlite.SqliteStatement;
import persistence.EntityInsertionAdapter;
import persistence.RoomDatabaseBase;

public final class TextSuggestInsertAdapter extends EntityInsertionAdapter {
    public TextSuggestInsertAdapter(final RoomDatabaseBase roomDatabaseBase) {
        super(roomDatabaseBase, 1);
    }

    @Override
    public final String createQuery() {
        // nullif turns a count of 0 into a NULL id, while a count of 7 is stored as id 7 and
        // replaces any row that clashes on a unique key.
        return "INSERT OR REPLACE INTO `textSuggestHistoryData` (`text`,`id`) VALUES (?,nullif(?, 0))";
    }

    @Override
    public final void bind(final SqliteStatement sqliteStatement, final Object o) {
        final TextData textData = (TextData)o;
        final String text = textData.text;
        if (text == null) {
            sqliteStatement.bindNull(1);
        } else {
            sqliteStatement.bindString(1, text);
        }
        sqliteStatement.bindLong(2, (long)textData.count);
    }
}
