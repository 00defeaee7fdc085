/*
 * Deletes, in one statement and one transaction, every snapshot row whose id is in the given list,
 * as the task run by EventSnapshotDao.sendEvents.
 */
package app.analytics.report;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import persistence.RoomDatabaseBase;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

public final class EventSnapshotDeleteTask implements Callable<Unit> {
    public final EventSnapshotDao dao;
    public final List<Long> ids;

    /**
     * The list is kept as passed in, so any change to it before call runs changes which rows are
     * deleted.
     */
    public EventSnapshotDeleteTask(EventSnapshotDao eventSnapshotDao, ArrayList arrayList) {
        this.dao = eventSnapshotDao;
        this.ids = arrayList;
    }

    @Override // java.util.concurrent.Callable
    public final Unit call() {
        // For ids [4, 9, 12] the loop below produces "DELETE FROM event_snapshot_entities WHERE id
        // IN  (?,?,?);", and the three ids are then bound in the same order.
        StringBuilder sb = new StringBuilder("DELETE FROM event_snapshot_entities WHERE id IN  (");
        List<Long> list = this.ids;
        int size = list.size();
        // one "?" placeholder per id, separated by commas
        for (int index = 0; index < size; index++) {
            sb.append("?");
            if (index < size - 1) {
                sb.append(",");
            }
        }
        String sql = sb.append(");").toString();
        EventSnapshotDao eventSnapshotDao = this.dao;
        SupportSQLiteStatement compileStatement = ((RoomDatabase) eventSnapshotDao.database).compileStatement(sql);
        Iterator<Long> it = list.iterator();
        // SQLite bind indexes start at 1, so the i-th id in iteration order fills the i-th
        // placeholder.
        int i = 1;
        while (it.hasNext()) {
            Long next = it.next();
            // A null element binds SQL NULL, which matches no row because id = NULL is never true.
            if (next == null) {
                compileStatement.bindNull(i);
            } else {
                compileStatement.bindLong(i, next.longValue());
            }
            i++;
        }
        RoomDatabaseBase roomDatabaseBase = eventSnapshotDao.database;
        // If executeUpdateDelete throws, the success mark is never set, so endTransaction in
        // finally rolls the delete back.
        roomDatabaseBase.beginTransaction();
        try {
            compileStatement.executeUpdateDelete();
            roomDatabaseBase.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            roomDatabaseBase.endTransaction();
        }
    }
}
