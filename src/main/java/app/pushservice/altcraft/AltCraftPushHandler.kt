/*
 * Turns an AltCraft FCM message into a system notification. handle passes the message to
 * InvokeCoroutine on a background coroutine, which calls back into parseHubLink for the ack URL
 * and into createNotification for the notification itself. Both parse helpers read JSON strings
 * from the message's data map with the shared Moshi instance and log, rather than throw, on
 * malformed input. createNotification layers an optional title, body, color, image and click
 * target over fixed defaults.
 */
package app.pushservice.altcraft

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import coil.ImageLoader
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.google.firebase.messaging.RemoteMessage
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.Logger
import media.listener.LogUtils
import push.NotificationChannelType
import ru.mivevik.deeplink.presentation.DeepLinkActivity
import ru.mivevik.pushservice.altcraft.model.HubLink
import ru.mivevik.pushservice.altcraft.model.NotificationData
import uz.uzum.app.R

class AltCraftPushHandler(

    val context: Context,

    val api: AltCraftApi,

    private val json: Moshi,
) {

    /** Handles a hub_link push off the main thread: its ack is reported, then its notification shown. */
    fun handle(message: RemoteMessage) {
        // Each call builds its own scope, so the job is bound to no caller's lifecycle or
        // cancellation.
        CoroutineScope(Dispatchers.Default).launch(block = InvokeCoroutine(this, message))
    }

    suspend fun createNotification(message: RemoteMessage): Notification {
        // Defaults are set first so that a message without parseable notification data still
        // yields a showable notification on the ads channel.
        val builder = NotificationCompat.Builder(context, NotificationChannelType.ADS_CHANNEL.id).apply {
            setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            setPriority(NotificationCompat.PRIORITY_DEFAULT)
            setAutoCancel(true)
            setSmallIcon(R.drawable.ic_home_fill)
            setColor(ContextCompat.getColor(context, R.color.colorPrimary))

            // When the key is missing or parsing fails, the elvis branch returns from
            // createNotification itself, because apply is inline, so no click intent is attached.
            parseNotificationData(message)?.also { data ->
                data.title?.let(this::setContentTitle)

                data.body?.also { body ->
                    setContentText(body)
                    setStyle(NotificationCompat.BigTextStyle().bigText(body))
                }

                // A blank color string is dropped, leaving the primary color set above.
                data.color
                    ?.takeUnless(String::isBlank)
                    ?.let(Color::parseColor)
                    ?.also { color -> setColor(color) }

                // Only the last setStyle call is kept, so an image replaces the BigTextStyle set
                // for the body; a failed load passes a null bitmap.
                data.image
                    ?.let {
                        NotificationCompat.BigPictureStyle().bigPicture(loadImage(it))
                    }
                    ?.also(this::setStyle)
            } ?: return build()

            // Parses the data map a second time; a content intent is attached only when a click
            // action is present.
            parseNotificationData(message)
                ?.clickAction
                ?.let {
                    val deepLinkIntent = Intent(context, DeepLinkActivity::class.java).apply {
                        data = Uri.parse(it)
                        putExtra(
                            "PUSH_PROVIDER",
                            "AltCraft",
                        )
                        // The value is null when hub_link is absent or unreadable.
                        putExtra(
                            "open_push_analytics_url",
                            parseHubLink(message)?.open,
                        )
                    }

                    // FLAG_IMMUTABLE stops whoever sends this PendingIntent from filling in or
                    // changing the wrapped intent.
                    PendingIntent.getActivity(
                        context,
                        0,
                        deepLinkIntent,
                        PendingIntent.FLAG_IMMUTABLE
                    )
                }
                ?.also {
                    setContentIntent(it)
                    setAutoCancel(true)
                }
        }

        return builder.build()
    }

    @OptIn(ExperimentalStdlibApi::class)
    fun parseHubLink(message: RemoteMessage): HubLink? {
        // A missing hub_link key yields null without logging; only a parse exception is logged.
        return message.data["hub_link"]
            ?.let { raw ->
                try {
                    json.adapter<HubLink>().fromJson(raw)
                } catch (e: Exception) {
                    Logger.tagged.error(
                        Exception("Failed to parse hubLink ${message.data["hub_link"]}", e),
                    )
                    null
                }
            }
    }

    @OptIn(ExperimentalStdlibApi::class)
    private fun parseNotificationData(message: RemoteMessage): NotificationData? {
        // Follows the same pattern as parseHubLink, but for the notification key.
        return message.data["notification"]
            ?.let { raw ->
                try {
                    json.adapter<NotificationData>().fromJson(raw)
                } catch (e: Exception) {
                    Logger.tagged.error(
                        Exception("Failed to parse NotificationData ${message.data["notification"]}", e),
                    )
                    null
                }
            }
    }

    private suspend fun loadImage(url: String): Bitmap? {
        // Hardware bitmaps are disabled so the decoded image is a software Bitmap that can be
        // handed to the notification.
        val request = ImageRequest.Builder(context)
            .data(Uri.parse(url))
            .allowHardware(false)
            .build()

        return try {
            // A new ImageLoader is built per call; an error result or a non-bitmap drawable fails
            // a cast, and the catch turns that into null.
            ImageLoader.Builder(context).build().execute(request)
                .let { (it as SuccessResult).drawable }
                .let { (it as BitmapDrawable).bitmap }
        } catch (e: Exception) {
            LogUtils.logError("Failed to load image", e, Logger.tagged)
            null
        }
    }
}
