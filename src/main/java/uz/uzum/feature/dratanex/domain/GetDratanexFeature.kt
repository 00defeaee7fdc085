/*
 * Describes the remote experiment behind the dratanex entry points: its name key and the JSON
 * payload, which adds banner and navbar flags to the base experiment fields. The container is
 * public so the banner and navbar loaders can fetch this structure through it.
 */
package uz.uzum.feature.dratanex.domain

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.experiment.base.DependencyContainer
import ru.mivevik.feature.remote.config.domain.entity.BooleanExperimentStructure
import ui.titled.FirebaseExperiment

class GetDratanexFeature(
    val experiments: DependencyContainer,
) {

    class DratanexExperiment : FirebaseExperiment {

        override val name = EXPERIMENT_NAME

        /**
         * Every field is non-null, so the generated adapter rejects a payload where any key is
         * absent or null instead of defaulting it.
         */
        @JsonClass(generateAdapter = true)
        class Structure(
            @Json(name = "state") val state: State,
            @Json(name = "experiment_id") override val experimentId: String,
            @Json(name = "group_id") override val groupId: String,
            @Json(name = "enabled") override val isEnabled: Boolean,
        ) : BooleanExperimentStructure(experimentId, groupId, isEnabled) {

            @JsonClass(generateAdapter = true)
            data class State(
                @Json(name = "banner") val banner: Boolean,
                @Json(name = "navbar") val navbar: Boolean,
            )
        }

        companion object {
            private const val EXPERIMENT_NAME = "dratanex_entry_point"
        }
    }
}
