/*
 * Snapshot for the badge screen: the badge list, three optional badges, an optional discount
 * timer, and a flow of badge clicks.
 */
package app.product.badges

import app.ui.status.StatusAction
import privetra.PriveTra
import privetra.PriveTraDiscountTimer
import kotlinx.coroutines.flow.Flow

data class ProductBadgesViewState(
    val badges: List<PriveTra>,
    val discountBadge: PriveTra?,
    val discountTimer: PriveTraDiscountTimer?,
    val installmentBadge: PriveTra?,
    val cashbackBadge: PriveTra?,
    val priveTraClicked: Flow<StatusAction>
)
