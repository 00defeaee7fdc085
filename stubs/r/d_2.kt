// androidx.browser's CustomTabsIntent under the obfuscated name the checkout's link action gives it:
// d_2.b_2().a().a(uri, context) = CustomTabsIntent.Builder().build().launchUrl(context, uri).
package r

import android.content.Context
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent

class d_2(private val intent: CustomTabsIntent) {
    fun a(uri: Uri, context: Context) = intent.launchUrl(context, uri)

    class b_2 {
        private val builder = CustomTabsIntent.Builder()

        fun a(): d_2 = d_2(builder.build())
    }
}
