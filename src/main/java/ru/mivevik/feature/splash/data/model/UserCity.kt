/*
 * Holds a city's numeric id and name, both required when read from JSON.
 */
package ru.mivevik.feature.splash.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserCity(
    @param:Json(name = "id")
    val id: Int,
    @param:Json(name = "name")
    val name: String,
)
