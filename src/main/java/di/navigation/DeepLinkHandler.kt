/*
 * Declares one operation that hands a Uri to whichever implementation is bound.
 */
package di.navigation

import android.net.Uri

interface DeepLinkHandler {
    fun openUri(uri: Uri)
}
