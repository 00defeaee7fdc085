/*
 * Seeds the selection store with the initially selected values, then publishes the store's items
 * through a replaying shared flow. The list state and the selected count are both derived from
 * that flow, so every emission recomputes them. The package's extension functions re-emit the
 * store's items to trigger that recomputation.
 */
package multiplechoice

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.filter.FiltersSharedRepository
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import app.filter2.Filter.FilterValue
import app.filter2.MultipleChoiceFilter
import app.filter2.MultipleChoiceFilter.MultipleChoiceValue
import selection.Selection

class MultipleChoiceDetailViewModel(
    filter: MultipleChoiceFilter,
    selected: Set<MultipleChoiceFilter.MultipleChoiceValue>,
    val selectionStore: Selection,
    val holder: FiltersSharedRepository
) : ViewModel() {

    val selectedValues: Set<MultipleChoiceValue> = filter.values.toSet()

    var currentSelection: Set<FilterValue> = mutableSetOf()

    /**
     * With replay 1, a late collector gets the latest set at once; with DROP_OLDEST, emit never
     * suspends and a newer set replaces an unread older one.
     */
    val selectionFlow = MutableSharedFlow<Set<FilterValue>>(
            replay = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    init {
        viewModelScope.launch {
            currentSelection = selected
            selectionStore.addAll(selected)
            selectionFlow.emit(selectionStore.items)
        }
    }

    // Emits how many of the selected values belong to this filter.
    class SelectedCountFlow(
        private val source: MutableSharedFlow<Set<FilterValue>>,
        private val filter: MultipleChoiceFilter
    ) : Flow<Int> {
        override suspend fun collect(collector: FlowCollector<Int>) {
            source.collect { collection ->
                collector.emit(
                        collection.filterIsInstance<MultipleChoiceValue>().filter {
                            // Only MultipleChoiceValue items whose filterId matches count. For
                            // example, two values of this filter plus one of another filter yield
                            // 2.
                            it.filterId == filter.id
                        }.size
                )
            }
        }
    }

    /**
     * Built on first access. flowOf emits the filter once, so each selection emission remaps every
     * value.
     */
    val stateFlow by lazy {
        combine(
                flowOf(filter),
                selectionFlow
        ) { f, s ->
            f.values.map {
                // Selection is decided by set membership, so it depends on the value's equality.
                it.withSelected(s.contains(it))
            }
        }
    }

    val selectedCountFlow = SelectedCountFlow(
        selectionFlow,
        filter
    )
}
