/*
 * Routes payment UI actions to web views, analytics, dialogs or the view model. Only four action
 * kinds are handled; any other action does nothing.
 */
package orderpayment

import app.cydato.PaymentAction
import app.payment.webview.InfoBottomSheet
import app.payment.webview.CydatoLimitWebViewFragment
import app.payment.webview.CydatoLimitWebViewFragment.Launcher.PageType2 as Mode
import com.telsatro.keanalytics.KEAnalytics
import com.telsatro.keanalytics.data_classes.CheckoutEventProperties
import com.telsatro.keanalytics.data_classes.EventTypes
import com.telsatro.keanalytics.data_classes.PageType

class OrderPaymentActionHandler(private val fragment: OrderPaymentFragment) : (PaymentAction) -> Unit {

    override fun invoke(action: PaymentAction) {
        if (action is PaymentAction.PeriodSelected) {
            // A selected period must carry a webview URL, or the `!!` throws before the event is
            // sent.
            val url = action.option.webview!!
            // Reports one button-click event for the orders page before the form opens.
            KEAnalytics.reportEvents(
                listOf(
                    KEAnalytics.createEvent(EventTypes.BUTTON_CLICKED,
                        CheckoutEventProperties(
                            PageType.ORDERS.name, "FILL_PAYMART_FORM"
                        )
                    )
                )
            )
            // When the form finishes, PayClickHandler reloads the payment methods. Closing the
            // form does nothing.
            CydatoLimitWebViewFragment.show2(
                fragment.parentFragmentManager, url, Mode.FillForm,
                onFinished = PayClickHandler(fragment),
                onClosed = EmptyAction
            )
        } else if (action is PaymentAction.PeriodConfirmed) {
            // Confirming a period only passes the option to the view model; no screen opens.
            fragment.viewModel.onSelectCydatoOption(action.option)
        }

        else if (action is PaymentAction.LinkClicked) {
            // Links open in the same web view fragment, but in Info mode.
            CydatoLimitWebViewFragment.show2(
                fragment.parentFragmentManager, action.link, Mode.Info,
                onFinished = IgnoreStringHandler,
                onClosed = NoOpAction
            )
        } else if (action is PaymentAction.InfoClicked) {
            // A click without info shows nothing.
            action.info?.let { info ->
                InfoBottomSheet.InfoDialogLauncher.show(fragment.parentFragmentManager, info.title, info.text)
            }
        }
    }
}
