/*
 * Lists feedback sort orders by date, rating or relevance, each rawValue repeating its constant
 * name.
 */
package app.search.input

import com.apollographql.apollo3.api.EnumType

enum class FeedbackSortType(val rawValue: String) {
    DATE_DESC(rawValue = "DATE_DESC"),
    RATING_ASC(rawValue = "RATING_ASC"),
    RATING_DESC(rawValue = "RATING_DESC"),
    RELEVANCE(rawValue = "RELEVANCE"),
    UNKNOWN__(rawValue = "UNKNOWN__");

    companion object {
        /**
         * EnumType receives the four real orders only; UNKNOWN__ exists just as a Kotlin constant.
         */
        val type: EnumType = EnumType("FeedbackSortType",
                listOf("DATE_DESC", "RATING_ASC", "RATING_DESC", "RELEVANCE"))
    }
}
