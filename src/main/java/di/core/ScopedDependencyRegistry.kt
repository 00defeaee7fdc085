package di.core

/**
 * A [DependencyRegistry] that also exposes its own scope.
 */
interface ScopedDependencyRegistry : DependencyRegistry {
    /**
     * Implementations expose their own scope in addition to the inherited koin container.
     */
    fun scope(): jv.d_2
}
