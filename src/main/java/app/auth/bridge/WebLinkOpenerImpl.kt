/*
 * Parses the URL and opens it for the given context with a UrlOpener built by a Builder without
 * configuration.
 */
package app.auth.bridge

import android.content.Context
import android.net.Uri
import browser.UrlOpener

class WebLinkOpenerImpl : WebLinkOpener {

    override fun open(context: Context, url: String) {
        UrlOpener.Builder().build().open(Uri.parse(url), context)
    }
}
