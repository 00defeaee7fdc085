package productshop.api

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import product.shop.ProductShopData

/**
 * The product page's shop block: draws itself and takes the shop data the page loaded (null clears
 * it). Built by the RenneMex module from [Params] and the screen's view-model dependencies.
 */
interface Container {
    @Composable
    fun Content(modifier: Modifier)

    fun dispatch(data: ProductShopData?)

    /** [host]: the scope the block's navigators belong to; [productId]: the product the page shows. */
    data class Params(val host: String, val productId: Int)
}
