package app.product.specific

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import productdescription2.ProductDescriptionSpecificData

/**
 * The product page's section of the product's specific descriptions.
 */
interface ProductDescriptionSpecific {

    @Composable
    fun Content(modifier: Modifier)

    fun updateData(data: ProductDescriptionSpecificData?)

    data class Args(val productId: Int, val scopeId: String)
}
