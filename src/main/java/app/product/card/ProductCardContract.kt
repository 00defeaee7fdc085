package app.product.card

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import product.cart.ProductAddToCartData

/**
 * The product page's add-to-cart panel: fed the product and the chosen sku through [updateData],
 * drawn with the page's snackbar host by [snackbarHost].
 */
interface ProductCardContract {

    fun updateData(data: ProductAddToCartData?)

    fun isAdding(): Boolean

    fun dismissDialog()

    @Composable
    fun snackbarHost(snackbarHostState: SnackbarHostState)

    data class Args(val scopeId: String, val productId: Int)
}
