package app.promo.model

data class NavBarEntry(
    val title: String,
    val iconLink: String,
    val deepLink: String,
) {
    /**
     * Log output labels this entry DratanexNavBarEntry, not NavBarEntry.
     */
    override fun toString(): String = "DratanexNavBarEntry(title=$title, iconLink=$iconLink, deepLink=$deepLink)"
}
