/*
 * Reports whether CartNewExperiment is enabled by passing a new experiment instance to the
 * injected checker on every check call.
 */
package cart.data

import app.coroutines.BooleanCondition
import app.experiment.base.DependencyContainer as ExperimentChecker
import org.koin.core.component.KoinComponent
import uz.uzum.feature.cartnew.impl.domain.CartNewExperiment

class CartNewExperimentImpl(
    private val experimentGate: ExperimentChecker
) : BooleanCondition, KoinComponent {

    override fun check(): Boolean {
        val experiment = CartNewExperiment()
        return experimentGate.isEnabled(experiment)
    }
}
