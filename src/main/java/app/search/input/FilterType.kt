/*
 * Enumerates filter kinds, single or multiple choice, tag variants, and ranged enum or value;
 * rawValue repeats each name.
 */
package app.search.input

import com.apollographql.apollo3.api.EnumType

enum class FilterType(val rawValue: String) {
    MULTIPLE_CHOICE(rawValue = "MULTIPLE_CHOICE"),
    MULTIPLE_CHOICE_TAG(rawValue = "MULTIPLE_CHOICE_TAG"),
    RANGED_ENUM(rawValue = "RANGED_ENUM"),
    RANGED_VALUE(rawValue = "RANGED_VALUE"),
    SINGLE_CHOICE(rawValue = "SINGLE_CHOICE"),
    SINGLE_CHOICE_TAG(rawValue = "SINGLE_CHOICE_TAG"),
    UNKNOWN__(rawValue = "UNKNOWN__");

    companion object {
        /**
         * Six names go to EnumType in constant order, leaving out UNKNOWN__.
         */
        val type: EnumType = EnumType("FilterType",
                listOf("MULTIPLE_CHOICE", "MULTIPLE_CHOICE_TAG", "RANGED_ENUM",
                "RANGED_VALUE", "SINGLE_CHOICE", "SINGLE_CHOICE_TAG"))
    }
}
