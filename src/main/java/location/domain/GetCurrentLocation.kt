/*
 * Declares a suspending lookup of the current coordinates, which may be null.
 */
package location.domain

import location.model.LatLng

interface GetCurrentLocation {

    suspend fun locate(): LatLng?
}
