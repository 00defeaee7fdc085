/*
 * Describes one contact option: a logo drawable, a title string resource and its click handler.
 */
package app.contact

data class Contact(
    val logoId: Int,
    val titleId: Int,
    val onClick: () -> Unit
)
