/*
 * Routes each PaymentAction from the Cydato payment UI to the checkout fragment. Choosing a period
 * logs a button click and opens the fill-form web view, and confirming a period passes the option
 * to the view model. Link taps open an info web view and info taps open a bottom sheet. Every
 * branch except confirmation shows its screen through the fragment's childFragmentManager.
 */
package app.checkout3

import com.telsatro.keanalytics.KEAnalytics
import com.telsatro.keanalytics.data_classes.CheckoutEventProperties
import com.telsatro.keanalytics.data_classes.EventTypes
import com.telsatro.keanalytics.data_classes.PageType
import extensions.launch
import app.cydato.PaymentAction
import app.payment.webview.InfoBottomSheet
import app.payment.webview.CydatoLimitWebViewFragment

/** Обработчик действий Cydato. */
internal class CheckoutActionHandler(private val fragment: CheckoutFragment) : Function1<PaymentAction, Unit> {
    override fun invoke(action: PaymentAction) {
        when (action) {
            is PaymentAction.PeriodSelected -> {
                // The `!!` throws NullPointerException for an option without a webview URL, so no
                // analytics event is sent in that case.
                val webview = action.option.webview!!
                KEAnalytics.reportEvents(
                    listOf(
                        KEAnalytics.createEvent(
                            EventTypes.BUTTON_CLICKED,
                            CheckoutEventProperties(PageType.CHECKOUT.name, "FILL_PAYMART_FORM")
                        )
                    )
                )
                // The web view's action callback is bound to fragment.clearInputs, and its close
                // action to fragment.onPeriodCancelled.
                CydatoLimitWebViewFragment.Launcher.show(
                    fm = fragment.childFragmentManager,
                    url = webview,
                    pageType = CydatoLimitWebViewFragment.Launcher.WebPageType.FillForm,
                    webViewActionCallback = fragment::clearInputs,
                    flowClosedAction = fragment::onPeriodCancelled
                )
            }
            is PaymentAction.PeriodConfirmed -> {
                val viewModel = fragment.viewModel
                // selectCydatoOption runs inside the view model's launch block, and
                // resetPaymentButtons is called as soon as that launch call returns.
                viewModel.launch { viewModel.selectCydatoOption(action.option) }
                fragment.resetPaymentButtons()
            }
            is PaymentAction.LinkClicked -> {
                // Unlike the fill form, this page reports back through onFlowResult, and closing
                // it runs NoOpAction.
                CydatoLimitWebViewFragment.Launcher.show(
                    fm = fragment.childFragmentManager,
                    url = action.link,
                    pageType = CydatoLimitWebViewFragment.Launcher.WebPageType.Info,
                    webViewActionCallback = fragment::onFlowResult,
                    flowClosedAction = NoOpAction.INSTANCE
                )
            }
            is PaymentAction.InfoClicked -> InfoBottomSheet.InfoDialogLauncher.show(
                fm = fragment.childFragmentManager,
                title = action.info.title,
                text = action.info.text
            )
        }
    }
}
