// Thin class under the used name: Koin's ParametersHolder (served koin-core) with the index
// getters the definitions call.
package gv

import kotlin.reflect.KClass
import org.koin.core.parameter.ParametersHolder

open class DefinitionParameters(values: MutableList<Any?> = mutableListOf()) : ParametersHolder(values) {
    fun <T> a(index: Int, clazz: KClass<*>): T = elementAt(index, clazz)

    fun <T> get(index: Int, clazz: KClass<*>): T = elementAt(index, clazz)
}

/** The holder Koin hands to a definition, as the type the definitions take. */
fun ParametersHolder.asDefinitionParameters(): DefinitionParameters =
    this as? DefinitionParameters ?: DefinitionParameters(values.toMutableList())
