/*
 * Koin definition that builds a ModeLabelFormatter from the LabelSource resolved in the scope,
 * without reading definition parameters.
 */
package app.di18

import format.ModeLabelFormatter
import label.LabelSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MapperFactory : Function2<Scope, ParametersHolder, ModeLabelFormatter> {
    override fun invoke(scope: Scope, params: ParametersHolder): ModeLabelFormatter =
        ModeLabelFormatter(scope.get<LabelSource>())
}
