package app.search.input

enum class FeedbackSortType(val rawValue: String) {
    DATE_DESC(rawValue = "DATE_DESC"),
    RATING_ASC(rawValue = "RATING_ASC"),
    RATING_DESC(rawValue = "RATING_DESC"),
    RELEVANCE(rawValue = "RELEVANCE"),
    UNKNOWN__(rawValue = "UNKNOWN__");

    companion object {
        /**
         * Lists the four real sorts in entry order; UNKNOWN__ stays out of this list.
         */
        val type: q9.q_2 = q9.q_2("FeedbackSortType",
                listOf("DATE_DESC", "RATING_ASC", "RATING_DESC", "RELEVANCE"))
    }
}
