package app.home.blocks

/**
 * A picture banner placed between the products of a vertical offer page.
 */
data class InlineBanner(
    val id: Long,
    val title: String?,
    val description: String?,
    val link: String?,
    val image: PhotoLink,
) : HomeBlock
