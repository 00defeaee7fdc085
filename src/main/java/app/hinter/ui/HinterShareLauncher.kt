/*
 * Opens the system share sheet for a product hint. It then has Android report the app the user
 * picked by broadcasting to SelectedShareAppPackageReceiver through a PendingIntent whose
 * IntentSender goes to the chooser.
 */
package app.hinter.ui

import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import androidx.fragment.app.FragmentActivity
import ui.callback.HintEventListener
import ru.mivevik.feature.product.hinter.details.impl.receiver.SelectedShareAppPackageReceiver
import uz.uzum.app.R

class HinterShareLauncher(activity: FragmentActivity) : HintEventListener {
    private val activity: Activity = activity
    override fun onEvent(productId: Int, title: String, hint: String?) {
        // For productId 42, title Lamp and hint Nice, the text is Lamp and a colon, a blank line,
        // Nice, a blank line, then the product link ending in /42; a null hint appears as null.
        val text =
            "$title:\n\n$hint\n\nhttps://shop.example/product/$productId?utm_source=gift_sent&utm_medium=click&utm_campaign=gift_hint_campaign"
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.putExtra(Intent.EXTRA_TEXT, text)
        shareIntent.type = "text/plain"

        // Reports the chosen share target back to the receiver.
        val receiver = Intent(activity, SelectedShareAppPackageReceiver::class.java)
            .putExtra("hint", title)
            .putExtra("productId", productId)

        val pendingIntent = PendingIntent.getBroadcast(
            activity,
            1234,
            receiver,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
            } else {
                PendingIntent.FLAG_UPDATE_CURRENT
            }
        )

        activity.startActivity(
            Intent.createChooser(
                shareIntent,
                activity.getString(R.string.share_with),
                pendingIntent.intentSender
            )
        )
    }

}
