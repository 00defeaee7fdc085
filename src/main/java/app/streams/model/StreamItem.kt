package app.streams.model

/**
 * One live or recorded stream of the home page's streams block; views counts live viewers while
 * it is live, all views after.
 */
data class StreamItem(
    val imageUrl: String,
    val isLive: Boolean,
    val link: String,
    val title: String,
    val views: Long,
)
