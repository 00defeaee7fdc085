/*
 * Maps UUID to and from its JSON string; malformed text makes UUID.fromString throw
 * IllegalArgumentException.
 */
package ru.mivevik.network.mapper

import java.util.UUID
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

/**
 * Класс для мапинга UUID
 **/
class UUIDAdapter {

    @FromJson
    fun fromJson(uuid: String): UUID = UUID.fromString(uuid)

    @ToJson
    fun toJson(value: UUID): String = value.toString()

}
