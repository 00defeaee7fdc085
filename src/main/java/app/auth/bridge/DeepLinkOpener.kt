/*
 * Contract for opening a deep link from a context; the link may be null.
 */
package app.auth.bridge

import android.content.Context

interface DeepLinkOpener {
    fun open(context: Context, deeplink: String?)
}
