package app.analytics8

import app.logging3.TextSink

/**
 * The attribution ids' store as AppInitializer reaches it: the anonymous advertising id it reads
 * at start goes to the sink.
 */
class Attribution(
    val sink: TextSink,
)
