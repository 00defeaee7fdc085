package app.analytics6

/**
 * Reports that the search input was opened, with the type of the page it was opened from.
 */
interface CartImpressionTracker {
    fun onSearchInputActivated(previousPageType: String)
}
