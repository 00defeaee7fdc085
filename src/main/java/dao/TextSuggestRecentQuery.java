/*
 * Reads the rows of a prepared query over textSuggestHistoryData into a list of TextData, copying
 * each row's text and storing its id column in the count field. The cursor is closed after each
 * call, while the query stays bound until finalize releases it, so the callable can be rerun.
 */
package dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.model2.TextData;
import dbutil.CursorUtil;
import persistence.SqlQuery;
import util3.ViewFinder;

public final class TextSuggestRecentQuery implements Callable {
    public final TextSuggestHistoryDao dao;
    public final SqlQuery query;

    public TextSuggestRecentQuery(final TextSuggestHistoryDao dao, final SqlQuery query) {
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
                // count holds the row id here, which lets the insert adapter write it back as id;
                // an empty result gives an empty list.
                textData.count = cursor.getInt(idIndex);
                list.add(textData);
            }
            return list;
        } finally {
            cursor.close();
        }
    }

    /**
     * The query is released only when this callable is finalized, so repeated calls reuse the same
     * bound limit.
     */
    @Override
    public final void finalize() {
        this.query.release();
    }
}
