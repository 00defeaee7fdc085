/*
 * Handles a tap on the raffle tickets panel by reporting a raffle promo click for the product
 * page. It then opens the raffle details screen for the panel's link in the fragment's child
 * fragment manager.
 */
package app.productcard2

import app.raffle2.RaffleDetailsFragment
import com.telsatro.keanalytics.data_classes.EventTypes
import com.telsatro.keanalytics.data_classes.PageType
import raffle.panel.RafflePanelModel

class RaffleTicketClickListener(
    private val fragment: ProductCardFragment
) : Function1<RafflePanelModel, Unit> {
    override fun invoke(raffle: RafflePanelModel) {
        // A null link does nothing: no event is sent and no screen is opened.
        raffle.link?.let { deepLink ->
            fragment.analytics.reportRaffleEvent(
                eventType = EventTypes.RAFFLE_PROMO_CLICK,
                raffleAdId = "PDP_GET_TICKETS",
                pageType = PageType.PRODUCT
            )
            RaffleDetailsFragment.Launcher.show(
                fragment.rootBaseActivity.scopeId,
                fragment.childFragmentManager,
                deepLink,
                PageType.PRODUCT
            )
        }
    }
}
