/*
 * Opens a URL in the limit web-view screen through the router, either pushing it forward or
 * replacing the current screen.
 */
package app.webview

import androidx.core.os.bundleOf
import app.navigation3.AppRouter
import app.navigation4.FragmentScreen
import cydato.limit.webpage.CydatoLimitWebViewScreen as CydatoLimitWebViewFragment
import webopener.WebOpener

internal class WebViewOpener(
    private val router: AppRouter,
    private val title: String
) : WebOpener {
    override fun open(url: String, replace: Boolean) {
        // The factory lambda builds a fresh fragment carrying the title and url as Args under the
        // "ARGS" bundle key.
        val screen = FragmentScreen("limitWebView") {
            with(CydatoLimitWebViewFragment.Args(title, url)) {
                CydatoLimitWebViewFragment().also {
                    it.arguments = bundleOf("ARGS" to this)
                }
            }
        }
        if (replace.not()) {
            router.forward(screen, true)
        } else router.replace(screen)
    }
}
