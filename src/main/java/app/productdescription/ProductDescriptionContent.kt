package app.productdescription

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.fragment.app.FragmentActivity
import productdescription.ProductDescriptionData

/**
 * The product page's description section: drawn by [Content], fed the description (or its
 * placeholder form) through [updateData].
 */
interface ProductDescriptionContent {

    @Composable
    fun Content(modifier: Modifier)

    fun updateData(description: ProductDescriptionData?, isPlaceholder: Boolean)

    /** The product's id and the host activity, through which the description's details are passed on. */
    data class Args(val productId: Int, val listener: FragmentActivity)
}
