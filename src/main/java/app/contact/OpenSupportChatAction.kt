/*
 * Starts MainActivity with the to_chat_screen extra set, then runs onOpened.
 */
package app.contact

import android.content.Context
import android.content.Intent

import com.caltetix.android.MainActivity

class OpenSupportChatAction(
    private val context: Context,
    private val onOpened: () -> Unit
) : () -> Unit {
    override fun invoke() {
        val intent = Intent(context, MainActivity::class.java).putExtra("to_chat_screen", true)
        context.startActivity(intent)
        // Runs only if the launch does not throw.
        onOpened()
    }
}
