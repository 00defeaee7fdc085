package app.search.input

enum class CharacteristicType(val rawValue: String) {
    COLOR(rawValue = "COLOR"),
    IMAGE(rawValue = "IMAGE"),
    TEXT(rawValue = "TEXT"),
    UNKNOWN__(rawValue = "UNKNOWN__");

    companion object {
        /**
         * The list passed to q_2 omits UNKNOWN__, so only three values are declared.
         */
        val type: q9.q_2 = q9.q_2("CharacteristicType",
                listOf("COLOR", "IMAGE", "TEXT"))
    }
}
