/*
 * Holds the experiment and group identifiers read from JSON keys experiment_id and group_id, and
 * is open so subclasses can extend it.
 */
package ru.mivevik.feature.remote.config.domain.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
open class BaseExperimentStructure(
    @param:Json(name = "experiment_id")
    open val experimentId: String,
    @param:Json(name = "group_id")
    open val groupId: String,
)
