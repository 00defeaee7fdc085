/*
 * Opens the promo block info popup as a child fragment, committing even if the state was already
 * saved.
 */
package productlist

import app.promo.PromoBlockInfoFragment

internal class PromoBlockInfoAction(
    private val fragment: ProductListFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.childFragmentManager
            .beginTransaction()
            .add(PromoBlockInfoFragment(), "promo_block_info_popup")
            .commitAllowingStateLoss()
    }
}
