/*
 * Turns a share-chooser result into a gift-hint analytics event. It reads the hint, the product id
 * and the chosen app from the intent, and maps known messenger packages to short labels. Only when
 * all three values are non-null does it send the event, mark the hint as sent and then broadcast
 * "shareAppReceived", in that order.
 */
package ru.mivevik.feature.product.hinter.details.impl.receiver

import app.analytics.GiftHintSentEvent
import app.analytics.ProductEvents
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.provider.Telephony
import events.sendWithSetup
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SelectedShareAppPackageReceiver : BroadcastReceiver(), KoinComponent {

    /**
     * Koin resolves this lazily on first use, so nothing is injected until a complete event
     * reaches the send step.
     */
    private val shareAppService by inject<ProductEvents>()

    override fun onReceive(context: Context?, intent: Intent?) {
        val hint = intent?.getStringExtra("hint")
        // A missing extra yields 0, so this is null only when the intent itself is null.
        val productId = intent?.getIntExtra("productId", 0)
        val chosenComponent =
            intent?.getParcelableExtra<ComponentName>(Intent.EXTRA_CHOSEN_COMPONENT)
        // Branches are tested top to bottom, so the default SMS app is labelled "SMS" even if it
        // also appears further down; any unlisted package passes through as its raw package name.
        val shareApp = when (chosenComponent?.packageName) {
            Telephony.Sms.getDefaultSmsPackage(context) -> "SMS"
            "com.vkontakte.android" -> "VK"
            "com.whatsapp" -> "WHATSAPP"
            "ru.ok.android" -> "OK"
            "org.telegram.messenger" -> "TELEGRAM"
            "com.viber.voip" -> "VIBER"
            "com.instagram.android" -> "INSTAGRAM"
            "com.facebook.katana" -> "FB"
            "com.twitter.android" -> "TWITTER"
            else -> chosenComponent?.packageName
        }

        if (productId != null) {
            if (hint != null) {
                if (shareApp != null) {
                    val service = shareAppService
                    val event = GiftHintSentEvent(hint, shareApp, productId)
                    service.analytics.sendWithSetup(event)
                    service.hintActions.onSent()
                    context?.sendBroadcast(Intent("shareAppReceived"))
                }
            }
        }
    }
}
