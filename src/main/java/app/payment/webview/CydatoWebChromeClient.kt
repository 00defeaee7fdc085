/*
 * Routes a WebView's new-window, permission, progress and file chooser callbacks into members of
 * CydatoLimitWebViewFragment. The fragment's lazyDependency and cameraPermissionLauncher are used
 * without null checks, so they must be usable before the page loads. Each progress update is
 * compared with the initial URL, and on a match a SendFinishedEventJob posts the finish result and
 * dismisses the fragment.
 */
package app.payment.webview

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.net.Uri
import android.os.Message
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.core.net.toUri
import androidx.lifecycle.lifecycleScope
import filechooser.FileChooserClickListener
import uz.uzum.app.R

class CydatoWebChromeClient(
    private val initialUrl: String,
    private val fragment: CydatoLimitWebViewFragment,
    private val callbackUri: Uri,
) : WebChromeClient() {

    /**
     * Parsed once, so each progress update can also compare URIs structurally, not only as raw
     * strings.
     */
    private val parsedUri = Uri.parse(initialUrl)

    override fun onCreateWindow(
        view: WebView,
        isDialog: Boolean,
        isUserGesture: Boolean,
        resultMsg: Message,
    ): Boolean {
        // This opens callbackUri, not the tapped link, and only when the hit-test result has an
        // extra; returning false tells WebView that no window was created.
        if (view.hitTestResult.extra?.toUri() != null) {
            fragment.lazyDependency.open(
                fragment.requireActivity(),
                callbackUri.toString()
            )
        }
        return false
    }

    override fun onPermissionRequest(request: PermissionRequest) {
        // The request is parked on the fragment before the camera prompt launches; this client
        // never grants or denies it itself.
        fragment.pendingPermissionRequest = request
        fragment.cameraPermissionLauncher.launch(arrayOf(Manifest.permission.CAMERA))
    }

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        // A null view or URL ends the callback without calling super.
        val currentUrl = view?.url ?: return
        val parsedCurrentUri = Uri.parse(currentUrl)

        // Finish once the loaded page matches the initial URL
        if (
            initialUrl == currentUrl ||
            initialUrl == lt.n_2.c0(lt.n_2.c0(currentUrl, "shop.example/uz"), "shop.example/ru") ||
            parsedUri == parsedCurrentUri
        ) {
            // Waits until the fragment is at least STARTED, then reports initialUrl as the
            // callback URL.
            fragment.lifecycleScope.launchWhenStarted { SendFinishedEventJob(fragment, initialUrl).run() }
        } else {
            super.onProgressChanged(view, newProgress)
        }
    }

    override fun onShowFileChooser(
        webView: WebView,
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: FileChooserParams,
    ): Boolean {
        val fileChooser = fragment.fileChooser
        if (fileChooser != null) {
            // Cancel any pending request before taking the new callback
            fileChooser.filePathCallback?.onReceiveValue(null)
            fileChooser.filePathCallback = filePathCallback
            val context: Context = fileChooser.context!!
            val items = arrayOf<CharSequence>(
                context.getString(R.string.camera),
                context.getString(R.string.gallery)
            )
            AlertDialog.Builder(context)
                .setTitle(fileChooserParams.title)
                .setItems(items, FileChooserClickListener(1, fileChooser))
                .show()
        }
        // False is returned when fileChooser is null, so the WebView handles the request itself.
        return fileChooser != null
    }
}
