/*
 * Sends three entry points to screens built by Screens.notSignedScreen and forwards each through
 * the AppRouter held as authManager. openScreen only forwards, and the caller picks the forward
 * flag. openFilter and openSheet always forward with true and also register a listener under a
 * fixed key that wraps the caller's callback.
 */
package app.auth.bridge

import app.fragments.Screens
import app.navigation3.AppRouter
import pepsi.ResetStateAction
import ui.paymentoptions.ReloadCallback

class SignInController(private val authManager: AppRouter) : ProductScreenNavigator {

    override fun openScreen(
        string: String?,
        flag: Boolean,
        flagTwo: Boolean,
        flagThree: Boolean
    ) {
        // flagTwo is passed before flag, so the second and first boolean parameters reach
        // notSignedScreen in swapped positions.
        val notSignedScreen = Screens.notSignedScreen(string, flagTwo, flag)

        return authManager.forward(notSignedScreen, flagThree)
    }

    override fun openFilter(callback: ResetStateAction) {
        val notSignedScreen = Screens.notSignedScreen(openedFromHomeCart = true)
        val signInResultCallback = SignInResultCallback(callback)

        authManager.forward(notSignedScreen, true)
        // Unlike FeedbackLauncher, this class registers the listener after the forward call.
        authManager.addResultListener("sign_in_result_listener", signInResultCallback)
    }

    override fun openSheet(name: String?, callback: ReloadCallback) {
        val notSignedScreen = Screens.notSignedScreen(name, openedFromInstallment = true)
        val sheetCallback = ReloadResultListener(callback)

        authManager.forward(notSignedScreen, true)
        // This uses a different key from openFilter, so each flow gets its own listener.
        authManager.addResultListener("auth_from_installment_result", sheetCallback)
    }
}
