/*
 * Two languages, each with an id equal to its JSON name.
 */
package com.telsatro.keanalytics.data_classes

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class Language(val id: String) {
    @Json(name = "ru")
    RU("ru"),
    @Json(name = "uz")
    UZ("uz")
}
