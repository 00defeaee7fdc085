// Thin class under the used name: Koin's ParametersHolder (served koin-core) with the index
// getters the definitions call.
package gv

import kotlin.reflect.KClass
import org.koin.core.parameter.ParametersHolder

open class DefinitionParameters(values: MutableList<Any?> = mutableListOf()) : ParametersHolder(values) {
    /** values */
    val a: List<Any?> get() = values

    /** elementAt; Koin's lookups come here, so a subclass may route a type elsewhere */
    open fun <T> a(index: Int, clazz: KClass<*>): T = super.elementAt(index, clazz)

    /** getOrNull(clazz) */
    @Suppress("UNCHECKED_CAST")
    open fun <T> b(clazz: KClass<*>): T = super.getOrNull<Any>(clazz) as T

    override fun <T> elementAt(i: Int, clazz: KClass<*>): T = a(i, clazz)

    override fun <T> getOrNull(clazz: KClass<*>): T? = b(clazz)

    fun <T> get(index: Int, clazz: KClass<*>): T = elementAt(index, clazz)
}

/** The holder Koin hands to a definition, as the type the definitions take. */
fun ParametersHolder.asDefinitionParameters(): DefinitionParameters =
    this as? DefinitionParameters ?: DefinitionParameters(values.toMutableList())
