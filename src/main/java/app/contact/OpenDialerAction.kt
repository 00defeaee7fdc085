/*
 * Opens the dialer prefilled with a fixed number, then runs the onOpened callback.
 */
package app.contact

import android.content.Context
import android.content.Intent
import android.net.Uri

class OpenDialerAction(
    private val context: Context,
    private val onOpened: () -> Unit
) : () -> Unit {
    override fun invoke() {
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse("tel:+15550100000")
        context.startActivity(intent)
        // Reached only if startActivity returns without throwing.
        onOpened()
    }
}
