/*
 * Sends stored event snapshots to the remote side and returns a list of Results.
 */
package app.analytics.report

import app.events.Result
import event.EventSnapshotEntity

interface AnalyticsRemoteGateway {
    suspend fun send(events: List<EventSnapshotEntity>) : List<Result>
}
