package app.auth.bridge

import android.content.Context

/**
 * WebLinkOpenerImpl delegates to a UrlOpener built with default settings.
 */
interface WebLinkOpener {
    /**
     * @param url link to web page
     */
    fun open(context: Context, url: String)
}
