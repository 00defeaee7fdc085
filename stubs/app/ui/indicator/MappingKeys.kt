// Koin's definition index key (served koin-core) under the name DependencyContainer calls.
package app.ui.indicator

import kotlin.reflect.KClass
import org.koin.core.definition.indexKey
import org.koin.core.qualifier.Qualifier

object MappingKeys {
    fun create(type: KClass<*>, name: Qualifier?, qualifier: Qualifier): String = indexKey(type, name, qualifier)
}
