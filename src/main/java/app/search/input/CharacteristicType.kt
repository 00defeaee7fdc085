package app.search.input

import com.apollographql.apollo3.api.EnumType

enum class CharacteristicType(val rawValue: String) {
    COLOR(rawValue = "COLOR"),
    IMAGE(rawValue = "IMAGE"),
    TEXT(rawValue = "TEXT"),
    UNKNOWN__(rawValue = "UNKNOWN__");

    companion object {
        /**
         * The list passed to EnumType omits UNKNOWN__, so only three values are declared.
         */
        val type: EnumType = EnumType("CharacteristicType",
                listOf("COLOR", "IMAGE", "TEXT"))
    }
}
