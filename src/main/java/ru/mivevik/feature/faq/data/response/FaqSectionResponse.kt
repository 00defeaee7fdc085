/*
 * Moshi response model holding the FAQ section list; the generated adapter requires the sections
 * key.
 */
package ru.mivevik.feature.faq.data.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.mivevik.feature.faq.domain.FaqSection

@JsonClass(generateAdapter = true)
data class FaqSectionResponse(
    @Json(name = "sections") val sections: List<FaqSection>
)
