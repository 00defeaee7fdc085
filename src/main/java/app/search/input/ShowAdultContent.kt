package app.search.input

/**
 * NONE, FALSE and TRUE are three separate values, not a boolean.
 */
enum class ShowAdultContent(val rawValue: String) {
    NONE(rawValue = "NONE"),
    FALSE(rawValue = "FALSE"),
    TRUE(rawValue = "TRUE"),
    UNKNOWN__(rawValue = "UNKNOWN__");

    companion object {
        val type: q9.q_2 = q9.q_2("ShowAdultContent",
                listOf("NONE", "FALSE", "TRUE"))
    }
}
