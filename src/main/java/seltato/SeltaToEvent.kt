package seltato

/**
 * Sealed, so the when in the view model stays exhaustive without an else branch.
 */
internal sealed interface SeltaToEvent {
    object ObjectEvent : SeltaToEvent
}
