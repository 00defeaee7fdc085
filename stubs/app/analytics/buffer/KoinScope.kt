// Thin class under the used name: hands on to a Koin Scope (served koin-core).
package app.analytics.buffer

import kotlin.reflect.KClass
import org.koin.core.Koin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class KoinScope(val scope: Scope) {
    constructor(scopeQualifier: Qualifier, id: String, isRoot: Boolean, koin: Koin) :
        this(Scope(scopeQualifier, id, isRoot, koin))

    val id: String get() = scope.id

    val qualifier: Qualifier get() = scope.scopeQualifier

    val scopeQualifier: Qualifier get() = scope.scopeQualifier

    fun <T> get(qualifier: Qualifier?, clazz: KClass<*>, parameters: (() -> ParametersHolder)?): T =
        scope.get(clazz, qualifier, parameters)

    inline fun <reified T : Any> get(qualifier: Qualifier? = null, noinline parameters: (() -> ParametersHolder)? = null): T =
        get(qualifier, T::class, parameters)

    inline fun <reified T : Any> getAll(): List<T> = scope.getAll(T::class)

    fun getScope(scopeId: String): KoinScope = KoinScope(scope.getScope(scopeId))

    /** Obfuscated get: parameters first, then the class and the qualifier. */
    fun <T> a(parameters: (() -> ParametersHolder)?, clazz: KClass<*>, qualifier: Qualifier?): T =
        scope.get(clazz, qualifier, parameters)

    /** Koin's resolve, as the view-model factory calls it. */
    fun <T> resolve(parameters: (() -> ParametersHolder)?, clazz: KClass<*>, qualifier: Qualifier?): T =
        scope.get(clazz, qualifier, parameters)

    /** Obfuscated getAll. */
    fun <T> b(clazz: KClass<*>): ArrayList<T> = ArrayList(scope.getAll<T>(clazz))

    /** Obfuscated getScope. */
    fun c(scopeId: String): KoinScope = getScope(scopeId)
}
