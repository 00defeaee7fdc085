/*
 * Creates a RequestState around the ExperimentFlagBase taken from the scope; the definition
 * parameters are ignored, so the result depends only on the scope.
 */
package analytics.di

import app.analytics.buffer.KoinScope
import app.analytics.params.DefinitionParameters
import experiments.ExperimentFlagBase
import model.RequestState

object EventTrackerFactory : (KoinScope, DefinitionParameters) -> RequestState {
    override fun invoke(scope: KoinScope, it: DefinitionParameters): RequestState {
        return RequestState(scope.get(null, ExperimentFlagBase::class, null))
    }
}
