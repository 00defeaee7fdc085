/*
 * Badge display data; both colours stay raw strings and may be null.
 */
package ui.badge

data class BadgeUiModel(
    val type: BadgeType,
    val text: String,
    val rawTextColor: String?,
    val rawBackgroundColor: String?,
)
