package app.checkout3

import com.telsatro.keanalytics.data_classes.PageType
import payment.options.PaymentMethod
import data.payment.PaymentMethod as PaymentMethodType

/** Обработчик выбора способа оплаты: аналитика и выбор секции. */
internal class CheckoutStatusHandler(private val fragment: CheckoutFragment) : Function1<PaymentMethod, Unit> {
    override fun invoke(method: PaymentMethod) {
        // Reported for every method, including types that leave the section unchanged.
        fragment.viewModel.paymentAnalytics.reportPaymentMethodAvailable(method, PageType.CHECKOUT)
        // These three types mark their section as shown; other types mark none. UZUM_CYDATO maps to
        // PAYMART.
        when (method.type) {
            PaymentMethodType.POST_PAID ->
                fragment.viewModel.onChangeViewIsShown(true, CheckoutSection.POST_PAID)
            PaymentMethodType.UZCARD ->
                fragment.viewModel.onChangeViewIsShown(true, CheckoutSection.UZCARD)
            PaymentMethodType.UZUM_CYDATO ->
                fragment.viewModel.onChangeViewIsShown(true, CheckoutSection.PAYMART)
            else -> {}
        }
    }
}
