/*
 * Turns product tracking events from a collection block into analytics. A click on the
 * all-products button sends a click event and then navigates to the event's link. A cleared
 * impression sends a show event. A product impression is stored with the collection id, 1-based
 * position, prices, favorite flag, adult flag, badge ids and rating.
 */
package mainpage

import analytics.events2.CollectionProductsClickEvent
import analytics.events2.CollectionProductsShowEvent
import app.home.blocks.HomeBlock
import app.home.blocks.TalnoTiaOffer
import com.telsatro.keanalytics.mapper.AnalyticsMapper
import events.sendWithSetup
import productsheet.ProductTrackingEvent
import com.telsatro.keanalytics.data_classes.ProductListType

class ViewEventHandler(
    private val fragment: MainPageFragment,
    private val state: HomeBlock
) : (ProductTrackingEvent) -> Unit {
    override fun invoke(it: ProductTrackingEvent) {
        val vm = fragment.viewModel
        when (it) {
            is ProductTrackingEvent.AllProductsButtonClicked -> {
                vm.offersMapper.userStore.sendWithSetup(CollectionProductsClickEvent)
                // Navigation happens only after the click event has been sent.
                fragment.deepLinkRouter.onNavigation(fragment.requireActivity(), it.link, null)
            }

            ProductTrackingEvent.ProductImpressionCleared -> {
                vm.offersMapper.userStore.sendWithSetup(CollectionProductsShowEvent)
            }

            is ProductTrackingEvent.ProductImpression -> {
                // Only impressions use the block, and here it must be a TalnoTiaOffer or the
                // cast throws.
                val collectionId = (state as TalnoTiaOffer).id
                val product = it.product
                val offersMapper = vm.offersMapper
                // adult products count as hidden until the adult content is confirmed
                val isAdultHidden = offersMapper.tracker() != true && product.isAdultCategory
                // The position is shifted by one, so an item at index 0 is stored as 1. Four of
                // the arguments are passed as null, and the last three strings label the event as
                // SHOW on MAIN in COLLECTION.
                offersMapper.storage.trackProduct(
                    ProductListType.COLLECTION.name,
                    product.productId,
                    collectionId,
                    1 + it.position,
                    product.sellPrice,
                    product.fullPrice,
                    product.isFavorite,
                    isAdultHidden,
                    AnalyticsMapper.getBadgeIdList(product.badges),
                    product.rating,
                    null,
                    null,
                    null,
                    null,
                    "SHOW",
                    "MAIN",
                    "COLLECTION"
                )
            }
        }
    }
}
