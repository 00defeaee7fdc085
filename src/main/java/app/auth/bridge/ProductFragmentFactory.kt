/*
 * Builds the product screen fragment. It packs the activity's scope id, the product id and any
 * preloaded product details into ProductScreenFragment.Args, then stores them in the fragment's
 * arguments under the ARGS key.
 */
package app.auth.bridge

import android.content.Context
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.navigation4.Converter
import app.product.screen.ProductScreenFragment
import com.caltetix.android.MainActivity

class ProductFragmentFactory(
    private val id: Int,
    private val context: Context,
    private val productInfo: ProductNavigator.ProductMinimalData?
) : Converter<FragmentFactory, Fragment> {

    override fun convert(param: FragmentFactory): Fragment {
        // The context must be a MainActivity, since any other context fails this cast with a
        // ClassCastException. When productInfo is null, every detail becomes null except
        // isFavorite, which falls back to false, and characteristicIds, which falls back to an
        // empty list.
        val args = ProductScreenFragment.Args(
            (context as MainActivity).scopeId,
            id,
            productInfo?.skuId,
            productInfo?.imageUrl,
            productInfo?.title,
            productInfo?.skuGroupId,
            productInfo?.sellPrice,
            productInfo?.fullPrice,
            productInfo?.isFavorite ?: false,
            productInfo?.characteristicIds ?: emptyList()
        )
        val fragment: Fragment = ProductScreenFragment()
        fragment.arguments = bundleOf("ARGS" to args)
        return fragment
    }
}
