// Stand-in for Firebase Cloud Messaging, which no registry here serves. It hands out a token made on this
// device, and delivers a message that a run or a test posts with deliver() to the app's messaging service,
// as the system would. Nothing reaches a push server.
package com.google.firebase.messaging

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.IBinder
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class FirebaseMessaging private constructor() {
    /**
     * The token is a random 32-hex-digit value made on first read in this process, so it changes
     * with each process start, unlike a server-issued token that lasts across launches.
     */
    private val currentToken: String by lazy { UUID.randomUUID().toString().replace("-", "") }

    val token: Task<String>
        get() = Tasks.forResult(currentToken)

    companion object {
        private val instance = FirebaseMessaging()

        @JvmStatic fun getInstance(): FirebaseMessaging = instance
    }
}

abstract class FirebaseMessagingService : Service() {
    open fun onMessageReceived(message: RemoteMessage) = Unit

    open fun onNewToken(token: String) = Unit

    override fun onBind(intent: Intent?): IBinder? = null

    companion object {
        /** Delivers a message to a started messaging service, as the system does when a push arrives. */
        @JvmStatic fun deliver(service: FirebaseMessagingService, message: RemoteMessage) = service.onMessageReceived(message)
    }
}

/** A push message: its data are the bundle's string values; `gcm.notification.*` keys make its notification. */
class RemoteMessage(private val bundle: Bundle) {
    val data: Map<String, String> by lazy {
        // Unlike the real getData, a message_type key is kept among the data here.
        bundle.keySet().filterNot { it.startsWith("google.") || it.startsWith("gcm.") || it == "from" || it == "collapse_key" }
            .mapNotNull { key -> bundle.getString(key)?.let { key to it } }.toMap()
    }
    val from: String? get() = bundle.getString("from")
    val to: String? get() = bundle.getString("google.to")
    val collapseKey: String? get() = bundle.getString("collapse_key")
    val messageId: String? get() = bundle.getString("google.message_id")
    val messageType: String? get() = bundle.getString("message_type")
    val originalPriority: Int get() = priorityOf(bundle.getString("google.original_priority"))
    val priority: Int get() = priorityOf(bundle.getString("google.delivered_priority") ?: bundle.getString("google.original_priority"))
    val notification: Notification?
        get() = if (bundle.keySet().any { it.startsWith("gcm.notification.") }) Notification(bundle) else null

    class Notification internal constructor(private val bundle: Bundle) {
        val title: String? get() = bundle.getString("gcm.notification.title")
        val body: String? get() = bundle.getString("gcm.notification.body")
        val imageUrl: android.net.Uri? get() = bundle.getString("gcm.notification.image")?.let(android.net.Uri::parse)
        val channelId: String? get() = bundle.getString("gcm.notification.android_channel_id")
        val tag: String? get() = bundle.getString("gcm.notification.tag")
        val icon: String? get() = bundle.getString("gcm.notification.icon")
        val sound: String? get() = bundle.getString("gcm.notification.sound2") ?: bundle.getString("gcm.notification.sound")
        val color: String? get() = bundle.getString("gcm.notification.color")
        val clickAction: String? get() = bundle.getString("gcm.notification.click_action")
        val link: android.net.Uri? get() = bundle.getString("gcm.notification.link")?.let(android.net.Uri::parse)
        val ticker: String? get() = bundle.getString("gcm.notification.ticker")
        val notificationPriority: Int? get() = bundle.getString("gcm.notification.notification_priority")?.toIntOrNull()
        val visibility: Int? get() = bundle.getString("gcm.notification.visibility")?.toIntOrNull()
        val notificationCount: Int? get() = bundle.getString("gcm.notification.notification_count")?.toIntOrNull()
        /**
         * Always null here, while the real notification reads light settings from the message.
         */
        val lightSettings: IntArray? get() = null
        val eventTime: Long? get() = bundle.getString("gcm.notification.event_time")?.toLongOrNull()
        val sticky: Boolean get() = flag("sticky")
        val localOnly: Boolean get() = flag("local_only")
        val defaultSound: Boolean get() = flag("default_sound")
        val defaultLightSettings: Boolean get() = flag("default_light_settings")
        val vibrateTimings: LongArray? get() = bundle.getString("gcm.notification.vibrate_timings")
            ?.trim('[', ']')?.split(',')?.mapNotNull { it.trim().toLongOrNull() }?.toLongArray()

        private fun flag(key: String) = bundle.getString("gcm.notification.$key").let { it == "1" || it == "true" }
    }

    private fun priorityOf(value: String?) = when (value) {
        "high" -> PRIORITY_HIGH
        "normal" -> PRIORITY_NORMAL
        else -> PRIORITY_UNKNOWN
    }

    companion object {
        const val PRIORITY_UNKNOWN = 0
        const val PRIORITY_HIGH = 1
        const val PRIORITY_NORMAL = 2
    }
}

