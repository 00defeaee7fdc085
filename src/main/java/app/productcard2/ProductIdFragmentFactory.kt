/*
 * Builds a ProductCardFragment whose arguments hold only productId, under the same key the details
 * factory uses. The FragmentFactory argument is ignored.
 */
package app.productcard2

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.navigation4.Converter

class ProductIdFragmentFactory(
    val productId: Int
) : Converter<FragmentFactory, Fragment> {
    override fun convert(value: FragmentFactory): Fragment {
        val fragment = ProductCardFragment()
        fragment.arguments = bundleOf(
            "productId" to productId
        )
        return fragment
    }
}
