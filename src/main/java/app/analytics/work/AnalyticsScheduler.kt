/*
 * Schedules one run of AnalyticsDispatchWorker through WorkManager, waiting for a network
 * connection and at least ten seconds, under one unique name so that repeated calls share a single
 * run.
 */
package app.analytics.work

import android.content.Context

import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager

import java.util.concurrent.TimeUnit

import logging.Logger

import ru.mivevik.analytics.mivevik.impl.work.AnalyticsDispatchWorker

fun enqueueWork(context: Context) {
    val workManager = WorkManager.getInstance(context)

    val constraints = Constraints.Builder()
        .setRequiredNetworkType(NetworkType.CONNECTED)
        .build()

    // The ten-second delay counts from enqueueing, and the run also waits until a network is
    // connected.
    val workRequest = OneTimeWorkRequestBuilder<AnalyticsDispatchWorker>()
        .setConstraints(constraints)
        .setInitialDelay(10, TimeUnit.SECONDS)
        .build()

    // KEEP leaves already enqueued work with the same name in place
    workManager.enqueueUniqueWork("analytics_worker", ExistingWorkPolicy.KEEP, workRequest)
    Logger.log("AnalyticsWorker enqueueUniqueWork")
}
