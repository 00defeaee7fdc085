/*
 * Gives adult content three states, NONE, FALSE and TRUE, which MakeSearchQueryInput must be
 * given.
 */
package app.search.input

import com.apollographql.apollo3.api.EnumType

enum class ShowAdultContent(val rawValue: String) {
    NONE(rawValue = "NONE"),
    FALSE(rawValue = "FALSE"),
    TRUE(rawValue = "TRUE"),
    UNKNOWN__(rawValue = "UNKNOWN__");

    companion object {
        val type: EnumType = EnumType("ShowAdultContent",
                listOf("NONE", "FALSE", "TRUE"))
    }
}
