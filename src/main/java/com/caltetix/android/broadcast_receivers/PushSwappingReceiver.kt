/*
 * Reports a dismissed push notification to analytics: when the intent carries push_data_arg, it
 * logs that payload and sends it as a NOTIFICATION_REJECTED event, and without it nothing happens.
 */
package com.caltetix.android.broadcast_receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import com.telsatro.keanalytics.data_classes.EventTypes
import com.telsatro.keanalytics.network.PushNotificationUtils

class PushSwappingReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        intent?.getStringExtra("push_data_arg")?.let {
            Log.v("PushSwapReceiver", "SWAPPED message with data: $it")
            PushNotificationUtils.reportPushEventToAnalytics(
                jsonStringSendingData = it,
                pushEventType = EventTypes.NOTIFICATION_REJECTED
            )
        }
    }

}
