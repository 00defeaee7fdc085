package ru.mivevik.feature.checkout.suggestions.address.domain.models

/**
 * One row of the address search: [title] and [subtitle] are shown; a complete address found on the
 * map service ([isFromMap]) is looked up by [address], any other row puts [inputText] back into the
 * search field to be refined.
 */
data class AddressSuggestion(
    val title: String,
    val subtitle: String?,
    val address: String,
    val inputText: String,
    val isFromMap: Boolean,
)
