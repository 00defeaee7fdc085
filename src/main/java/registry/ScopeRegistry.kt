/*
 * Keeps scopes by id along with their qualifiers, and creates a root scope at construction so that
 * getScope("_root_") finds it.
 */
package registry

import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.StringQualifier
import app.analytics.buffer.KoinScope
import org.koin.core.Koin as DependencyContainer
import java.util.HashSet
import java.util.concurrent.ConcurrentHashMap

class ScopeRegistry(private val koin: DependencyContainer) {
    val scopeKeys = HashSet<Qualifier>()
    val scopes: ConcurrentHashMap<String, KoinScope> = ConcurrentHashMap()
    val rootScope = KoinScope(
        scopeQualifier = ROOT_QUALIFIER,
        id = "_root_",
        isRoot = true,
        koin = koin
    )

    fun getScope(scopeId: String): KoinScope? = scopes[scopeId]

    companion object {
        val ROOT_QUALIFIER = StringQualifier("_root_")
        /**
         * Alias of ROOT_QUALIFIER that points to the same instance.
         */
        val rootScopeQualifier = ROOT_QUALIFIER
    }

    /**
     * Runs after the property initializers above, so rootScope already exists here, and both
     * collections start with that one entry.
     */
    init {
        scopeKeys.add(rootScope.scopeQualifier)
        scopes[rootScope.id] = rootScope
    }
}
