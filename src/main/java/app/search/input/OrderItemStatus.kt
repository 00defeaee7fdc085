/*
 * Names order item states, with each rawValue matching its constant name.
 */
package app.search.input

import com.apollographql.apollo3.api.EnumType

enum class OrderItemStatus(val rawValue: String) {
    CANCELED(rawValue = "CANCELED"),
    COMPLETED(rawValue = "COMPLETED"),
    CREATED(rawValue = "CREATED"),
    NOT_CREATED(rawValue = "NOT_CREATED"),
    PAID(rawValue = "PAID"),
    PROCESSED(rawValue = "PROCESSED"),
    RECEIVED(rawValue = "RECEIVED"),
    RETURNED(rawValue = "RETURNED"),
    UNKNOWN__(rawValue = "UNKNOWN__");

    companion object {
        /**
         * EnumType gets the eight states in the same alphabetical order as the constants;
         * UNKNOWN__ is excluded.
         */
        val type: EnumType = EnumType("OrderItemStatus",
                listOf("CANCELED", "COMPLETED", "CREATED", "NOT_CREATED", "PAID",
                "PROCESSED", "RECEIVED", "RETURNED"))
    }
}
