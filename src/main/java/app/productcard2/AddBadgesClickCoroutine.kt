/*
 * Turns actions from the user info fetcher into badge taps: each one scrolls the product card and
 * reports a button click. run collects the flow and hands each action to BadgeClickHandler, which
 * acts only on cashback and installment.
 */
package app.productcard2

import kotlinx.coroutines.flow.collectLatest
import com.telsatro.keanalytics.KEAnalytics
import com.telsatro.keanalytics.data_classes.EventTypes
import com.telsatro.keanalytics.data_classes.PageType
import com.telsatro.keanalytics.data_classes.ProductEventProperties
import user.api.Action
import user.api.UserInfoFetcher

class AddBadgesClickCoroutine(
    private val actionsSource: UserInfoFetcher,
    private val fragment: ProductCardFragment,
) {
    private class BadgeClickHandler(private val fragment: ProductCardFragment) {
        suspend fun handle(value: Action) {
            // Cashback scrolls the card's layout to the cashback container, then reports one
            // BUTTON_CLICKED event on the product page, tagged with the cashback badge. Other
            // actions are ignored.
            if (value == Action.CASHBACK) {
                fragment.scrollToGroup(fragment.binding.productCardLayout, fragment.binding.uzumBankCashbackContainer)
                val kEAnalytics = KEAnalytics
                kEAnalytics.reportEvents(
                    mutableListOf(
                        kEAnalytics.createEvent(
                            EventTypes.BUTTON_CLICKED,
                            ProductEventProperties(PageType.PRODUCT.value, BadgeType.CashbackBadge.value)
                        )
                    )
                )
            } else if (value == Action.INSTALLMENT) {
                // Same steps as cashback, with the installment button as the target.
                fragment.scrollToGroup(fragment.binding.productCardLayout, fragment.binding.promoInstallmentButton)
                val kEAnalytics2 = KEAnalytics
                kEAnalytics2.reportEvents(
                    mutableListOf(
                        kEAnalytics2.createEvent(
                            EventTypes.BUTTON_CLICKED,
                            ProductEventProperties(PageType.PRODUCT.value, BadgeType.InstallmentBadge.value)
                        )
                    )
                )
            }
        }
    }

    suspend fun run() {
        val it = actionsSource.actions()
        // collectLatest cancels a handle still running when a newer action arrives. run suspends
        // until the flow ends or its caller is cancelled.
        it.collectLatest(BadgeClickHandler(fragment)::handle)
    }
}
