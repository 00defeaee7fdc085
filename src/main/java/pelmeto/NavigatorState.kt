/*
 * Holds Compose observable state for a web navigator: the last error, the initial event, the
 * loading state and the back and forward flags.
 */
package pelmeto

import androidx.compose.runtime.mutableStateOf
import c1.u_2

class NavigatorState(initialState: PelmeToEvent?) {
    val lastError = mutableStateOf<Throwable?>(null)
    val initialState = mutableStateOf(initialState)
    val loadingState = mutableStateOf<LoadingState>(LoadingState.Idle)
    /**
     * Starts as null until a value is assigned, so it can differ from false.
     */
    val canGoBack = mutableStateOf<Boolean?>(null)
    val canGoForward = mutableStateOf<Boolean?>(null)
    val events = u_2<NavigationEvent>()
}
