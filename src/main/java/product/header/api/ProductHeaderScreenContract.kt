package product.header.api

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import product.header.ProductHeaderData

/**
 * The product page's header section: drawn in the page's grid, fed the header data (or its
 * placeholder form while the page loads) through [sendUpdate].
 */
interface ProductHeaderScreenContract {

    @Composable
    fun Content(lazyGridState: LazyGridState)

    @Composable
    fun ContentPlaceholder(lazyGridState: LazyGridState)

    fun sendUpdate(data: ProductHeaderData?, isPlaceholder: Boolean)

    /** What the header is made with: the page's scope and the product's id. */
    data class ProductHeaderScreenArgs(val scopeId: String, val productId: Int)
}
