// Builds a Koin BeanDefinition (served koin-core) from a definition written against the
// project's scope and parameter types.
package cv

import app.analytics.buffer.KoinScope
import gv.DefinitionParameters
import gv.asDefinitionParameters
import kotlin.reflect.KClass
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.qualifier.Qualifier

fun <T> BeanDefinitionParams(
    qualifier: Qualifier,
    clazz: KClass<*>,
    name: Qualifier?,
    definition: (KoinScope, DefinitionParameters) -> T,
    kind: Kind,
): BeanDefinition<T> =
    BeanDefinition(qualifier, clazz, name, { params -> definition(KoinScope(this), params.asDefinitionParameters()) }, kind)
