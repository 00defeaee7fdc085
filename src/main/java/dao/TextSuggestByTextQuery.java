/*
 * Reads the rows of a prepared text-suggestion query into a list of TextData. Each row's text
 * becomes the TextData text, and its id column is copied into the count field, so count carries
 * the row id. The cursor is closed after each call, and the query is released only in finalize, so
 * the callable can run repeatedly.
 */
package dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.model2.TextData;
import dbutil.CursorUtil;
import persistence.SqlQuery;
import util3.ViewFinder;

public final class TextSuggestByTextQuery implements Callable {
    public final TextSuggestHistoryDao dao;
    public final SqlQuery query;

    public TextSuggestByTextQuery(final TextSuggestHistoryDao dao, final SqlQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() {
        final Cursor cursor = ViewFinder.query(this.dao.database, this.query);
        try {
            final int textIndex = CursorUtil.getColumnIndexOrThrow(cursor, "text");
            final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final ArrayList<TextData> list = new ArrayList<TextData>(cursor.getCount());
            while (cursor.moveToNext()) {
                String text;
                if (cursor.isNull(textIndex)) {
                    text = null;
                } else {
                    text = cursor.getString(textIndex);
                }
                final TextData textData = new TextData(text);
                // Keeping the id in count lets the insert adapter bind it back as the id
                // parameter; an empty result gives an empty list.
                textData.count = cursor.getInt(idIndex);
                list.add(textData);
            }
            return list;
        } finally {
            cursor.close();
        }
    }

    @Override
    public final void finalize() {
        this.query.release();
    }
}
