/*
 * Builds the ReportEvents request body from one snapshot's application, device and user
 * properties, plus an event list that is already built. The device and user sections are null when
 * the snapshot has none, while the application version is always copied.
 */
package app.analytics.report

import auth.model.ClientInfo
import event.EventSnapshotEntity
import com.telsatro.keanalytics.data_classes.Language as LanguageModel
import ru.mivevik.analytics.mivevik.impl.data.model.AppVersion
import ru.mivevik.analytics.mivevik.impl.data.model.DeviceProperties
import ru.mivevik.analytics.mivevik.impl.data.model.Event
import ru.mivevik.analytics.mivevik.impl.data.model.ReportEvents
import ru.mivevik.analytics.mivevik.impl.data.model.UserProperties

object ReportEventsMapper {

    fun toReportEvents(
        snapshotEntity: EventSnapshotEntity,
        events: ArrayList<Event>
    ): ReportEvents {
        val snapshotEntityApplicationPropertiesVersion = snapshotEntity
            .applicationProperties.version
        val version = AppVersion(snapshotEntityApplicationPropertiesVersion)

        // The platform is fixed to ANDROID whatever the stored device data says; the other fields
        // are copied one to one, with googleAddsId going to gaid.
        val deviceProperties = snapshotEntity.deviceProperties?.let { deviceProperties ->
            DeviceProperties(
                deviceId = deviceProperties.deviceId,
                appmetricaDeviceId = deviceProperties.appMetricaDeviceId,
                deviceType = deviceProperties.deviceType,
                platform = DeviceProperties.Platform.ANDROID,
                screenResolution = deviceProperties.screenResolution,
                gaid = deviceProperties.googleAddsId
            )
        }

        val userProperties = snapshotEntity.userProperties?.let { userProperties ->
            val languageModel: LanguageModel? = userProperties.language?.let { stringLanguage ->
                when (stringLanguage) {
                    ClientInfo.Language2.UZ.value -> LanguageModel.UZ
                    ClientInfo.Language2.RU.value -> LanguageModel.RU
                    else -> {
                        // Any other string throws IllegalStateException, which
                        // sendBatchedByTheSameHash catches, so the whole batch is reported failed.
                        error("$stringLanguage language unknown for EntityToRemoveMapper")
                    }
                }
            }
            // accountId is parsed with toLongOrNull, so a non-numeric id such as "abc" becomes
            // null instead of throwing.
            UserProperties(
                accountId = userProperties.accountId?.toLongOrNull(),
                installId = userProperties.installId,
                firebaseAppInstanceId = userProperties.firebaseId,
                appsflyerId = userProperties.appsflyerId,
                facebookId = userProperties.facebookId,
                adjustId = userProperties.adjustId,
                languageModel = languageModel
            )
        }

        return ReportEvents(
            appProperties = version,
            deviceProperties = deviceProperties,
            userProperties = userProperties,
            events = events
        )
    }
}
