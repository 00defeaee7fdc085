package app.coroutines

interface AsyncCombiner {
    /**
     * Suspends until the seen list and the update are merged into one result.
     */
    suspend fun combine(seenList: ArrayList<Any?>, update: ArrayList<Any?>): Any
}
