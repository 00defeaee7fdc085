/*
 * Does the work for one AltCraft push on its own coroutine: it logs the raw data and any
 * notification payload, reports the hub link's ack URL, then posts the notification if the app
 * may. Implementing the suspend function type lets an instance be passed straight to launch.
 */
package app.pushservice.altcraft

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger

internal class InvokeCoroutine(
    private val handler: AltCraftPushHandler,
    private val message: RemoteMessage,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        message
            .data
            .toString()
            .also(Logger.tagged::log)

        val notification = message.notification

        notification
            ?.run {
                """
    title = $title
    body = $body
    icon = $icon
    imageUrl = $imageUrl
    sound = $sound
    tag = $tag
    color = $color
    clickAction = $clickAction
    channelId = $channelId
    link = $link
    ticker = $ticker
    notificationPriority = $notificationPriority
    visibility = $visibility
    notificationCount = $notificationCount
    lightSettings = $lightSettings
    eventTime = $eventTime
    sticky = $sticky
    localOnly = $localOnly
    defaultSound = $defaultSound
    defaultLightSettings = $defaultLightSettings
    vibrateTimings = $vibrateTimings
""".trimIndent()
            }
            ?.also(Logger.tagged::log)

        // The ack runs before the permission check, so it is reported even when no notification is
        // shown, and it is awaited before the code moves on.
        handler.parseHubLink(message)
            ?.ack
            ?.also { url ->
                withContext(Dispatchers.IO) {
                    TrackPushEventCoroutine(
                        handler,
                        url,
                    )()
                }
            }

        val hasPushNotificationPermission = ContextCompat.checkSelfPermission(
            handler.context,
            Manifest.permission.POST_NOTIFICATIONS,
        ) == PackageManager.PERMISSION_GRANTED
        if (!hasPushNotificationPermission) {
            return
        }

        val mNotificationManager = NotificationManagerCompat.from(handler.context)

        // The message must carry a uid entry, or the !! throws. Since the id is fixed at 1, a
        // second push with uid "a" replaces the first, while a push with a different uid adds a
        // new notification.
        val tag = message.data["uid"]!!

        mNotificationManager.notify(
            tag,
            1,
            handler.createNotification(message),
        )
    }
}
