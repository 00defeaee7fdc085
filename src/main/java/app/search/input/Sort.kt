/*
 * Orders search results by relevance, price, rating, date added or order count; every criterion
 * except relevance comes in ascending and descending forms, and rawValue repeats each constant
 * name.
 */
package app.search.input

import com.apollographql.apollo3.api.EnumType

enum class Sort(val rawValue: String) {
    BY_RELEVANCE_DESC(rawValue = "BY_RELEVANCE_DESC"),
    BY_PRICE_ASC(rawValue = "BY_PRICE_ASC"),
    BY_PRICE_DESC(rawValue = "BY_PRICE_DESC"),
    BY_RATING_ASC(rawValue = "BY_RATING_ASC"),
    BY_RATING_DESC(rawValue = "BY_RATING_DESC"),
    BY_DATE_ADDED_ASC(rawValue = "BY_DATE_ADDED_ASC"),
    BY_DATE_ADDED_DESC(rawValue = "BY_DATE_ADDED_DESC"),
    BY_ORDERS_NUMBER_ASC(rawValue = "BY_ORDERS_NUMBER_ASC"),
    BY_ORDERS_NUMBER_DESC(rawValue = "BY_ORDERS_NUMBER_DESC"),
    UNKNOWN__(rawValue = "UNKNOWN__");

    companion object {
        /**
         * EnumType lists all nine orders in constant order, so UNKNOWN__ is the only constant
         * missing; MakeSearchQueryInput takes a Sort with no default.
         */
        val type: EnumType = EnumType("Sort", listOf("BY_RELEVANCE_DESC", "BY_PRICE_ASC",
                "BY_PRICE_DESC", "BY_RATING_ASC", "BY_RATING_DESC", "BY_DATE_ADDED_ASC",
                "BY_DATE_ADDED_DESC", "BY_ORDERS_NUMBER_ASC", "BY_ORDERS_NUMBER_DESC"))
    }
}
