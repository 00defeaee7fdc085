/*
 * Declares suspend steps for waiting, sending a list of Long event values, and sending a single
 * snapshot.
 */
package app.analytics.report

import event.EventSnapshotEntity

interface SendStep {

    suspend fun delay(timeMillis: Int): Any

    suspend fun sendEvents(events: ArrayList<Long>): Any

    suspend fun sendSnapshot(snapshot: EventSnapshotEntity): Any
}
