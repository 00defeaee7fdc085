package uz.uzum.feature.dratanex.presentation

import android.net.Uri

/**
 * What the Dratanex web page screen reports to its view model: close the screen, open a link
 * outside, or the page launched.
 */
sealed interface DratanexAction {
    object Close : DratanexAction
    class OpenUrl(val uri: Uri) : DratanexAction
    object Launched : DratanexAction
}
