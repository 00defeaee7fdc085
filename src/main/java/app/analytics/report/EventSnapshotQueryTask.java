/*
 * Runs the LIMIT query prepared by EventSnapshotDao.delay and turns each row into an
 * EventSnapshotEntity, undoing the flattening that EventSnapshotInsertAdapter performs. Column
 * indexes are looked up by name once before the row loop. Each row then rebuilds the nested
 * property groups, treating a group as absent when all of its columns are NULL. The task owns both
 * the cursor and the statement and gives both back in finally.
 */
package app.analytics.report;

import db.room.RoomSQLiteQuery;
import persistence.RoomDatabaseBase;

import android.database.Cursor;

import auth.model.ClientInfo;

import dbutil.CursorUtil;

import event.EventSnapshotEntity;

import model2.EventProperties;
import model2.Experiments;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import util3.ViewFinder;

public final class EventSnapshotQueryTask implements Callable<List<EventSnapshotEntity>> {
    public final EventSnapshotDao dao;
    public final RoomSQLiteQuery statement;

    public EventSnapshotQueryTask(EventSnapshotDao eventSnapshotDao, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = eventSnapshotDao;
        this.statement = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public final List<EventSnapshotEntity> call() {
        RoomDatabaseBase roomDatabaseBase = this.dao.database;
        RoomSQLiteQuery roomSQLiteQuery = this.statement;
        // From here on the cursor is closed on every path, including when a column lookup below
        // throws.
        Cursor query = ViewFinder.query(roomDatabaseBase, roomSQLiteQuery);
        try {
            // Each lookup throws if the named column is missing from the result, so a table
            // without one of these 23 columns fails before any row is read.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "event");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "properties_hash");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "properties_application_version");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "properties_user_accountId");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "properties_user_appsflyerId");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "properties_user_facebookId");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "properties_user_firebaseId");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "properties_user_installId");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "properties_user_adjustId");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "properties_user_language");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "properties_device_deviceId");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "properties_device_screenResolution");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "properties_device_appMetricaDeviceId");
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "properties_device_googleAddsId");
            int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "properties_device_deviceType");
            int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query, "properties_device_platform");
            int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query, "properties_experiments_experiments");
            int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(query, "properties_event_properties_keCid");
            int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(query, "properties_event_properties_timeZone");
            int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(query, "properties_event_properties_timestamp");
            int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(query, "properties_event_properties_sessionId");
            int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(query, "properties_event_properties_counter");
            // Sized from the row count, which the bound LIMIT caps at the requested number of
            // rows.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                long j = query.getLong(columnIndexOrThrow);
                String string = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                String string2 = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
                // Application2 is always built, even when the version is NULL. A snapshot stored
                // with a null application therefore comes back with an Application2 holding a null
                // version.
                ClientInfo.Application2 application2 = new ClientInfo.Application2(query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4));
                // User is null only when all seven user columns are NULL. If only language is set,
                // a User is still built, with six null fields and that language.
                ClientInfo.User user = (query.isNull(columnIndexOrThrow5) && query.isNull(columnIndexOrThrow6) && query.isNull(columnIndexOrThrow7) && query.isNull(columnIndexOrThrow8) && query.isNull(columnIndexOrThrow9) && query.isNull(columnIndexOrThrow10) && query.isNull(columnIndexOrThrow11)) ? null : new ClientInfo.User(query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5), query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6), query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7), query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8), query.isNull(columnIndexOrThrow9) ? null : query.getString(columnIndexOrThrow9), query.isNull(columnIndexOrThrow10) ? null : query.getString(columnIndexOrThrow10), query.isNull(columnIndexOrThrow11) ? null : query.getString(columnIndexOrThrow11));
                // Device follows the same rule over its six columns 12 to 17.
                ClientInfo.Device device = (query.isNull(columnIndexOrThrow12) && query.isNull(columnIndexOrThrow13) && query.isNull(columnIndexOrThrow14) && query.isNull(columnIndexOrThrow15) && query.isNull(columnIndexOrThrow16) && query.isNull(columnIndexOrThrow17)) ? null : new ClientInfo.Device(query.isNull(columnIndexOrThrow12) ? null : query.getString(columnIndexOrThrow12), query.isNull(columnIndexOrThrow13) ? null : query.getString(columnIndexOrThrow13), query.isNull(columnIndexOrThrow14) ? null : query.getString(columnIndexOrThrow14), query.isNull(columnIndexOrThrow15) ? null : query.getString(columnIndexOrThrow15), query.isNull(columnIndexOrThrow16) ? null : query.getString(columnIndexOrThrow16), query.isNull(columnIndexOrThrow17) ? null : query.getString(columnIndexOrThrow17));
                // The inner isNull check repeats the outer one, so whenever Experiments is built
                // it receives the column's string.
                Experiments experiments = query.isNull(columnIndexOrThrow18) ? null : new Experiments(query.isNull(columnIndexOrThrow18) ? null : query.getString(columnIndexOrThrow18));
                // The group is absent only when all five columns are NULL. Because the insert
                // always binds the counter for a present group, any stored group is rebuilt here.
                // The counter is read with getInt and no null check.
                EventProperties eventProperties = (query.isNull(columnIndexOrThrow19) && query.isNull(columnIndexOrThrow20) && query.isNull(columnIndexOrThrow21) && query.isNull(columnIndexOrThrow22) && query.isNull(columnIndexOrThrow23)) ? null : new EventProperties(query.isNull(columnIndexOrThrow19) ? null : query.getString(columnIndexOrThrow19), query.isNull(columnIndexOrThrow20) ? null : query.getString(columnIndexOrThrow20), query.isNull(columnIndexOrThrow21) ? null : query.getString(columnIndexOrThrow21), query.isNull(columnIndexOrThrow22) ? null : query.getString(columnIndexOrThrow22), query.getInt(columnIndexOrThrow23));
                // The constructor arguments follow the same group order as the insert columns: id,
                // event, hash, application, user, device, experiments, event properties.
                arrayList.add(new EventSnapshotEntity(j, string, string2, application2, user, device, experiments, eventProperties));
            }
            return arrayList;
        } finally {
            // The cursor is closed before the statement acquired in EventSnapshotDao.delay is
            // released. Neither may be used after call returns.
            query.close();
            roomSQLiteQuery.release();
        }
    }
}
