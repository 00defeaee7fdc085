/*
 * Deal display states: still loading, or a list of deals.
 */
package app.category.ui

import deals.Deal

sealed class OfferDealsState {

    object LoadingState : OfferDealsState()

    data class Shown(val deals: List<Deal>) : OfferDealsState()
}
