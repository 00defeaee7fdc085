/*
 * Navigate up with the chosen city, or show an error string resource.
 */
package citysearch

import uz.uzum.app.R

sealed interface NavigationEvent {
    data class NavigateUp(val chosenCity: String) : NavigationEvent

    data class ShowError(val messageId: Int = R.string.unexpected_error) : NavigationEvent
}
