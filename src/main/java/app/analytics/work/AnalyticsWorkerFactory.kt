package app.analytics.work

import android.content.Context

import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters

import ru.mivevik.analytics.mivevik.impl.work.AnalyticsDispatchWorker

/**
 * Returns null for any other class name, so WorkManager falls back to its default factory and this
 * factory builds only AnalyticsDispatchWorker, a new one per call.
 */
class AnalyticsWorkerFactory(
    private val workerProvider: (Context, WorkerParameters) -> AnalyticsDispatchWorker
) : WorkerFactory(), av.a_2 {
    /**
     * Creates an [AnalyticsDispatchWorker] when [workerClassName] is its fully qualified name.
     *
     * @param appContext      The application [Context]
     * @param workerClassName The fully qualified [ListenableWorker] class name
     * @param workerParameters Parameters to setup the internal state of this worker
     * @return An instance of the worker if this factory is capable of creating it;
     * else, null.
     */
    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? =
        if (workerClassName == AnalyticsDispatchWorker::class.java.name) workerProvider.invoke(appContext, workerParameters) else null
}
