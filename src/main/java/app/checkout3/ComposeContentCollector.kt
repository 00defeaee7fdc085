/*
 * Each PaymentOptions value that arrives replaces the content of the fragment's paymentMethod
 * compose view with PaymentOptionsContent. Its callbacks are wired to the checkout view model,
 * payment and raffle analytics, the web link opener and a cancelable text dialog. The selected
 * payment type and period option flows are passed in, so the content can follow the current
 * choice. Actions from the period widget go through onPaymentAction, where confirming a period
 * also starts its payment.
 */
package app.checkout3

import app.cydato.PaymentAction
import app.cydato.PaymentOptionsContent
import app.raffle.RaffleAnalytics
import com.telsatro.keanalytics.data_classes.EventTypes
import com.telsatro.keanalytics.data_classes.PageType
import kotlinx.coroutines.flow.FlowCollector
import payment.options.PaymentOptions
import zf.b_2
import data.payment.PaymentMethod as PaymentType

class ComposeContentCollector(
    private val fragment: CheckoutFragment
) : FlowCollector<PaymentOptions> {
    override suspend fun emit(value: PaymentOptions) {
        val composeView = fragment.binding.paymentMethod
        val viewModel = fragment.viewModel
        val analytics = viewModel.paymentAnalytics
        // setContent runs again on every emission, so the newest options replace the earlier
        // composition instead of being added to it.
        composeView.setContent {
            PaymentOptionsContent(
                paymentOptions = value,
                onPaymentTypeChoose = { method, _ -> viewModel.choosePaymentType(method.type) },
                onDescriptionClicked = { method -> method.detailsLink?.let { openLink(it) } },
                onPromotionClicked = { promotion ->
                    // A promotion without a link is ignored; the click is reported once the link is open.
                    promotion.link?.let { link ->
                        openLink(link)
                        RaffleAnalytics.reportRaffleEvent(EventTypes.RAFFLE_PROMO_CLICK, "WHAT_IS_BIG_RAFFLE", PageType.CHECKOUT)
                    }
                },
                selectedPaymentMethodFlow = viewModel.selectedPaymentType,
                selectedCydatoOptionFlow = viewModel.selectedPeriodOption,
                clickAction = { action -> onPaymentAction(action) },
                onShown = { method -> analytics.reportPaymentMethodAvailable(method, PageType.CHECKOUT) },
                onShownCydatoOption = { option -> analytics.reportPeriodOptionAvailable(option, PageType.CHECKOUT) },
                onPostPaidPaymentDisabled = {
                    fragment.checkoutLogger.logger.logCheckoutEvent(EventTypes.WIDGET_VIEW, isPostPaidDisabled = true)
                },
                onPromoInfoShown = {
                    RaffleAnalytics.reportRaffleEvent(EventTypes.RAFFLE_PROMO_IMPRESSION, "WHAT_IS_BIG_RAFFLE", PageType.CHECKOUT)
                },
                showDetailedWarningBottomSheet = { method -> showText(null, method.stateDetails.longDescription) },
            )
        }
    }

    private fun openLink(link: String) {
        fragment.webLinkOpener.open(fragment.requireContext(), link)
    }

    private fun showText(title: String?, text: String) {
        b_2(fragment.requireContext()).setTitle(title).setMessage(text).setCancelable(true).show()
    }

    /**
     * A period chosen or confirmed selects the installment; a confirmed one starts its payment.
     */
    private fun onPaymentAction(action: PaymentAction) {
        when (action) {
            is PaymentAction.PeriodSelected -> fragment.viewModel.selectPeriodOption(action.option)
            is PaymentAction.PeriodConfirmed -> {
                // The option is selected before onPayClick, so the view model already holds the
                // confirmed period when the UZUM_CYDATO payment starts.
                fragment.viewModel.selectPeriodOption(action.option)
                fragment.onPayClick(PaymentType.UZUM_CYDATO)
            }
            is PaymentAction.InfoClicked -> action.info?.let { showText(it.title, it.text) }
            is PaymentAction.LinkClicked -> openLink(action.link)
        }
    }
}
