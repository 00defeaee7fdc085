// Readable name of Koin's BeanDefinition constructor; see cv.BeanDefinitionParams.
package definitions

import app.analytics.buffer.KoinScope
import gv.DefinitionParameters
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
): BeanDefinition<T> = cv.BeanDefinitionParams(qualifier, clazz, name, definition, kind)
