/*
 * Provides the database that stores analytics event snapshots in a single table,
 * event_snapshot_entities. f wraps the given config in an anonymous callback that creates, drops,
 * opens and schema-checks that table, puts it into a configuration and returns whatever config.c.c
 * yields for it. e registers the same table name for change tracking, while j, i and g declare one
 * DAO with no converters, no migration specs and no migrations. dao lazily builds one
 * EventSnapshotDao, which later calls share through a volatile field.
 */
package ru.mivevik.analytics.mivevik.impl.data.database;

import a7.f_2;
import a7.l_2;
import a7.v_2;

import android.content.Context;

import app.analytics.report.EventSnapshotDao;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.model3.j_2;

import wg.w0_2;

/**
 * Room-generated implementation of {@link AnalyticsDatabase}.
 */
public final class AnalyticsDatabase_Impl extends AnalyticsDatabase {

    /**
     * Null until the first dao() call; volatile so a DAO assigned inside the lock is seen by other
     * threads' unlocked read in dao().
     */
    public volatile EventSnapshotDao _eventSnapshotDao;

    // Builds the open helper for the database.
    @Override
    public final e7.c_2 f(final f_2 config) {
        // The first string after the callback is the same value the create step writes into
        // room_master_table, so the two must be changed together whenever the schema changes.
        final v_2 rom = new v_2(
            config,
            new v_2.a_2(1) {
                // Runs before a migration.
                @Override
                public final void f(f7.c_2 db) {
                    w0_2.n(db);
                }

                // Creates all tables and the master table.
                @Override
                public final void a(final f7.c_2 db) {
                    // The column names, types and nullability here must agree with the expected
                    // map in g, or validation fails on the next open. Of the 23 columns, only id,
                    // event, properties_hash and properties_application_version are NOT NULL, and
                    // IF NOT EXISTS makes a repeated run harmless.
                    db.v(
                        "CREATE TABLE IF NOT EXISTS `event_snapshot_entities` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `event` TEXT NOT NULL, `properties_hash` TEXT NOT NULL, `properties_application_version` TEXT NOT NULL, `properties_user_accountId` TEXT, `properties_user_appsflyerId` TEXT, `properties_user_facebookId` TEXT, `properties_user_firebaseId` TEXT, `properties_user_installId` TEXT, `properties_user_adjustId` TEXT, `properties_user_language` TEXT, `properties_device_deviceId` TEXT, `properties_device_screenResolution` TEXT, `properties_device_appMetricaDeviceId` TEXT, `properties_device_googleAddsId` TEXT, `properties_device_deviceType` TEXT, `properties_device_platform` TEXT, `properties_experiments_experiments` TEXT, `properties_event_properties_keCid` TEXT, `properties_event_properties_timeZone` TEXT, `properties_event_properties_timestamp` TEXT, `properties_event_properties_sessionId` TEXT, `properties_event_properties_counter` INTEGER)"
                    );
                    db.v("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                    // INSERT OR REPLACE on key 42 keeps exactly one row in the master table,
                    // overwriting any earlier value instead of adding a second row.
                    db.v(
                        "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '43ea1d447488a30252e165402ce1efe9')"
                    );
                }

                // Drops all tables.
                @Override
                public final void b(final f7.c_2 db) {
                    // Only the snapshot table is dropped; room_master_table and its row stay in
                    // place.
                    db.v("DROP TABLE IF EXISTS `event_snapshot_entities`");
                    List callbacks = AnalyticsDatabase_Impl.this.g;
                    if (callbacks != null)
                        for (int i = 0, size = callbacks.size(); i < size; i++)
                            AnalyticsDatabase_Impl.this.g.get(i)
                                                         .getClass();
                }

                // Runs when the database is created.
                @Override
                public final void c(final f7.c_2 db) {
                    List callbacks = AnalyticsDatabase_Impl.this.g;
                    if (callbacks != null)
                        for (int i = 0, size = callbacks.size(); i < size; i++)
                            AnalyticsDatabase_Impl.this.g.get(i)
                                                         .getClass();
                }

                // Runs when the database is opened.
                @Override
                public final void d(final f7.c_2 db) {
                    // The open database is stored in field a before m and the registered callbacks
                    // run, so all of them already see it.
                    AnalyticsDatabase_Impl.this.a = db;
                    AnalyticsDatabase_Impl.this.m(db);
                    List callbacks = AnalyticsDatabase_Impl.this.g;
                    if (callbacks != null)
                        for (int i = 0, size = callbacks.size(); i < size; i++)
                            AnalyticsDatabase_Impl.this.g.get(i)
                                                         .a(db);
                }

                @Override
                public final void e() {
                }

                // Checks that the stored schema matches the expected one.
                @Override
                public final v_2.b_2 g(f7.c_2 _db) {
                    // Capacity 23 matches the column count. In each entry the first argument is 1
                    // only for id, the autoincrement primary key, and the last flag is true for
                    // exactly the four columns declared NOT NULL. For example, if an existing
                    // database held properties_event_properties_counter as TEXT instead of
                    // INTEGER, this map would differ from the one read from disk.
                    final HashMap<String, c7.a_2.a_3> _columnsEventSnapshotEntities = new HashMap<>(23);
                    _columnsEventSnapshotEntities.put("id", new c7.a_2.a_3(1, 1, "id", "INTEGER", null, true));
                    _columnsEventSnapshotEntities.put("event", new c7.a_2.a_3(0, 1, "event", "TEXT", null, true));
                    _columnsEventSnapshotEntities.put("properties_hash", new c7.a_2.a_3(0, 1, "properties_hash", "TEXT", null, true));
                    _columnsEventSnapshotEntities.put("properties_application_version", new c7.a_2.a_3(0, 1, "properties_application_version", "TEXT", null, true));
                    _columnsEventSnapshotEntities.put("properties_user_accountId", new c7.a_2.a_3(0, 1, "properties_user_accountId", "TEXT", null, false));
                    _columnsEventSnapshotEntities.put("properties_user_appsflyerId", new c7.a_2.a_3(0, 1, "properties_user_appsflyerId", "TEXT", null, false));
                    _columnsEventSnapshotEntities.put("properties_user_facebookId", new c7.a_2.a_3(0, 1, "properties_user_facebookId", "TEXT", null, false));
                    _columnsEventSnapshotEntities.put("properties_user_firebaseId", new c7.a_2.a_3(0, 1, "properties_user_firebaseId", "TEXT", null, false));
                    _columnsEventSnapshotEntities.put("properties_user_installId", new c7.a_2.a_3(0, 1, "properties_user_installId", "TEXT", null, false));
                    _columnsEventSnapshotEntities.put("properties_user_adjustId", new c7.a_2.a_3(0, 1, "properties_user_adjustId", "TEXT", null, false));
                    _columnsEventSnapshotEntities.put("properties_user_language", new c7.a_2.a_3(0, 1, "properties_user_language", "TEXT", null, false));
                    _columnsEventSnapshotEntities.put("properties_device_deviceId", new c7.a_2.a_3(0, 1, "properties_device_deviceId", "TEXT", null, false));
                    _columnsEventSnapshotEntities.put("properties_device_screenResolution", new c7.a_2.a_3(0, 1, "properties_device_screenResolution", "TEXT", null, false));
                    _columnsEventSnapshotEntities.put("properties_device_appMetricaDeviceId", new c7.a_2.a_3(0, 1, "properties_device_appMetricaDeviceId", "TEXT", null, false));
                    _columnsEventSnapshotEntities.put("properties_device_googleAddsId", new c7.a_2.a_3(0, 1, "properties_device_googleAddsId", "TEXT", null, false));
                    _columnsEventSnapshotEntities.put("properties_device_deviceType", new c7.a_2.a_3(0, 1, "properties_device_deviceType", "TEXT", null, false));
                    _columnsEventSnapshotEntities.put("properties_device_platform", new c7.a_2.a_3(0, 1, "properties_device_platform", "TEXT", null, false));
                    _columnsEventSnapshotEntities.put("properties_experiments_experiments", new c7.a_2.a_3(0, 1, "properties_experiments_experiments", "TEXT", null, false));
                    _columnsEventSnapshotEntities.put("properties_event_properties_keCid", new c7.a_2.a_3(0, 1, "properties_event_properties_keCid", "TEXT", null, false));
                    _columnsEventSnapshotEntities.put("properties_event_properties_timeZone", new c7.a_2.a_3(0, 1, "properties_event_properties_timeZone", "TEXT", null, false));
                    _columnsEventSnapshotEntities.put("properties_event_properties_timestamp", new c7.a_2.a_3(0, 1, "properties_event_properties_timestamp", "TEXT", null, false));
                    _columnsEventSnapshotEntities.put("properties_event_properties_sessionId", new c7.a_2.a_3(0, 1, "properties_event_properties_sessionId", "TEXT", null, false));
                    _columnsEventSnapshotEntities.put("properties_event_properties_counter", new c7.a_2.a_3(0, 1, "properties_event_properties_counter", "INTEGER", null, false));

                    // Both sets are empty because the table declares no foreign keys or indices,
                    // so an on-disk table that had gained an index would also fail the comparison.
                    final HashSet _foreignKeysEventSnapshotEntities = new HashSet<>(0);
                    final HashSet _indicesEventSnapshotEntities     = new HashSet<>(0);
                    final c7.a_2 _infoEventSnapshotEntities = new c7.a_2(
                        "event_snapshot_entities",
                        _columnsEventSnapshotEntities,
                        _foreignKeysEventSnapshotEntities,
                        _indicesEventSnapshotEntities
                    );
                    // Reads the table's actual description from the opened database for comparison
                    // with the expected one.
                    final c7.a_2 _existingEventSnapshotEntities = c7.a_2.a(_db, "event_snapshot_entities");

                    // On mismatch the result is false and its message carries both descriptions
                    // after Expected and Found, so a failed open shows exactly which part of the
                    // schema differs; on a match the message is null.
                    return !_infoEventSnapshotEntities.equals(_existingEventSnapshotEntities) ?
                           new v_2.b_2(
                               false,
                               "event_snapshot_entities(ru.mivevik.analytics.mivevik.impl.data.database.entity.EventSnapshotEntity).\n Expected:\n" +
                               _infoEventSnapshotEntities +
                               "\n Found:\n" +
                               _existingEventSnapshotEntities
                           ) :
                           new v_2.b_2(true, null);
                }
            },
            "43ea1d447488a30252e165402ce1efe9",
            "ed5f4775ae6aafb628f9f8373cbae4d9"
        );

        // Open helper configuration: context, database name, callback, no-backup flag.
        final Context context = config.a;
        j_2.i(context, "context");
        // Combines the context, the database name from config.b and the callback above into one
        // configuration object.
        final e7.c_2.b_2 sqlConfig = new e7.c_2.b_2(context, config.b, rom, false);

        return config.c.c(sqlConfig);
    }

    // Builds the invalidation tracker for the observed tables.
    @Override
    public final l_2 e() {
        // No shadow tables or views are declared, so only the table named below is tracked for
        // changes.
        final var shadowsMap = new HashMap<String, String>(0);
        final var viewsMap   = new HashMap<String, Set<String>>(0);

        // This name must match the table created in the callback, or changes to that table would
        // not be reported.
        return new l_2(this, shadowsMap, viewsMap, "event_snapshot_entities");
    }

    // Required type converters per DAO.
    @Override
    public final Map<Class<?>, List<Class<?>>> j() {
        final var mapOfListsOfClasses = new HashMap<Class<?>, List<Class<?>>>();
        // EventSnapshotDao is listed with an empty list, meaning it needs no type converters.
        mapOfListsOfClasses.put(EventSnapshotDao.class, Collections.emptyList());
        return mapOfListsOfClasses;
    }

    // Required auto-migration specs.
    @Override
    public final Set<Class<Object>> i() {
        // A new empty set is returned on each call, because the database declares no
        // auto-migration specs.
        return new HashSet<>();
    }

    // Auto migrations.
    @Override
    public final List g(final LinkedHashMap autoMigrationSpecs) {
        // The argument is ignored and an empty list comes back, since there are no automatic
        // migrations.
        return Arrays.asList(new b7.a_2[0]);
    }

    @Override
    public final EventSnapshotDao dao() {
        // Double-checked locking: the unsynchronized read skips the lock once the DAO exists, and
        // the second check inside the lock makes sure that concurrent first callers still create
        // only one EventSnapshotDao.
        if (_eventSnapshotDao != null)
            return _eventSnapshotDao;

        // Locks on this database instance, so all threads that reach this point without a DAO
        // contend for one lock.
        synchronized (this) {
            if (_eventSnapshotDao == null) {
                // The DAO receives this database and is created at most once, because the null
                // check runs again under the lock.
                _eventSnapshotDao = new EventSnapshotDao(this);
            }
            return _eventSnapshotDao;
        }
    }
}
