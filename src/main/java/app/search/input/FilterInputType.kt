/*
 * Tags a FilterInput as RANGE or LIST; its EnumType lists those two names and omits UNKNOWN__.
 */
package app.search.input

import com.apollographql.apollo3.api.EnumType

enum class FilterInputType(val rawValue: String) {
    RANGE(rawValue = "RANGE"),
    LIST(rawValue = "LIST"),
    UNKNOWN__(rawValue = "UNKNOWN__");

    companion object {
        val type: EnumType = EnumType("FilterInputType",
                listOf("RANGE", "LIST"))
    }
}
