package app.search.input

enum class FeedbackFilterType(val rawValue: String) {
    PHOTOS(rawValue = "PHOTOS"),
    UNKNOWN__(rawValue = "UNKNOWN__");

    companion object {
        /**
         * UNKNOWN__ is not listed here; PHOTOS is the only declared value.
         */
        val type: q9.q_2 = q9.q_2("FeedbackFilterType",
                listOf("PHOTOS"))
    }
}
