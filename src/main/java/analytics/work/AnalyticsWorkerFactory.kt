/*
 * Maps WorkManager worker class names to instances, handling only AnalyticsDispatchWorker's
 * qualified name through the provider.
 */
package analytics.work

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import ru.mivevik.analytics.mivevik.impl.work.AnalyticsDispatchWorker

class AnalyticsWorkerFactory(workerProvider: AnalyticsWorkerProvider) :
    WorkerFactory() {

    private val workerProvider: WorkerProvider<AnalyticsDispatchWorker> = workerProvider

    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? =
        if (workerClassName == AnalyticsDispatchWorker::class.qualifiedName) {
            workerProvider.createWorker(appContext, workerParameters)
        } else {
            // Returning null tells WorkManager this factory declines the class, so a
            // DelegatingWorkerFactory moves on to its next factory.
            null
        }
}
