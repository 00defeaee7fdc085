package settings2

import app.experiment.base.DependencyContainer

/** Simple holder for a service dependency. */
class ServiceHolder(
    internal val service: DependencyContainer
)
