// Obfuscated constructor of Koin's BeanDefinition; see cv.BeanDefinitionParams.
package cv

import app.analytics.buffer.KoinScope
import gv.DefinitionParameters
import kotlin.reflect.KClass
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.qualifier.Qualifier

fun <T> a_2(
    scopeQualifier: Qualifier,
    primaryType: KClass<*>,
    qualifier: Qualifier?,
    definition: KoinScope.(DefinitionParameters) -> T,
    kind: Kind,
): BeanDefinition<T> = BeanDefinitionParams(scopeQualifier, primaryType, qualifier, definition, kind)
