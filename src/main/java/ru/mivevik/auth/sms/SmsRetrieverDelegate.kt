/*
 * Turns the platform SMS Retriever into a coroutine flow of one-time codes. bind keeps the
 * activity weakly and hooks its destruction, and requestSms starts retrieval and then registers
 * the inner receiver on that activity. The receiver cuts a code out of the message, or takes null
 * on timeout, sends it into the channel read through observeSms, and then unregisters itself.
 */
package ru.mivevik.auth.sms

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import core.CodeInputSource
import core.SessionManager
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import java.lang.ref.WeakReference

class SmsRetrieverDelegate : core.SmsRetriever, SessionManager, CodeInputSource {

    private val smsReceiver: SmsReceiver = SmsReceiver()

    /**
     * Held weakly so this delegate doesn't keep the activity reachable; bind must run before
     * requestSms.
     */
    private var activityRef: WeakReference<Activity>? = null

    /**
     * Channel() has no buffer, so trySend delivers only while a collector of observeSms is already
     * waiting; collection must start before the SMS arrives.
     */
    private val smsChannel: Channel<String?> = Channel()

    private val smsFlow: Flow<String?> = smsChannel.receiveAsFlow()

    override fun bind(activity: AppCompatActivity) {
        activityRef = WeakReference(activity)

        activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                // Unregistering comes before clearing the reference because unregisterReceiver
                // reaches the activity through it.
                with(this@SmsRetrieverDelegate) {
                    unregisterReceiver()
                    activityRef?.clear()
                    activityRef = null
                }
            }
        })
    }

    override fun observeSms(): Flow<String?> {
        return smsFlow
    }

    override fun requestSms() {
        // Throws IllegalStateException if bind never ran, onDestroy already ran or the activity
        // was collected.
        val activity = checkNotNull(activityRef?.get()) {
            "Activity is not registered or in unexpected state"
        }

        SmsRetriever.getClient(activity).startSmsRetriever()
            .addOnSuccessListener {
                // The receiver is registered only once retrieval has started, and only holders of
                // SEND_PERMISSION may deliver to it.
                val intentFilter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
                activity.registerReceiver(
                    smsReceiver,
                    intentFilter,
                    SmsRetriever.SEND_PERMISSION,
                    null,
                )
            }
            .addOnFailureListener {}
    }

    private fun unregisterReceiver() {
        // runCatching absorbs the exception thrown for a receiver that isn't registered, as when
        // onDestroy follows the receiver's own unregistering.
        activityRef?.get()?.let {
            runCatching {
                it.unregisterReceiver(smsReceiver)
            }
        }
    }

    private inner class SmsReceiver : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
                val extras = intent.extras
                val status = extras?.get(SmsRetriever.EXTRA_STATUS) as Status
                when (status.statusCode) {
                    CommonStatusCodes.SUCCESS -> {
                        val smsText = extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE)
                        // The code is the run of characters starting at the first digit of the message.
                        val code = smsText?.let { text ->
                            val start = text.firstNumberIndex()
                            // For "Your code 48213." the first digit is at index 10, so
                            // substring(10, 15) gives "48213".
                            text.substring(start, start + CODE_LENGTH)
                        }
                        if (code != null) {
                            smsChannel.trySend(code)
                        }
                    }
                    // Null marks a timeout so collectors can tell it from a code; other status
                    // codes send nothing.
                    CommonStatusCodes.TIMEOUT -> {
                        smsChannel.trySend(null)
                    }
                }

                // Every retrieval broadcast ends this registration, so another code needs another
                // requestSms call.
                unregisterReceiver()
            }
        }

        private fun String.firstNumberIndex(): Int {
            return indexOfFirst { ch -> ch.isDigit() }
        }
    }

    private companion object {

        const val CODE_LENGTH = 5
    }
}
