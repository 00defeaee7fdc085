/*
 * Declares a single-method factory that produces a flow of nullable coordinates.
 */
package location.domain

import kotlinx.coroutines.flow.Flow
import location.model.LatLng

fun interface LocationFlowFactory {
    fun invoke(): Flow<LatLng?>
}
