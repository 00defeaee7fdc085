/*
 * Receives Firebase Cloud Messaging pushes and token refreshes, and routes each message by its
 * data keys. A message with "notificationId" gets a notification built and posted here. It picks a
 * tap target and a channel from the push context, adds a reply action for chats, and then starts
 * background work for that id. Messages with "hub_link" go to AltCraftPushHandler, and otherwise a
 * matching "yamp" value hands the message to AppMetrica. New tokens are saved under "push_token"
 * in the same preferences that onCreate logs, then a sync call runs in the service scope. onCreate
 * must run before any message is handled, because it initialises the notification manager.
 */
package com.caltetix.android.pushservice

import android.app.PendingIntent
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.app.RemoteInput
import androidx.core.content.ContextCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.telsatro.keanalytics.data_classes.EventTypes
import com.telsatro.keanalytics.network.PushNotificationUtils
import com.caltetix.android.MainActivity
import com.caltetix.android.broadcast_receivers.MessageReplyReceiver
import com.caltetix.android.broadcast_receivers.PushSwappingReceiver
import com.yandex.metrica.push.firebase.MetricaMessagingService

import app.pushservice.altcraft.AltCraftPushHandler
import identifier.IdentifierGenerator
import logging.Logger
import usecases.StringMatcher
import org.koin.android.ext.android.inject
import push.NotificationChannelManager
import push.NotificationChannelType
import push.PushDataContext
import storage.LoggerSource
import data.source.FlagSource
import data.source.TimeoutHandler
import uz.uzum.app.R

import java.util.Random

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class FirebaseMessagingMasterService : FirebaseMessagingService() {
    /**
     * Resolved right away when the service is built, unlike the lazy `by inject()` fields below.
     */
    private val preferences: SharedPreferences = inject<LoggerSource>().value.getPreferences()
    /**
     * Decides whether a "yamp" value belongs to an AppMetrica push.
     */
    private val yandexPushChecker: StringMatcher by inject()
    private val hubLinkService: AltCraftPushHandler by inject()
    /**
     * Used only by onNewToken.
     */
    private val tokenSyncer: FlagSource by inject()
    /**
     * Used only after a backend notification has been posted.
     */
    private val pushSettingsProvider: TimeoutHandler by inject()
    /**
     * Every coroutine launched here is a child of this job. It is not cancelled when the service
     * is destroyed, so pending sync and backend work can finish after the service stops.
     */
    private val serviceJob = Job()
    /**
     * Dispatchers.Default keeps the launched work off the main thread on which FCM callbacks
     * arrive.
     */
    private val serviceScope = CoroutineScope(Dispatchers.Default + serviceJob)

    /**
     * Set in onCreate. Reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var appNotificationManager: NotificationChannelManager

    override fun onCreate() {
        appNotificationManager = NotificationChannelManager(this)
        // Logs an empty string when no token has been stored yet.
        Logger.debug("token: ${preferences.getString("push_token", "")}")
    }

    override fun onMessageReceived(message: RemoteMessage) {
        Logger.tag("push_received")

        val from: String? = message.from
        val to: String? = message.to
        val notification: RemoteMessage.Notification? = message.notification

        val data = message.data
        val collapseKey: String? = message.collapseKey
        val messageId: String? = message.messageId

        val messageType: String? = message.messageType

        val originalPriority: Int = message.originalPriority

        val priority: Int = message.priority

        // trimIndent strips the shared leading indent so the logged block lines up flush left.
        val messageInfo = """
                    from: $from
                    to: $to
                    notification: $notification
                    data: $data
                    collapseKey: $collapseKey
                    messageId: $messageId
                    messageType: $messageType
                    originalPriority: $originalPriority
                    priority: $priority
                    """.trimIndent()
        Logger.log(messageInfo)

        // The branches are checked in order. A message carrying both "notificationId" and
        // "hub_link" is handled only as a backend notification.
        when {
            message.data["notificationId"] != null -> {
                // A non-numeric id throws NumberFormatException here, before any notification is
                // built.
                val notificationId: Long = message.data["notificationId"]!!.toLong()
                // The result is attached to both the content and delete intents as
                // "push_data_arg".
                val pushData = PushNotificationUtils.processBackendMessage(data, EventTypes.NOTIFICATION_RECEIVED)

                val pushDataContext = PushDataContext(this, notificationId, preferences, message, pushData)
                // Inside this block, orderId, deepLink, chatId, handler, prefs, remoteMessage and
                // pushData are read from pushDataContext.
                with(pushDataContext) {
                    val productId = remoteMessage.data["productId"]
                    // The first match wins. An order push opens the profile only when it has no
                    // deep link. For example, orderId set with a non-empty deepLink and no
                    // productId or chatId falls through to the deep-link branch.
                    val intent: Intent = when {
                        orderId != null && deepLink.isEmpty() -> {
                            // apply writes the flag asynchronously, so it may not be on disk yet
                            // when the notification appears.
                            prefs.edit().putBoolean("order_notifications_present", true).apply()
                            Intent(
                                this,
                                MainActivity::class.java
                            ).putExtra("to_profile", true)
                        }

                        productId != null -> {
                            // A non-numeric productId throws NumberFormatException.
                            MainActivity.createProductIntent(this, productId.toInt())
                        }

                        chatId != null -> {

                            // The inline reply action needs API 24 or later. On older devices a
                            // chat notification only opens the chat.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                val answerLabel = getString(R.string.message)
                                val answerTitle = getString(R.string.answer_verb)
                                // A receiver reading the typed reply must use this same key.
                                val remoteInput = RemoteInput.Builder("key_text_reply")
                                    .setLabel(answerLabel)
                                    .build()
                                // FLAG_INCLUDE_STOPPED_PACKAGES lets the reply broadcast reach the
                                // app even while it is in the stopped state.
                                val resultIntent = Intent(this, MessageReplyReceiver::class.java)
                                    .putExtra("chatId", chatId)
                                    .putExtra("notificationId", this.notificationId)
                                    .putExtra("identifier", IdentifierGenerator().generate())
                                    .addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES)
                                // From API 31 the mutability flag is required, and MUTABLE lets
                                // the system insert the reply text into the intent.
                                val flag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
                                } else {
                                    PendingIntent.FLAG_UPDATE_CURRENT
                                }
                                // A random request code makes each notification's reply
                                // PendingIntent distinct, so FLAG_UPDATE_CURRENT does not
                                // overwrite another chat's extras.
                                val replyPendingIntent = PendingIntent.getBroadcast(
                                    applicationContext,
                                    Random().nextInt(),
                                    resultIntent,
                                    flag
                                )
                                val action = NotificationCompat.Action.Builder(
                                    R.drawable.ic_chat_send,
                                    answerTitle,
                                    replyPendingIntent
                                )
                                    .addRemoteInput(remoteInput)
                                    .build()
                                // Saved on the context and attached to the notification further
                                // down.
                                handler = action
                            }

                            MainActivity.createChatIntent(this, chatId, null)
                        }

                        else -> {
                            val deepLinkInternal: Uri = Uri.parse(deepLink)
                            val deepLinkHandler = MainActivity.createDeeplinkIntent(
                                deepLinkInternal,
                                this
                            )
                            deepLinkHandler
                        }
                    }
                    // PendingIntent matching compares the action but not the extras. A per-id
                    // action, such as "notification_action_7" versus "notification_action_8",
                    // therefore gives each notification its own PendingIntent and push data, even
                    // with request code 0.
                    intent.action = "notification_action_" + this.notificationId
                    intent.putExtra("from_push", true)
                    intent.putExtra("push_data_arg", this.pushData)
                    val pendingIntentFlag = PendingIntent.FLAG_IMMUTABLE
                    val pendingIntent = PendingIntent
                        .getActivity(this, 0, intent, pendingIntentFlag)
                    // The channel order differs from the intent order. An order push with a deep
                    // link and no chatId opens the deep link but posts on the orders channel,
                    // while a chat push that also has an orderId posts on the messages channel.
                    val channel = when {
                        chatId != null -> NotificationChannelType.MESSAGES_CHANNEL
                        orderId != null -> NotificationChannelType.ORDERS_CHANNEL
                        deepLink.isNotEmpty() -> NotificationChannelType.MESSAGES_CHANNEL
                        else -> NotificationChannelType.ADS_CHANNEL
                    }
                    val notificationBuilder = NotificationCompat.Builder(this, channel.id)
                    notificationBuilder.setSmallIcon(R.drawable.ic_home_fill)
                    notificationBuilder.setColor(ContextCompat.getColor(this, R.color.redStatusbarColor))
                    // Title and body come from the data payload and are null when the keys are
                    // absent.
                    notificationBuilder.setContentTitle(remoteMessage.data["title"])
                    notificationBuilder.setContentText(remoteMessage.data["body"])
                    notificationBuilder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                    // Priority takes effect only below API 26. From API 26 the channel's
                    // importance decides.
                    notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH)
                    notificationBuilder.setContentIntent(pendingIntent)
                    val bigTextStyle = NotificationCompat.BigTextStyle()
                    bigTextStyle.bigText(remoteMessage.data["body"])
                    notificationBuilder.setStyle(bigTextStyle)
                    // The notification is dismissed when tapped, and the content intent then
                    // fires.
                    notificationBuilder.setAutoCancel(true)
                    handler?.let { notificationBuilder.addAction(it) }

                    // Add delete intent; the per-notification action keeps each notification's own
                    // push data, as for the content intent.
                    val deleteIntent = Intent(this, PushSwappingReceiver::class.java)
                        .setAction(intent.action)
                        .putExtra("push_data_arg", this.pushData)
                    // Request code 0 is enough because the action already differs for each
                    // notification.
                    val deletePendingIntent = PendingIntent.getBroadcast(
                        applicationContext,
                        0,
                        deleteIntent,
                        PendingIntent.FLAG_IMMUTABLE
                    )
                    notificationBuilder.setDeleteIntent(deletePendingIntent)


                    // toInt keeps the low 32 bits of the id, so 4294967297 posts as 1. A repeated
                    // id replaces the notification already shown under it.
                    appNotificationManager.channelManager.notify(
                        null,
                        notificationId.toInt(),
                        notificationBuilder.build()
                    )
                }
                // Starts only after the notification is posted and runs off the main thread. It
                // keeps running after the service is destroyed.
                serviceScope.launch {
                    pushSettingsProvider.awaitDelay(notificationId)
                }

            }
            message.data["hub_link"] != null -> {
                // The whole message is passed on, and nothing is posted here.
                hubLinkService.handle(message)
            }

            else -> {
                //handled from yandex, and do analytics
                val yamp = message.data["yamp"]
                // A message without a matching "yamp" value falls through with nothing shown. Only
                // the log line written earlier records it.
                if (yamp != null && yandexPushChecker.matches(yamp)) {
                    // A new AppMetrica service instance is created for each push and runs with
                    // this service as its context.
                    MetricaMessagingService().processPush(this, message)
                    // The analytics event is reported only after AppMetrica has processed the
                    // push.
                    PushNotificationUtils.reportPushEventToAnalytics(yamp, EventTypes.NOTIFICATION_RECEIVED)
                }
            }

        }
    }

    override fun onNewToken(token: String) {
        Logger.tag("PushNotificationService")
        Logger.info("new_firebase_token $token")

        val editor = preferences.edit()
        // This is the same key that onCreate reads when it logs the token.
        editor.putString("push_token", token)
        editor.apply()

        // Runs in the service scope, so it keeps running after the service is destroyed.
        serviceScope.launch {
            tokenSyncer.isEnabled()
        }
    }


}
