package app.remote

/**
 * The result is typed Any?, so callers must cast it themselves.
 */
interface ItemSyncer {
    /**
     * Fetches items since [lastItemCreatedAt].
     *
     * @param lastItemCreatedAt sync items created after this time.
     * */
    suspend fun fetchItemsSince(remoteItems: ArrayList<*>, lastItemCreatedAt: Long): Any?
}
