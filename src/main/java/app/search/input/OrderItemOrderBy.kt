package app.search.input

enum class OrderItemOrderBy(val rawValue: String) {
    DATE_NEW(rawValue = "DATE_NEW"),
    UNKNOWN__(rawValue = "UNKNOWN__");

    companion object {
        /**
         * DATE_NEW is the only declared value; UNKNOWN__ is not listed.
         */
        val type: q9.q_2 = q9.q_2("OrderItemOrderBy",
                listOf("DATE_NEW"))
    }
}
