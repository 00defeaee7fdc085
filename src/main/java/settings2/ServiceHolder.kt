package settings2

import dependencies.DependencyContainer

/** Simple holder for a service dependency. */
class ServiceHolder(
    internal val service: DependencyContainer
)
