/*
 * Holds order-item orderings; DATE_NEW is the only one passed to EnumType, UNKNOWN__ being
 * excluded.
 */
package app.search.input

import com.apollographql.apollo3.api.EnumType

enum class OrderItemOrderBy(val rawValue: String) {
    DATE_NEW(rawValue = "DATE_NEW"),
    UNKNOWN__(rawValue = "UNKNOWN__");

    companion object {
        val type: EnumType = EnumType("OrderItemOrderBy",
                listOf("DATE_NEW"))
    }
}
