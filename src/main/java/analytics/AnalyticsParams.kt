package analytics

/**
 * The attributes put on an image-load performance trace: one (key, value) pair, such as the SCREEN
 * the load belongs to. The adapters call it under several names; each builds the same list.
 */
object AnalyticsParams {
    @JvmStatic
    fun attributesOf(key: String, value: String): List<Pair<String, String>> = listOf(key to value)

    fun build(key: String, value: String) = attributesOf(key, value)

    fun of(key: String, value: String) = attributesOf(key, value)

    fun screenAttributes(key: String, value: String) = attributesOf(key, value)

    fun getAnalyticScreenEventParams(key: String, value: String) = attributesOf(key, value)

    fun createPairs(key: String, value: String) = attributesOf(key, value)
}
