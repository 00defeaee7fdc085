package app.home.blocks

/**
 * An image in two resolutions; [link] is the one shown.
 */
data class PhotoLink(
    val high: String,
    val low: String,
) {
    val link: String get() = high
}
