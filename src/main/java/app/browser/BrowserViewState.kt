/*
 * Holds a browser screen's observable Compose state: a pending URL, the navigation config given at
 * construction, the page state (starting at Idle), a pending error, the last result, and a u_2 of
 * BrowserEvent.
 */
package app.browser

import androidx.compose.runtime.mutableStateOf
import c1.u_2

class BrowserViewState(navigationConfig: BrowserConfig.Navigation) {
    val pendingUrl = mutableStateOf<String?>(null)
    val navigationConfig = mutableStateOf(navigationConfig)
    val pageState = mutableStateOf<PageState>(PageState.Idle)
    val pendingError = mutableStateOf<Throwable?>(null)
    val lastResult = mutableStateOf<Any?>(null)
    val events = u_2<BrowserEvent>()
}
