// androidx.browser's CustomTabsIntent under the name the web-link opener gives it:
// UrlOpener.Builder().build().open(uri, context) = CustomTabsIntent.Builder().build().launchUrl(context, uri).
package browser

import android.content.Context
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent

class UrlOpener(private val intent: CustomTabsIntent) {
    fun open(uri: Uri, context: Context) = intent.launchUrl(context, uri)

    class Builder {
        private val builder = CustomTabsIntent.Builder()

        fun build(): UrlOpener = UrlOpener(builder.build())
    }
}
