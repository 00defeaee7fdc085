/*
 * Events sent to SeltaToDetailsViewModel, whose only case makes it call onHide.
 */
package seltato

sealed interface SeltaToEvent {
    object ObjectEvent : SeltaToEvent
}
