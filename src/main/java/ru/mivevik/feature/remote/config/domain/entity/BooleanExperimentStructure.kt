/*
 * Adds the enabled flag to the base identifiers; experimentId and groupId are plain parameters
 * handed to BaseExperimentStructure, which stores them.
 */
package ru.mivevik.feature.remote.config.domain.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
open class BooleanExperimentStructure(
    @param:Json(name = "experiment_id")
    experimentId: String,
    @param:Json(name = "group_id")
    groupId: String,
    @param:Json(name = "enabled")
    open val isEnabled: Boolean,
) : BaseExperimentStructure(experimentId, groupId)
