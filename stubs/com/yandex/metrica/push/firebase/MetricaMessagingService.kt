// Stand-in for the AppMetrica push SDK's messaging service (not served here): keeps the last token and the
// pushes handed to it; it shows nothing itself.
package com.yandex.metrica.push.firebase

import android.content.Context
import com.google.firebase.messaging.RemoteMessage

class MetricaMessagingService {
    fun processToken(context: Context, token: String) { lastToken = token }

    fun processPush(context: Context, message: RemoteMessage) { processed += message }

    companion object {
        var lastToken: String? = null
            private set
        val processed = mutableListOf<RemoteMessage>()
    }
}
