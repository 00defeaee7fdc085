/*
 * Opens a web page screen built from the received string, forwarding through the router with the
 * second flag set to true.
 */
package app.webview4

import app.auth.bridge.StringAction
import app.navigation3.AppRouter
import app.navigation4.FragmentScreen

class WebPageNavigator(
    private val router: AppRouter,
) : StringAction {

    override fun accept(arg: String) {
        router.forward(FragmentScreen("web_page", WebFragmentFactory(arg)), true)
    }
}
