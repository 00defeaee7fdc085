package app.home.blocks

/**
 * The top banner carousel of the home feed.
 */
data class BannerBlock(
    val banners: List<Banner>,
) : HomeBlock {

    sealed class Banner {
        data class TopBanner(
            val id: Long,
            val description: String?,
            val imageUrl: String,
            val link: String?,
        ) : Banner()

        /** The entry point of the dratanex mini-app, placed among the top banners; a click opens the mini-app. */
        data class DratanexBanner(
            val imageLink: String,
            val deepLink: String,
        ) : Banner()
    }
}
