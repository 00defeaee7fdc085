/*
 * Builds request headers from a snapshot: a fixed version header, plus experiment and install-id
 * headers only when those values are non-null.
 */
package app.analytics.report

import event.EventSnapshotEntity

object HeaderMapper {

    fun toHeaders(
        snapshotEntity: EventSnapshotEntity
    ): LinkedHashMap<String, String> {
        // LinkedHashMap keeps insertion order, so version always comes first.
        return LinkedHashMap<String, String>().apply {
            this["version"] = "0.1"
            snapshotEntity.experimentsProperties
                ?.experiments
                ?.let { experiments -> put("X-experiments", experiments) }
            snapshotEntity.userProperties
                ?.installId
                ?.let { userInstallId -> put("X-IID", userInstallId) }
        }
    }
}
