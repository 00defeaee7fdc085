/*
 * Flattens one EventSnapshotEntity into the 23 parameters of an insert into
 * event_snapshot_entities. createQuery gives the SQL, and bind fills the parameters in the same
 * column order. EventSnapshotInsertTask calls insert on this adapter inside a transaction. Each
 * nested group (application, user, device, experiments, event properties) maps to columns with its
 * own prefix. When a group is absent, all of its columns get NULL, so every placeholder is bound
 * on every path. EventSnapshotQueryTask reads these same column names back and rebuilds the
 * groups.
 */
package app.analytics.report;

import persistence.EntityInsertionAdapter;
import persistence.RoomDatabaseBase;

import auth.model.ClientInfo;

import db.sqlite.SqliteStatement;

import event.EventSnapshotEntity;

import model2.EventProperties;
import model2.Experiments;

public final class EventSnapshotInsertAdapter extends EntityInsertionAdapter {
    public EventSnapshotInsertAdapter(RoomDatabaseBase roomDatabase) {
        super(roomDatabase, 1);
    }

    @Override
    public final String createQuery() {
        // nullif(?, 0) stores NULL instead of an id of 0, and any other id is inserted as given.
        // OR ABORT makes a constraint conflict fail the statement rather than replace the existing
        // row.
        return "INSERT OR ABORT INTO `event_snapshot_entities` (`id`,`event`,`properties_hash`,`properties_application_version`,`properties_user_accountId`,`properties_user_appsflyerId`,`properties_user_facebookId`,`properties_user_firebaseId`,`properties_user_installId`,`properties_user_adjustId`,`properties_user_language`,`properties_device_deviceId`,`properties_device_screenResolution`,`properties_device_appMetricaDeviceId`,`properties_device_googleAddsId`,`properties_device_deviceType`,`properties_device_platform`,`properties_experiments_experiments`,`properties_event_properties_keCid`,`properties_event_properties_timeZone`,`properties_event_properties_timestamp`,`properties_event_properties_sessionId`,`properties_event_properties_counter`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    /**
     * Parameter indexes here must stay in step with the column list in createQuery. Adding a
     * column means renumbering every later index in both places.
     */
    @Override
    public final void bind(SqliteStatement statement, Object entity) {
        // The cast only works for EventSnapshotEntity values; any other type passed in throws
        // ClassCastException.
        EventSnapshotEntity snapshot = (EventSnapshotEntity) entity;
        // The id is always bound as a long. An id of 0 then becomes NULL through the nullif in the
        // query.
        statement.bindLong(1, snapshot.getId());
        String event = snapshot.getEventJson();
        if (event == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, event);
        }
        String hash = snapshot.getPropertyHash();
        if (hash == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, hash);
        }
        // The application group has only column 4. A null group and a null version both store NULL
        // there, and the query task always rebuilds an Application2, so the two cases read back
        // the same.
        ClientInfo.Application2 application = snapshot.getApplicationProperties();
        if (application != null) {
            String version = application.getVersion();
            if (version == null) {
                statement.bindNull(4);
            } else {
                statement.bindString(4, version);
            }
        } else {
            statement.bindNull(4);
        }
        // User fields fill columns 5 to 11 in the order accountId, appsflyerId, facebookId,
        // firebaseId, installId, adjustId, language. EventSnapshotQueryTask passes those columns
        // to the ClientInfo.User constructor in the same order.
        ClientInfo.User user = snapshot.getUserProperties();
        if (user != null) {
            String accountId = user.getAccountId();
            if (accountId == null) {
                statement.bindNull(5);
            } else {
                statement.bindString(5, accountId);
            }
            String appsflyerId = user.getAppsflyerId();
            if (appsflyerId == null) {
                statement.bindNull(6);
            } else {
                statement.bindString(6, appsflyerId);
            }
            String facebookId = user.getFacebookId();
            if (facebookId == null) {
                statement.bindNull(7);
            } else {
                statement.bindString(7, facebookId);
            }
            String firebaseId = user.getFirebaseId();
            if (firebaseId == null) {
                statement.bindNull(8);
            } else {
                statement.bindString(8, firebaseId);
            }
            String installId = user.getInstallId();
            if (installId == null) {
                statement.bindNull(9);
            } else {
                statement.bindString(9, installId);
            }
            String adjustId = user.getAdjustId();
            if (adjustId == null) {
                statement.bindNull(10);
            } else {
                statement.bindString(10, adjustId);
            }
            String language = user.getLanguage();
            if (language == null) {
                statement.bindNull(11);
            } else {
                statement.bindString(11, language);
            }
        } else {
            // With all seven user columns NULL, the query task reads the user back as null. A
            // present user whose fields are all null reads back as null too.
            statement.bindNull(5);
            statement.bindNull(6);
            statement.bindNull(7);
            statement.bindNull(8);
            statement.bindNull(9);
            statement.bindNull(10);
            statement.bindNull(11);
        }
        // Device fields fill columns 12 to 17. The query task likewise treats a row where all six
        // are NULL as having no device.
        ClientInfo.Device device = snapshot.getDeviceProperties();
        if (device != null) {
            String deviceId = device.getDeviceId();
            if (deviceId == null) {
                statement.bindNull(12);
            } else {
                statement.bindString(12, deviceId);
            }
            String screenResolution = device.getScreenResolution();
            if (screenResolution == null) {
                statement.bindNull(13);
            } else {
                statement.bindString(13, screenResolution);
            }
            String appMetricaDeviceId = device.getAppMetricaDeviceId();
            if (appMetricaDeviceId == null) {
                statement.bindNull(14);
            } else {
                statement.bindString(14, appMetricaDeviceId);
            }
            String googleAddsId = device.getGoogleAddsId();
            if (googleAddsId == null) {
                statement.bindNull(15);
            } else {
                statement.bindString(15, googleAddsId);
            }
            String deviceType = device.getDeviceType();
            if (deviceType == null) {
                statement.bindNull(16);
            } else {
                statement.bindString(16, deviceType);
            }
            String platform = device.getPlatform();
            if (platform == null) {
                statement.bindNull(17);
            } else {
                statement.bindString(17, platform);
            }
        } else {
            statement.bindNull(12);
            statement.bindNull(13);
            statement.bindNull(14);
            statement.bindNull(15);
            statement.bindNull(16);
            statement.bindNull(17);
        }
        // A null experiments group and a present group with a null value both leave column 18
        // NULL, and either one reads back as a null group.
        Experiments experiments = snapshot.getExperimentsProperties();
        if (experiments != null) {
            String experimentsValue = experiments.getExperiments();
            if (experimentsValue == null) {
                statement.bindNull(18);
            } else {
                statement.bindString(18, experimentsValue);
            }
        } else {
            statement.bindNull(18);
        }
        // Event properties fill columns 19 to 23. Column 23 holds the counter.
        EventProperties eventProperties = snapshot.getEventProperties();
        if (eventProperties != null) {
            String keCid = eventProperties.getKeCid();
            if (keCid == null) {
                statement.bindNull(19);
            } else {
                statement.bindString(19, keCid);
            }
            String timeZone = eventProperties.getTimeZone();
            if (timeZone == null) {
                statement.bindNull(20);
            } else {
                statement.bindString(20, timeZone);
            }
            String timestamp = eventProperties.getTimestamp();
            if (timestamp == null) {
                statement.bindNull(21);
            } else {
                statement.bindString(21, timestamp);
            }
            String sessionId = eventProperties.getSessionId();
            if (sessionId == null) {
                statement.bindNull(22);
            } else {
                statement.bindString(22, sessionId);
            }
            // The counter is bound whenever the group is present, so column 23 is never NULL for a
            // stored group. That guarantees the query task rebuilds the group even when every
            // string field is null.
            statement.bindLong(23, eventProperties.getCounter());
        } else {
            statement.bindNull(19);
            statement.bindNull(20);
            statement.bindNull(21);
            statement.bindNull(22);
            // Column 23 is NULL only on this path, so a NULL counter marks a snapshot stored
            // without event properties.
            statement.bindNull(23);
        }
    }
}
