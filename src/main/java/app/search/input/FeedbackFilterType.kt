/*
 * Names feedback filters; PHOTOS is the sole value handed to EnumType, while UNKNOWN__ is left
 * out.
 */
package app.search.input

import com.apollographql.apollo3.api.EnumType

enum class FeedbackFilterType(val rawValue: String) {
    PHOTOS(rawValue = "PHOTOS"),
    UNKNOWN__(rawValue = "UNKNOWN__");

    companion object {
        val type: EnumType = EnumType("FeedbackFilterType",
                listOf("PHOTOS"))
    }
}
