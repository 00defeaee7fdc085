/*
 * Implements the three-string action by forwarding the injected router to a web view screen built
 * from url, key and mode, with clearContainer set. The interface's title and postScreenshotLabel
 * arrive here positionally as key and mode.
 */
package app.auth.bridge

import app.fragments.Screens
import app.navigation3.AppRouter

class ActionRouterPusher(private val router: AppRouter) : TripleStringAction {

    override fun invoke(url: String, key: String?, mode: String?) {
        router.forward(screen = Screens.webViewScreen(url, key, mode), clearContainer = true)
    }

}
