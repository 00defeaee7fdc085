/*
 * One contact as a type and value pair; Moshi uses a generated JSON adapter for it.
 */
package com.caltetix.android.data_classes

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContactsDTO(
    @Json(name = "type")
    val type: String,

    @Json(name = "value")
    val value: String
)
