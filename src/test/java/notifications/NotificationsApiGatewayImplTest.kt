/*
 * Checks NotificationsApiGatewayImpl against two in-memory APIs. Settings rows must come back
 * grouped by type with one option per row. The token calls must reach the matching register or
 * unregister method. The NotificationsApi object records each token call as text in calls, in call
 * order; its other methods return empty results or throw.
 */
package notifications

import app.notification.settings.FrequencyLimit
import app.notification.settings.NotificationChannel2
import kotlinx.coroutines.runBlocking
import notifications.api.NotificationSettingsApi
import notifications.api.NotificationsApi
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.mivevik.feature.notifications.data.model.GetNotificationSettingsModel
import ru.mivevik.feature.notifications.data.model.NotificationToken
import ru.mivevik.feature.notifications.domain.model.NotificationList
import ru.mivevik.feature.notifications.domain.model.NotificationsAmount
import ru.mivevik.feature.notifications.domain.model.NotificationsResponsePayload

/** The notification gateway: settings grouped by type, and the push token sent and removed on the right paths. */
class NotificationsApiGatewayImplTest {
    /**
     * Filled in call order by api's two token methods; the last assertion compares it whole.
     */
    private val calls = mutableListOf<String>()

    private val api = object : NotificationsApi {
        override suspend fun registerPushToken(token: NotificationToken) { calls += "register ${token.token}" }
        override suspend fun unregisterPushToken(token: NotificationToken) { calls += "unregister ${token.token}" }
        override suspend fun getNotifications(lastSeenEventId: Int?, page: Int?, size: Int?): List<NotificationsResponsePayload> = emptyList()
        override suspend fun getAmount(): NotificationsAmount = throw UnsupportedOperationException()
        override suspend fun hideAll(notificationsNotificationList: NotificationList) = Unit
    }

    /**
     * Only id, type, frequency and sender vary; the title and option text are built from the type
     * and the id.
     */
    private fun row(id: Int, type: String, frequency: FrequencyLimit, sender: NotificationChannel2) =
        GetNotificationSettingsModel(id, type, "title $type", frequency, "option $id", 3, emptyList(), sender)

    private val settingsApi = object : NotificationSettingsApi {
        // Two ORDERS rows sit on either side of a PROMO row, so grouping must gather rows of one
        // type even when they are not adjacent.
        override suspend fun getSettings() = listOf(
            row(1, "ORDERS", FrequencyLimit.UNLIMITED, NotificationChannel2.NOTIFICATION_SERVICE),
            row(2, "PROMO", FrequencyLimit.NEVER, NotificationChannel2.APP_METRICA),
            row(3, "ORDERS", FrequencyLimit.NEVER, NotificationChannel2.NOTIFICATION_SERVICE),
        )
        override suspend fun acknowledgePush(id: Long) = Unit
    }

    @Test
    fun settingsAreGroupedByTypeAndTheTokenIsRemovedAndSentOnTheirOwnPaths() = runBlocking {
        val gateway = NotificationsApiGatewayImpl(api, settingsApi)

        val settings = gateway.getNotificationStatus()
        // Each type appears once, in order of first appearance.
        assertEquals(listOf("ORDERS", "PROMO"), settings.map { it.type })
        // The ORDERS group holds rows 1 and 3 in that order: UNLIMITED gives an enabled option and
        // NEVER a disabled one.
        assertEquals(listOf(true, false), settings[0].settingOptions.map { it.isEnabled })
        // Only the PROMO group, whose row's sender is APP_METRICA, is marked as an AppMetrica
        // setting.
        assertEquals(listOf(false, true), settings.map { it.isAppMetricaSetting })

        // The token removal (RemoveNotificationTokenImpl) and sending (SendNotificationTokenImpl) calls.
        gateway.getNotificationDetails("t1")
        // getNotificationDetails with t1 ends in unregisterPushToken, and deleteNotification with
        // t2 ends in registerPushToken, despite their names.
        gateway.deleteNotification("t2")
        assertEquals(listOf("unregister t1", "register t2"), calls)
    }
}
