/*
 * Holds one event's JSON with a property hash and attached property groups; of those groups, only
 * applicationProperties is non-null.
 */
package event

import auth.model.ClientInfo
import model2.EventProperties
import model2.Experiments

data class EventSnapshotEntity(
    val id: Long,
    val eventJson: String,
    val propertyHash: String,
    val applicationProperties: ClientInfo.Application2,
    val userProperties: ClientInfo.User?,
    val deviceProperties: ClientInfo.Device?,
    val experimentsProperties: Experiments?,
    val eventProperties: EventProperties?
)
