/*
 * Pairs a Uri predicate with the callback to run when it holds.
 */
package app.deeplink2

import android.net.Uri

data class LinkHandler(val predicate: (Uri) -> Boolean, val onMatch: (Uri) -> Unit)
