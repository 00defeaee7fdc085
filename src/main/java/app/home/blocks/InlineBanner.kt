package app.home.blocks

import mainpage.recycler.InlineBannerActionType

/**
 * A picture banner placed between the products of a vertical offer page.
 */
data class InlineBanner(
    val id: Long,
    val title: String?,
    val description: String?,
    val link: String?,
    val image: PhotoLink,
    /** What a tap opens; the page query selects none, so banners read from it have no action. */
    val action: Action? = null,
) : HomeBlock {
    /** The banner's target: its kind and the id or link that kind opens. */
    data class Action(val type: InlineBannerActionType?, val value: String?)
}
