/*
 * Enumerates five suggestion kinds, each given a string equal to its name.
 */
package com.telsatro.keanalytics.data_classes.search

/**
 * value is a plain constructor parameter, so it is not kept as a property.
 */
enum class SuggestType(value: String) {
    TEXT("TEXT"),
    HISTORY("HISTORY"),
    SHOP("SHOP"),
    PRODUCT("PRODUCT"),
    CATEGORY("CATEGORY")
}
