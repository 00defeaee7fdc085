package app.cart

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * State the app keeps while it runs.
 */
class AppState {
    /**
     * The cart's selection: the selected SKU ids and whether the selection mode is on.
     */
    class Preferences {
        val cartSelectionIdsFlow = MutableStateFlow<Set<Int>>(emptySet())
        val cartSelectionModeFlow = MutableStateFlow(false)
    }
}
