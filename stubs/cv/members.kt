// Obfuscated members of Koin's BeanDefinition (served koin-core).
package cv

import kotlin.reflect.KClass
import org.koin.core.definition.BeanDefinition
import org.koin.core.qualifier.Qualifier

/** qualifier */
val BeanDefinition<*>.c: Qualifier? get() = qualifier

/** scopeQualifier */
val BeanDefinition<*>.a_5: Qualifier get() = scopeQualifier

/** secondaryTypes */
var BeanDefinition<*>.f: List<KClass<*>>
    get() = secondaryTypes
    set(value) {
        secondaryTypes = value
    }
