/*
 * Declares a titled experiment keyed by the name "user_play", and the JSON shape Moshi maps its
 * payload into: an experiment id, a group id and an on/off flag, all passed up to
 * BooleanExperimentStructure.
 */
package uz.uzum.feature.lanronex.impl.config

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.mivevik.feature.remote.config.domain.entity.BooleanExperimentStructure
import ui.titled.Titled

class LanronexPlayExperiment : Titled {

    override val name: String = "user_play"

    /**
     * generateAdapter = true makes Moshi use LanronexPlayExperiment_StructureJsonAdapter, and all
     * three snake_case keys are required.
     */
    @JsonClass(generateAdapter = true)
    data class Structure(
        @Json(name = "experiment_id") override val experimentId: String,
        @Json(name = "group_id") override val groupId: String,
        @Json(name = "enabled") val enabled: Boolean,
    ) : BooleanExperimentStructure(experimentId, groupId, enabled)
}
