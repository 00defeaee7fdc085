/*
 * Opens a fixed Telegram bot link with a view intent, then runs the onOpened callback.
 */
package app.contact

import android.content.Context
import android.content.Intent
import android.net.Uri

class OpenTelegramAction(
    private val context: Context,
    private val onOpened: () -> Unit
): () -> Unit {
    override fun invoke() {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://t.me/Example_Support_Bot"))
        context.startActivity(intent)
        // Skipped if startActivity throws.
        onOpened()
    }
}
