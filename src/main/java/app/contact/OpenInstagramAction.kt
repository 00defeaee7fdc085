/*
 * Opens a fixed Instagram profile link with a view intent, then runs the onOpened callback.
 */
package app.contact

import android.content.Context
import android.content.Intent
import android.net.Uri

class OpenInstagramAction(
    private val context: Context,
    private val onOpened: () -> Unit
) : () -> Unit {
    override fun invoke() {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.instagram.com/example_store/"))
        context.startActivity(intent)
        // Skipped if startActivity throws.
        onOpened()
    }
}
