/*
 * Sealed search bar events: a payload-free default singleton plus data classes carrying a
 * corrected query, a filters flag or a DealList.
 */
package search.state

import deals.DealList

sealed class SearchBarEvent {
    object DefaultEvent : SearchBarEvent()

    data class CorrectQueryInSearchBar(val correctedQuery: String) : SearchBarEvent()

    data class RegulateFiltersAvailability(val areFiltersAvailable: Boolean) : SearchBarEvent()

    data class SetupOffer(val offerCategory: DealList) : SearchBarEvent()
}
