/*
 * Identifies the "cart_upsell" remote experiment and holds its JSON config, turning an enabled
 * config's group letter into an AuthorizationEventType value.
 */
package ru.mivevik.growth.experiments.data.cart

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.mivevik.feature.remote.config.domain.entity.BooleanExperimentStructure
import ui.titled.FirebaseExperiment
import authorization.AuthorizationEventType

public class UpsaleExperiment : FirebaseExperiment {

    override val name: String
        get() = "cart_upsell"

    /**
     * experimentId, groupId and isEnabled are also handed to the BooleanExperimentStructure
     * constructor, while group is kept only here.
     */
    @JsonClass(generateAdapter = true)
    public data class Structure(
        @Json(name = "group") val group: String,
        @Json(name = "experiment_id") override val experimentId: String,
        @Json(name = "group_id") override val groupId: String,
        @Json(name = "enabled") override val isEnabled: Boolean
    ) : BooleanExperimentStructure(
        experimentId,
        groupId,
        isEnabled
    ) {
        /** Maps the group letter to its variant; UNDEFINED when disabled or unknown. */
        public fun resolveGroup(): AuthorizationEventType {
            return if (isEnabled) {
                // Matching is exact and case-sensitive: "a" or "D" give UNDEFINED, just as a
                // disabled config with group "A" does.
                when (group) {
                    "A" -> AuthorizationEventType.A
                    "B" -> AuthorizationEventType.B
                    "C" -> AuthorizationEventType.C
                    else -> AuthorizationEventType.UNDEFINED
                }
            } else {
                AuthorizationEventType.UNDEFINED
            }
        }
    }
}
