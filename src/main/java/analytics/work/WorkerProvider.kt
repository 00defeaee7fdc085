/*
 * Fun interface that builds a worker of type T from a context and WorkManager parameters.
 */
package analytics.work

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters

fun interface WorkerProvider<out T : ListenableWorker> {
    fun createWorker(appContext: Context, workerParameters: WorkerParameters): T
}
