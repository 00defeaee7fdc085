/*
 * Names the experiment new_cart and declares the JSON payload that Moshi decodes into Structure
 * with its generated adapter.
 */
package uz.uzum.feature.cartnew.impl.domain

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.mivevik.feature.remote.config.domain.entity.BooleanExperimentStructure
import ui.titled.Titled

class CartNewExperiment : Titled {

    override val name: String = "new_cart"

    /**
     * All three fields are required, so a missing key or a JSON null fails decoding.
     */
    @JsonClass(generateAdapter = true)
    data class Structure(
        @Json(name = "experiment_id") override val experimentId: String,
        @Json(name = "group_id") override val groupId: String,
        @Json(name = "enabled") val enabled: Boolean
    ) : BooleanExperimentStructure(experimentId, groupId, enabled)
}
