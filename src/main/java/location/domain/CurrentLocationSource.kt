/*
 * Declares a suspending one-shot request for coordinates that may be null.
 */
package location.domain

import location.model.LatLng

interface CurrentLocationSource {
    suspend fun requestLocation(): LatLng?
}
