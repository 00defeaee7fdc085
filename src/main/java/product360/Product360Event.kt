/*
 * Events that the 360 photo screen sends to its view model.
 */
package product360

sealed interface Product360Event {
    data class UpdateCurrentScroll(val delta: Float) : Product360Event
    object TipDismissed : Product360Event
    object NavigateBack : Product360Event
}
