package app.promo.model

data class BannerEntry(
    val imageLink: String,
    val deepLink: String,
) {
    /**
     * Log output labels this entry DratanexBannerEntry, not BannerEntry.
     */
    override fun toString(): String = "DratanexBannerEntry(imageLink=$imageLink, deepLink=$deepLink)"
}
