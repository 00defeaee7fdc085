/*
 * Builds a DefinitionParameters whose initial values come from the factory's result. Lookups for
 * SavedStateHandle are answered from the stored CreationExtras; every other class goes to the
 * parent.
 */
package app.viewmodel3

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.createSavedStateHandle
import gv.DefinitionParameters
import hq.v_2
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

internal class ComponentRegistry(
    factory: (() -> DefinitionParameters?)?,
    owner: CreationExtras
) : DefinitionParameters(initialValues(factory)) {

    private val owner: CreationExtras = owner

    /**
     * SavedStateHandle is built from owner; any other class goes to the parent lookup.
     */
    override fun <T> a(index: Int, clazz: KClass<*>): T {
        return when (clazz) {
            // The index is not consulted for this class, and the cast to T is unchecked.
            SavedStateHandle::class -> owner.createSavedStateHandle() as T
            else -> super.a(index, clazz)
        }
    }

    /**
     * Applies the same SavedStateHandle rule as a, for lookups made without an index.
     */
    override fun <T> b(clazz: KClass<*>): T {
        return when (clazz) {
            SavedStateHandle::class -> owner.createSavedStateHandle() as T
            else -> super.b(clazz)
        }
    }
}

private fun initialValues(factory: (() -> DefinitionParameters?)?): ArrayList<Any?> {
    // A null factory, a null result or a null a field gives an empty list; otherwise v_2.P1 turns
    // that field into the list.
    return factory?.invoke()?.a?.let { v_2.P1(it) } ?: ArrayList()
}
