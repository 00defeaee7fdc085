package app.checkout3

import com.telsatro.keanalytics.data_classes.PageType
import payment.PaymentMethod
import data.payment.PaymentMethod as PaymentMethodType

/** Обработчик выбора способа оплаты: аналитика и выбор секции. */
internal class CheckoutStatusHandler(private val fragment: CheckoutFragment) : Function1<PaymentMethod, Unit> {
    override fun invoke(method: PaymentMethod) {
        // Reported for every method, including types that leave the section unchanged.
        fragment.viewModel.analytics.report(method, PageType.CHECKOUT)
        // Types other than these three keep the current primary section. UZUM_CYDATO maps to
        // PAYMART.
        when (method.type) {
            PaymentMethodType.POST_PAID ->
                fragment.viewModel.setPrimary(true, CheckoutSection.POST_PAID)
            PaymentMethodType.UZCARD ->
                fragment.viewModel.setPrimary(true, CheckoutSection.UZCARD)
            PaymentMethodType.UZUM_CYDATO ->
                fragment.viewModel.setPrimary(true, CheckoutSection.PAYMART)
            else -> {}
        }
    }
}
