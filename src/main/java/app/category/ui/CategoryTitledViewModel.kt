package app.category.ui

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import tr0.ProductListTypeV2 as SourceType

class CategoryTitledViewModel(
    var currentId: Long?,
    val collectionId: Long?,
    colName: String?
) : ViewModel() {
    val title = MutableStateFlow<String?>(colName)
    /** Whether the filter button shows: the page's product list can always be filtered. */
    val showFilters = MutableStateFlow(true)
    /** Filter-button taps, for the page's product list to open its filters. */
    val filtersRequests = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    fun openFilters() {
        filtersRequests.tryEmit(Unit)
    }
    /**
     * With one replayed value and DROP_OLDEST, emit never suspends and late collectors get only
     * the latest state.
     */
    val dealsEvents = MutableSharedFlow<OfferDealsState>(
        replay = 1,
        extraBufferCapacity = 0,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    /**
     * A non-null collectionId selects COLLECTION, otherwise CATEGORY.
     */
    val sourceType: SourceType = if (collectionId != null) {
        SourceType.COLLECTION
    } else {
        SourceType.CATEGORY
    }
}
