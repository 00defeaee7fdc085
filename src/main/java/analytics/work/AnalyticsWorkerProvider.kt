/*
 * Builds AnalyticsDispatchWorker instances by resolving them from the held Koin scope rather than
 * constructing them directly.
 */
package analytics.work

import android.content.Context
import androidx.work.WorkerParameters
import app.util2.CoreUtils
import org.koin.core.scope.Scope
import ru.mivevik.analytics.mivevik.impl.work.AnalyticsDispatchWorker

class AnalyticsWorkerProvider(private val scope: Scope) :
    WorkerProvider<AnalyticsDispatchWorker> {
    override fun createWorker(
        appContext: Context,
        workerParameters: WorkerParameters
    ): AnalyticsDispatchWorker =
        scope.get(AnalyticsDispatchWorker::class, null) {
            CoreUtils.formatArgs(appContext, workerParameters)
        }
}
