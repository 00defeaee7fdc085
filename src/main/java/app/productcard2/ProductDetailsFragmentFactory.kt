/*
 * Builds a ProductCardFragment whose arguments carry a product preview: the id, image, title, sell
 * and full prices, the vertical-photo flag, the chosen characteristic ids and the sku group id.
 * The FragmentFactory passed to convert is not used.
 */
package app.productcard2

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.navigation4.Converter

class ProductDetailsFragmentFactory(
    val productId: Int,
    val image: String?,
    val title: String,
    val sellPrice: Double,
    val fullPrice: Double,
    val hasVerticalPhoto: Boolean,
    val chosenSkuCharacteristicsIdArgs: ArrayList<Int>,
    val skuGroupId: Long?
) : Converter<FragmentFactory, Fragment> {
    override fun convert(value: FragmentFactory): Fragment {
        val fragment = ProductCardFragment()
        // A null image is stored as an empty string, while a null skuGroupId goes into the bundle
        // as null.
        fragment.arguments = bundleOf(
            "productId" to productId,
            "image" to (image ?: ""),
            "title" to title,
            "sellPrice" to sellPrice,
            "fullPrice" to fullPrice,
            "hasVerticalPhoto" to hasVerticalPhoto,
            "chosenSkuCharacteristicsIdArgs" to chosenSkuCharacteristicsIdArgs,
            "skuGroupId" to skuGroupId
        )
        return fragment
    }
}
