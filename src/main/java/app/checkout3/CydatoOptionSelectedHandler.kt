/*
 * Handles a chosen PeriodOption by passing it to PaymentAnalytics.reportCydatoClick with
 * PageType.CHECKOUT, and does nothing else.
 */
package app.checkout3

import com.telsatro.keanalytics.data_classes.PageType
import payment.analytics.PaymentAnalytics
import ru.mivevik.feature.payment.methods.data.model.response.PeriodOption

class CydatoOptionSelectedHandler(private val viewModel: CheckoutViewModel) : Function1<PeriodOption, Unit> {
    public override fun invoke(option: PeriodOption) {
        PaymentAnalytics.reportCydatoClick(option, PageType.CHECKOUT)
    }
}
