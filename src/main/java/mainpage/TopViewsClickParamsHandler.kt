/*
 * Handles a product picked in a collection block. It launches a coroutine in the fragment's
 * lifecycle scope that records a product click with the offer id, product id and position, then
 * opens the product sheet for that product.
 */
package mainpage

import app.home.blocks.HomeBlock
import app.home.blocks.TalnoTiaOffer
import app.util2.getLifecycleScope
import app.dorrano.ActionsListener.ProductSelection
import kotlinx.coroutines.launch
import com.telsatro.keanalytics.data_classes.ProductListType

class TopViewsClickParamsHandler(val fragment: MainPageFragment, val state: HomeBlock) :
    (ProductSelection) -> Unit {
    override fun invoke(params: ProductSelection) {
        fragment.getLifecycleScope().launch {
            val vm = fragment.viewModel
            // Same flow as TopViewsParamsHandler, but the block must be a TalnoTiaOffer and the
            // event also carries type, screen and block labels.
            vm.offersMapper.storage.trackProductClick(
                productsSource = ProductListType.COLLECTION.name,
                entity = (state as TalnoTiaOffer).id.toInt(),
                product = params.product.productId.toInt(),
                position = params.position,
                eventType = "CLICK",
                screen = "MAIN",
                block = "COLLECTION",
            )
            // The sheet opens only after trackProductClick returns, so an exception there leaves
            // the sheet closed.
            fragment.productSheetPresenter.value
                .awaitProductSheet(fragment.requireActivity(), params.product)
        }
    }
}
