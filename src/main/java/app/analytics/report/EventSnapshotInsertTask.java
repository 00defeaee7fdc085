/*
 * Inserts one snapshot row through the DAO's shared insert adapter inside a transaction, as the
 * task run by EventSnapshotDao.sendSnapshot.
 */
package app.analytics.report;

import persistence.RoomDatabaseBase;

import event.EventSnapshotEntity;

import kotlin.Unit;

import java.util.concurrent.Callable;

public final class EventSnapshotInsertTask implements Callable<Unit> {
    public final EventSnapshotDao dao;
    public final EventSnapshotEntity entity;

    public EventSnapshotInsertTask(EventSnapshotDao eventSnapshotDao, EventSnapshotEntity eventSnapshotEntity) {
        this.dao = eventSnapshotDao;
        this.entity = eventSnapshotEntity;
    }

    @Override // java.util.concurrent.Callable
    public final Unit call() {
        EventSnapshotDao eventSnapshotDao = this.dao;
        RoomDatabaseBase roomDatabaseBase = eventSnapshotDao.database;
        // If the insert throws, for example on an OR ABORT conflict, the success mark is skipped
        // and endTransaction in finally rolls the insert back before the exception leaves call.
        roomDatabaseBase.beginTransaction();
        try {
            eventSnapshotDao.insertAdapter.insert(this.entity);
            roomDatabaseBase.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            roomDatabaseBase.endTransaction();
        }
    }
}
