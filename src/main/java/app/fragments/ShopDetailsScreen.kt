/*
 * Opens ChooseProductFragment for one shop, passing shopId as a Long under shop_id via bundleOf.
 */
package app.fragments

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentFactory
import chooseproduct.ChooseProductFragment
import app.navigation4.e_2

data class ShopDetailsScreen(val shopId: Long) : e_2<FragmentFactory> {
    override fun h(host: FragmentFactory): Any =
        ChooseProductFragment().also {
            it.arguments = bundleOf(
                "shop_id" to shopId,
            )
        }
}
