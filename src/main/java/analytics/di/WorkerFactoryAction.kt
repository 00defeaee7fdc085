/*
 * Supplies Koin definition parameters as (context, parameters), which matches the order the worker
 * definition destructures.
 */
package analytics.di

import android.content.Context
import androidx.work.WorkerParameters
import definition.DefinitionParameters
import params.parametersOf

internal class WorkerFactoryAction(
    private val context: Context,
    private val parameters: WorkerParameters,
) : () -> DefinitionParameters {
    override fun invoke(): DefinitionParameters = parametersOf(context, parameters)
}
