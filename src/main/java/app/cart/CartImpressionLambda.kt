/*
 * When invoked with a raffle panel, opens its raffle details as a child of the cart fragment,
 * tagged with the cart page type. A panel whose link is null opens nothing.
 */
package app.cart

import app.raffle2.RaffleDetailsFragment
import com.telsatro.keanalytics.data_classes.PageType
import raffle.panel.RafflePanelModel

class CartImpressionLambda(private val fragment: CartFragment) : (RafflePanelModel) -> Unit {
    override fun invoke(it: RafflePanelModel) {
        it.link?.also {
            RaffleDetailsFragment.Launcher.show(
                fragment.rootBaseActivity.scopeId,
                fragment.childFragmentManager,
                it,
                PageType.CART
            )
        }
    }
}
