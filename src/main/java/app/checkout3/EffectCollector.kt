/*
 * Turns checkout payment events into navigation: one opens a URL outside the app and leaves the
 * screen, two open an in-app payment web view with different tag strings, and a link opens a
 * confirmation page; other events are ignored.
 */
package app.checkout3

import android.content.Intent
import android.net.Uri
import kotlinx.coroutines.flow.FlowCollector
import app.payment.checkout.PaymentWebViewFragment
import payment.options.PaymentEvent
import app.payment.webview.CydatoLimitWebViewFragment

internal class EffectCollector(private val fragment: CheckoutFragment) : FlowCollector<PaymentEvent> {
    override suspend fun emit(value: PaymentEvent) {
        val paymentAction = value as? PaymentEvent.PaymentActionEvent
        if (paymentAction != null) {
            val action = paymentAction.paymentAction
            val browserIntent = Intent("android.intent.action.VIEW", Uri.parse(action.url))
            try {
                // A specific browser package is tried first; if starting it throws, for instance
                // when it is not installed, the package is cleared so any app handling the view
                // intent can open the URL.
                browserIntent.setPackage("com.android.chrome")
                fragment.startActivity(browserIntent)
            } catch (e: Exception) {
                browserIntent.setPackage(null)
                fragment.startActivity(browserIntent)
            }
            // Runs once the URL is handed off, closing this screen through the navigation router.
            fragment.getNavigationActivity().router.exit()
            return
        }
        val externalAction = value as? PaymentEvent.ExternalActionEvent
        if (externalAction != null) {
            val url = externalAction.action.url
            // Shown as a dialog in the child fragment manager without a tag.
            PaymentWebViewFragment.newInstance(url, "uzcard").show(fragment.childFragmentManager, null)
            return
        }
        val actionEvent = value as? PaymentEvent.ActionEvent
        if (actionEvent != null) {
            val url = actionEvent.action.url
            PaymentWebViewFragment.newInstance(url, "uzum_checkout").show(fragment.childFragmentManager, null)
            return
        }
        val linkEvent = value as? PaymentEvent.LinkEvent
        if (linkEvent != null) {
            val link = linkEvent.link
            // Finishing runs ViewModelLaunchAction on the fragment, while closing reports to the
            // view model through CydatoFlowClosedAction.
            CydatoLimitWebViewFragment.Launcher.show2(
                fm = fragment.childFragmentManager,
                url = link,
                type = CydatoLimitWebViewFragment.Launcher.PageType2.Confirmation,
                onFinished = ViewModelLaunchAction(fragment),
                onClosed = CydatoFlowClosedAction(fragment.viewModel)
            )
        }
    }
}
