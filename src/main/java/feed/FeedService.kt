package feed

/**
 * Shows the home page's reviews block items; the callback reloads the block.
 */
interface FeedService {
    fun render(items: List<Any>, setOnReloadClicked: (Boolean) -> Unit)
}
