// Koin member of an R8-merged helper (only the Koin member is here): a definition's index key.
package cl

import kotlin.reflect.KClass
import org.koin.core.definition.indexKey
import org.koin.core.qualifier.Qualifier

object f_2 {
    @JvmStatic
    fun p(type: KClass<*>, qualifier: Qualifier?, scopeQualifier: Qualifier): String =
        indexKey(type, qualifier, scopeQualifier)
}
