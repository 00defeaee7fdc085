package push

import android.content.Context
import android.content.ContextWrapper
import android.content.SharedPreferences
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.RemoteMessage

/**
 * One back-end push while its notification is built: the service's context with the message, the
 * ids it carries and the action the notification gets ([handler], set for a chat reply).
 */
class PushDataContext(
    base: Context,
    val notificationId: Long,
    val prefs: SharedPreferences,
    val remoteMessage: RemoteMessage,
    val pushData: String,
) : ContextWrapper(base) {
    val orderId: String? = remoteMessage.data["orderId"]
    val chatId: String? = remoteMessage.data["chatId"]
    val deepLink: String = remoteMessage.data["deepLink"].orEmpty()

    var handler: NotificationCompat.Action? = null
}
