/*
 * Supplies Experiments built from the second element of the factory's header and reuses that
 * value.
 */
package session

import app.experiment.remote.ExperimentHeaderFactory
import app.providers.Provider
import auth.model.ClientInfo
import model2.Experiments

class LazySessionProvider(
    experimentHeaderFactory: ExperimentHeaderFactory,
) : Provider<Experiments> {
    /**
     * The header is built on the first get() only, and lazy's default synchronized mode builds it
     * once even under concurrent first calls.
     */
    private val lazyInfo = lazy {
        Experiments(
            experiments = experimentHeaderFactory.buildHeader().second,
        )
    }

    override fun get(): Experiments {
        return lazyInfo.value
    }
}
