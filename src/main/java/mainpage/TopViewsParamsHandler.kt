/*
 * Handles a product picked in a carousel block. In the fragment's lifecycle scope it records a
 * product click for the carousel's category and the product's position, then opens the product
 * sheet.
 */
package mainpage

import app.home.blocks.CarouselOffer
import app.home.blocks.HomeBlock
import app.util2.getLifecycleScope
import app.dorrano.ActionsListener.ProductSelection
import kotlinx.coroutines.launch
import com.telsatro.keanalytics.data_classes.ProductListType

class TopViewsParamsHandler(val fragment: MainPageFragment, val state: HomeBlock) :
    (ProductSelection) -> Unit {
    override fun invoke(params: ProductSelection) {
        fragment.getLifecycleScope().launch {
            val vm = fragment.viewModel
            // The block must be a CarouselOffer, and the entity is its category id rather than an
            // id of the offer itself.
            vm.offersMapper.storage.trackProductClick(
                productsSource = ProductListType.COLLECTION.name,
                entity = (state as CarouselOffer).category.id.toInt(),
                product = params.product.productId.toInt(),
                position = params.position,
            )
            fragment.productSheetPresenter.value
                .awaitProductSheet(fragment.requireActivity(), params.product)
        }
    }
}
