/*
 * Contract for reporting page analytics: a view for a payment method, a purchase, a shown product
 * option or period option, a toggle change and a chosen period.
 */
package analytics3

import com.telsatro.keanalytics.data_classes.PageType
import ru.mivevik.feature.payment.methods.data.model.response.PeriodOption
import payment.options.PaymentMethod
import ru.mivevik.domain.product.ProductOptionDto as PaymentOptionDto

interface PageEventTracker {
    fun trackPageView(paymentMethod: PaymentMethod, pageType: PageType)

    /**
     * The purchase is the only call without a PageType; its product name, payment option name and
     * status may be null.
     */
    fun trackPurchase(
        gmptMpCountId: Int,
        price: Long,
        productId: String,
        productName: String?,
        paymentOptionName: String?,
        status: String?
    )

    fun trackProduct(
        productDto: PaymentOptionDto,
        pageType: PageType
    )


    fun trackPeriodOption(periodOption: PeriodOption, pageType: PageType)

    fun trackPageToggle(pageType: PageType, isToggleOn: Boolean)

    fun trackPeriodSelected(periodOption: PeriodOption, pageType: PageType)

}
