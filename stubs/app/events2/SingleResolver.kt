// R8-merged helper under the used name: the bodies of Koin's inline get() and of a destructured definition
// parameter, as compiled definitions call them (the names of the scope and parameter variables are only
// for Koin's error messages).
package app.events2

import app.analytics.buffer.KoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

object SingleResolver {
    /** Koin's Scope.get(clazz, qualifier, parameters). */
    @JvmStatic
    fun resolve(
        scope: KoinScope, scopeName: String, params: ParametersHolder, paramsName: String,
        clazz: Class<*>, qualifier: Qualifier?, parameters: (() -> ParametersHolder)?,
    ): Any = scope.get<Any>(qualifier, clazz.kotlin, parameters)

    /** Koin's ParametersHolder.elementAt(index, clazz): a definition's destructured parameter. */
    @JvmStatic
    fun getParameter(
        scope: KoinScope, scopeName: String, params: ParametersHolder, paramName: String, clazz: Class<*>, index: Int,
    ): Any = params.elementAt<Any>(index, clazz.kotlin)
}
