/*
 * Exercises the sort screen pieces without a fragment. SortItemDelegate builds and binds a row in
 * the Robolectric application context. SortViewModel is built on a FiltersSharedRepository that
 * holds an applied and an editing SelectionImpl, and a new view model is made after each change to
 * the editing selection.
 */
package app.sort.ui

import app.filter.FiltersSharedRepository
import app.sort.SortState
import app.sort.SortType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import selection.SelectionImpl
import selector.CategorySelectorImpl

/** The sort screen: the option it starts on, and a tap on an option reporting its sort. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SortOptionsTest {

    @Test
    fun tappingAnOptionReportsItsSort() {
        val tapped = ArrayList<SortType>()
        val delegate = SortItemDelegate { tapped.add(it) }
        val row = delegate.createView(RuntimeEnvironment.getApplication())
        // The row is bound to CHEAP_FIRST in its unselected state, and a tap still reports that
        // sort.
        delegate.bindView(row, SortState(SortType.CHEAP_FIRST, false))

        row.performClick()

        assertEquals(listOf(SortType.CHEAP_FIRST), tapped)
    }

    @Test
    fun startsOnTheSortBeingEditedElseTheAppliedOne() {
        // At first only the applied selection has a pivot, so the view model must fall back to it.
        val applied = SelectionImpl().apply { pivot = SortType.BY_RATING }
        val editing = SelectionImpl()
        val repository = FiltersSharedRepository(applied, editing, CategorySelectorImpl(), CategorySelectorImpl())

        // Expects one held emission with exactly one selected option. single throws if none or
        // several are selected.
        fun selected(viewModel: SortViewModel) = viewModel.sortState.replayCache.single().single { it.isSelected }.sortState

        assertEquals(SortType.BY_RATING, selected(SortViewModel(repository)))
        // Once the editing selection has a pivot, it takes precedence over the applied one.
        editing.pivot = SortType.NEW_FIRST
        assertEquals(SortType.NEW_FIRST, selected(SortViewModel(repository)))
    }
}
