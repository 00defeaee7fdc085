/*
 * Click action for an installment option: it opens the installment plan for the option's id, then
 * reports one button-click analytics event naming the installment popup widget on the product
 * page.
 */
package app.productcard2

import com.telsatro.keanalytics.KEAnalytics
import com.telsatro.keanalytics.data_classes.EventTypes
import com.telsatro.keanalytics.data_classes.PageType
import com.telsatro.keanalytics.data_classes.PromoInstallmentButtonProperties
import com.telsatro.keanalytics.data_classes.WidgetType
import ru.mivevik.domain.product.ProductOptionDto

internal class OpenInstallmentPopupAction(
    private val option: ProductOptionDto,
    private val fragment: ProductCardFragment,
) : () -> Unit {
    override operator fun invoke() {
        fragment.openInstallmentPlan(listOf(option.optionId.toLong()))
        // The event is reported only after openInstallmentPlan returns, so an exception thrown
        // there means no event is sent.
        KEAnalytics.reportEvents(
            listOf(
                KEAnalytics.createEvent(
                    EventTypes.BUTTON_CLICKED,
                    PromoInstallmentButtonProperties(
                        WidgetType.INSTALLMENT_POPUP_OPEN.name,
                        PageType.PRODUCT.value
                    )
                )
            )
        )
    }
}
