/*
 * Creates an AnalyticsDispatchWorker for a given context and worker parameters. Both are packed
 * into a WorkerFactoryAction, which is passed together with the worker class to the scope held
 * since construction.
 */
package analytics.di

import android.content.Context
import androidx.work.WorkerParameters
import ru.mivevik.analytics.mivevik.impl.work.AnalyticsDispatchWorker
import app.analytics.buffer.KoinScope

/**
 * Создаёт воркер через скоуп, передавая ему контекст и параметры воркера
 */
class AnalyticsWorkerCreator(private val scope: KoinScope) : (Context, WorkerParameters) -> AnalyticsDispatchWorker {
    override fun invoke(context: Context, parameters: WorkerParameters): AnalyticsDispatchWorker {
        val params = WorkerFactoryAction(context, parameters)
        return scope.a(params, AnalyticsDispatchWorker::class, null)
    }
}
