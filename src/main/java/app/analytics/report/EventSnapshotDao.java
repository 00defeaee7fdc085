/*
 * Stores analytics event snapshots in the event_snapshot_entities table and hands them back in
 * batches, as the SendStep implementation. delay reads up to limit rows, sendEvents deletes rows
 * by id and sendSnapshot inserts one row. Each method wraps a Callable task in
 * CoroutinesRoom.execute, which suspends the caller until the task finishes. Every task reaches
 * the database through the public database field, and the insert task also uses insertAdapter.
 */
package app.analytics.report;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;

import db.room.RoomSQLiteQuery;
import persistence.RoomDatabaseBase;

import android.os.CancellationSignal;

import kotlin.coroutines.Continuation;

import event.EventSnapshotEntity;

import java.util.ArrayList;

public final class EventSnapshotDao implements SendStep {
    public final RoomDatabaseBase database;
    /**
     * Created once per DAO and shared by every EventSnapshotInsertTask, which reaches it through
     * this field.
     */
    public final EventSnapshotInsertAdapter insertAdapter;

    public EventSnapshotDao(RoomDatabaseBase database) {
        this.database = database;
        this.insertAdapter = new EventSnapshotInsertAdapter(database);
    }

    @Override
    public final Object delay(int limit, Continuation continuation) {
        // The query is acquired with one bind slot, for the LIMIT value. EventSnapshotQueryTask
        // releases it after reading, so it must not be reused here.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(1, "SELECT * FROM event_snapshot_entities LIMIT ?");
        statement.bindLong(1, limit);
        return CoroutinesRoom.execute((RoomDatabase) this.database, false, new CancellationSignal(), new EventSnapshotQueryTask(this, statement), continuation);
    }

    @Override
    public final Object sendEvents(ArrayList arrayList, Continuation continuation) {
        return CoroutinesRoom.execute((RoomDatabase) this.database, true, new EventSnapshotDeleteTask(this, arrayList), continuation);
    }

    @Override
    public final Object sendSnapshot(EventSnapshotEntity eventSnapshotEntity, Continuation continuation) {
        return CoroutinesRoom.execute((RoomDatabase) this.database, true, new EventSnapshotInsertTask(this, eventSnapshotEntity), continuation);
    }
}
