/*
 * Events the loader view model reacts to; Load and Retry both start a fetch.
 */
package cydato.loader

sealed interface CydatoEvent {
    object Load: CydatoEvent
    object Retry: CydatoEvent
    data class OpenCydatoLimit(val url: String): CydatoEvent
    object Close: CydatoEvent
}
