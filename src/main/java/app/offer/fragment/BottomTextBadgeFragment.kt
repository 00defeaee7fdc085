/*
 * Holds a bottom text badge; only description and link may be null.
 */
package app.offer.fragment

data class BottomTextBadgeFragment(
    val id: Int,
    val backgroundColor: String,
    val description: String?,
    val link: String?,
    val text: String,
    val textColor: String,
)
