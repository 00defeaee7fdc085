/*
 * Sends a SCROLL analytics event straight through the event sender, bypassing the pendingEvents
 * queue. The event is tagged with the current list's page type and a fixed PRODUCT_IMAGE widget
 * name.
 */
package productlist

import com.telsatro.keanalytics.data_classes.EventTypes
import com.telsatro.keanalytics.data_classes.PageType
import events.sendWithSetup

class SendPageScrolledEventRef(
    private val viewModel: ProductListViewModel
) : () -> Unit {

    override fun invoke() {
        with(viewModel.analyticsParams) {
            eventSender.sendWithSetup {
                setName(EventTypes.SCROLL.value)
                // The page type is mapped from productListType, and its enum name is the value
                // sent.
                putString("page_type", PageType.getPageType(productListType).name)
                putString("widget_name", "PRODUCT_IMAGE")
            }
        }
    }
}
