/*
 * Defines the events exchanged between the web page screen and its view model; the screen collects
 * ChooserEvent values from actionEvents and handles each of its four cases.
 */
package cydato.limit.webpage

import android.net.Uri
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient

interface WebPageEvent {

    object LoadedEvent : WebPageEvent

    object NoOpEvent : WebPageEvent

    object DismissEvent : WebPageEvent

    /** The load error was closed; the view model hides it. */
    object ErrorClosedEvent : WebPageEvent

    sealed interface ChooserEvent : WebPageEvent {
        class ShowFileChooser(
            val filePathCallback: ValueCallback<Array<Uri>>,
            val params: WebChromeClient.FileChooserParams,
        ) : ChooserEvent

        class OpenUri(
            val uri: Uri,
        ) : ChooserEvent

        /**
         * The screen holds this request until the camera permission result arrives, then grants or
         * denies it.
         */
        class RequestPermission(
            val permissionRequester: PermissionRequest,
        ) : ChooserEvent

        data class ShowError(
            val message: String,
        ) : ChooserEvent
    }
}
