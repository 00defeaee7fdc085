package productshop.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import product.shop.ProductShopData

/**
 * The product page's shop section: drawn by [Content], fed the shop through [dispatch].
 */
interface ProductShopContract {

    @Composable
    fun Content(modifier: Modifier)

    fun dispatch(data: ProductShopData?)

    data class Args(val scopeId: String, val productId: Int)
}
