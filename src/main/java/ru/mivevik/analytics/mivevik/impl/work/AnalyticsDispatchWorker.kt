package ru.mivevik.analytics.mivevik.impl.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.analytics.report.AnalyticsRemoteGateway
import app.analytics.report.SendStep
import app.events.Result.Succeed
import event.EventSnapshotEntity

/**
 * Sends the event snapshots stored in the analytics database to the back end, a batch at a time,
 * and deletes each batch's sent rows. Rows that failed stay stored, and the work is retried.
 */
class AnalyticsDispatchWorker(
    context: Context,
    parameters: WorkerParameters,
    private val dao: SendStep,
    private val gateway: AnalyticsRemoteGateway,
) : CoroutineWorker(context, parameters) {

    override suspend fun doWork(): Result {
        while (true) {
            @Suppress("UNCHECKED_CAST")
            val snapshots = dao.delay(BATCH_SIZE) as List<EventSnapshotEntity>
            if (snapshots.isEmpty()) return Result.success()

            val sentIds = gateway.send(snapshots).filterIsInstance<Succeed>().mapTo(ArrayList()) { it.id }
            dao.sendEvents(sentIds)
            if (sentIds.size < snapshots.size) return Result.retry()
        }
    }

    private companion object {
        const val BATCH_SIZE = 100
    }
}
