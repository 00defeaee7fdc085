/*
 * Starts MainActivity, attaching a deeplink intent built from the parsed link when one is given. A
 * null link skips parsing, and start receives null in place of the intent.
 */
package app.auth.bridge

import android.content.Context
import android.net.Uri
import com.caltetix.android.MainActivity

class MainDeepLinkOpener : DeepLinkOpener {

    override fun open(context: Context, deeplink: String?) {
        MainActivity.IntentFactory.start(
            context,
            deeplink?.let {
                val data = Uri.parse(it)
                MainActivity.IntentFactory.createDeeplinkIntent(data, context)
            },
        )
    }
}
