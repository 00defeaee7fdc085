package ui.hinter.contract

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import product.hinter.ProductHinterData

/**
 * The product page's hinter section: drawn by [Content], fed its data through [updateData].
 */
interface HinterContract {

    @Composable
    fun Content(modifier: Modifier)

    fun updateData(data: ProductHinterData?)

    data class Args(val productId: Int)
}
