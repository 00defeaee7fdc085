package app.search.input

enum class FilterInputType(val rawValue: String) {
    RANGE(rawValue = "RANGE"),
    LIST(rawValue = "LIST"),
    UNKNOWN__(rawValue = "UNKNOWN__");

    companion object {
        /**
         * Only RANGE and LIST are declared; UNKNOWN__ is omitted from this list.
         */
        val type: q9.q_2 = q9.q_2("FilterInputType",
                listOf("RANGE", "LIST"))
    }
}
