/*
 * For each emitted screen state, hides every stateViews entry keyed by another state and shows the
 * matching one. A state with no entry leaves every view hidden.
 */
package app.cart

import android.view.View
import kotlinx.coroutines.flow.collect

internal suspend fun CartFragment.collectHeaderStates() {
    viewModel.screenStateFlow.collect { screenState ->
        stateViews
            .filter { it.key != screenState }
            .forEach { (_, stateView) ->
                stateView.visibility = View.GONE
            }
        stateViews[screenState]?.apply {
            visibility = View.VISIBLE
        }
    }
}
