/*
 * Stores instance factories keyed by a mapping string built from each definition's type, name and
 * qualifier, and can list other containers as modules.
 */
package di

import org.koin.core.qualifier.Qualifier
import app.ui.indicator.MappingKeys
import di.scope.InstanceFactory
import di.scope.SingleInstanceProvider
import java.util.UUID

class DependencyContainer constructor(val debuggable: Boolean = false) {

    val id: String = UUID.randomUUID().toString()

    val keys = HashSet<SingleInstanceProvider<*>>()

    val factories = HashMap<String, InstanceFactory<*>>()

    val listeners = HashSet<Qualifier>()

    val modules = ArrayList<DependencyContainer>()

    fun addModules(vararg modules: DependencyContainer) {
        this.modules.addAll(modules)
    }

    fun register(instanceFactory: InstanceFactory<*>) {
        val definition = instanceFactory.definition
        val mapping = MappingKeys.create(definition.type, definition.name, definition.qualifier)
        put(mapping, instanceFactory)
    }

    fun put(mapping: String, factory: InstanceFactory<*>) {
        // A factory put under an existing mapping replaces the earlier one, as HashMap.put does.
        factories.put(mapping, factory)
    }

    /**
     * Equality and hashing use only id, which is drawn at random for each instance, so two
     * separately created containers practically never compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as DependencyContainer

        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }
}
