package push

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build

/**
 * The system's notification manager, with every [NotificationChannelType] created on it (from
 * Android O, where channels exist).
 */
class NotificationChannelManager(context: Context) {
    val channelManager: NotificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            for (type in NotificationChannelType.entries) {
                channelManager.createNotificationChannel(
                    NotificationChannel(type.id, context.getString(type.title), NotificationManager.IMPORTANCE_HIGH)
                )
            }
        }
    }
}
