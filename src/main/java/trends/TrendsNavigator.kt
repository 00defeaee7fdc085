package trends

/** Opens the streams' trends page (the given url, or the default trends page when null). */
interface TrendsNavigator {
    fun openTrends(url: String?)
}
